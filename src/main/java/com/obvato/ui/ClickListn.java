/*
 * Listener that MyCanvasView calls when a tap lands on a MyImageButton.
 */
package com.obvato.ui;

public interface ClickListn {
	public void onclick();
}
