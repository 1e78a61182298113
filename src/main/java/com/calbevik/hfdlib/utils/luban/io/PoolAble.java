/*
 * Declares a single no-argument method, offer, that implementing types must supply.
 */
package com.calbevik.hfdlib.utils.luban.io;

public interface PoolAble {
    void offer();
}
