package com.bradenix.h5shouyougame.tools.smallAccountUtils;

import android.webkit.WebChromeClient;

/**
 * 小号回收页面使用的 WebChromeClient，页面里按需覆盖 onProgressChanged。
 */
public class ZpWebChromeClient extends WebChromeClient {
}
