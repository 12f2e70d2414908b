/*
 * Callback reporting whether an exit request went ahead or was cancelled.
 */
package com.obvato.q;

public interface ExitListener {
    public void onExit();
    public void onCancel();
}
