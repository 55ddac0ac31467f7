/*
 * Empty class with no fields or methods; it carries only its type.
 */
package com.bradenix.h5shouyougame.bean;

public class SplashBean {
}
