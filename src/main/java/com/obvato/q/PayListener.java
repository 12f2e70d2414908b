/*
 * Payment outcome callback; success, cancel and failure each receive the amount.
 */
package com.obvato.q;

public interface PayListener {
    void onSuccess(int money);
    void onCancel(int money);
    void onFalse(int money);
}
