/*
 * Single-method callback that delivers one String value to the implementer.
 */
package com.obvato.q;

public interface TakeValueListener {
    void doCallBack(String urlw);

}
