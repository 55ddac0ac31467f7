/*
 * An empty subclass of the androidx FileProvider; it adds no behavior of its own.
 */
package com.bradenix.h5shouyougame.tools.smallAccountUtils;

import androidx.core.content.FileProvider;

public class UploadFileProvider extends FileProvider {
}
