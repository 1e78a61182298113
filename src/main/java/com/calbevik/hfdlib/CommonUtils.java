package com.calbevik.hfdlib;

/**
 * 判空与防重复点击，同 M
 */
public class CommonUtils extends M {
}
