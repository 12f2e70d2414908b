/*
 * Argument-free single-method callback the invoker uses to run implementer code.
 */
package com.obvato.q;

public interface RunUICallback {
    public void uiCallBack();

}
