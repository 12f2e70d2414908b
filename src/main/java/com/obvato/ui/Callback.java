/*
 * Single-method callback interface that takes no arguments and returns nothing.
 */
package com.obvato.ui;

public interface Callback {
	public void doCallBack();
}
