/*
 * Single-method callback that hands an opADData object to the implementer.
 */
package com.obvato.m;

public interface opReadyCallback {
    void doCallBack(opADData adata);
}
