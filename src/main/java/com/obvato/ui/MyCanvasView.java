/*
 * Draws image buttons laid out in a fixed design coordinate space and routes taps to them. onDraw
 * scales positions and bitmap sizes by view size over design size. onTouchEvent maps touch points
 * back by the inverse ratio before hit-testing. Until setWH is called, designW and designH are 0,
 * so the drawing scale is infinite and each touch maps to (0,0).
 */
package com.obvato.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

//按设计尺寸(setWH)摆放图片按钮, 绘制时缩放到视图大小
public class MyCanvasView extends View {
	protected int screenWidth;
	protected int screenHeight;
	int designW;
	int designH;
	List<MyImageButton> buttons = new ArrayList<>();

	public MyCanvasView(Context context) {
		super(context);
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
	}

	public void setWH(int w, int h) {
		designW = w;
		designH = h;
	}

	public void addImageButton(MyImageButton button) {
		buttons.add(button);
		// The redraw request makes the new button appear on the next frame.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Example: a 1080-wide view with designW 720 gives sx 1.5. A button at x=100 with a
		// 200-pixel bitmap is then drawn from 150 to 450.
		float sx = getWidth() / (float) designW;
		float sy = getHeight() / (float) designH;
		for (MyImageButton b : buttons) {
			if (b.bitmap != null) {
				// The bitmap's own pixel size is treated as design units, and the bitmap is
				// stretched to fill the scaled rectangle.
				canvas.drawBitmap(b.bitmap, null, new RectF(b.x * sx, b.y * sy,
						(b.x + b.bitmap.getWidth()) * sx, (b.y + b.bitmap.getHeight()) * sy), null);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_UP fires a click. Returning true for every event is still needed, because
		// without it the view would not receive the UP that follows a DOWN.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// This is the inverse of onDraw's scaling. A touch at x=450 on a 1080-wide view with
			// designW 720 maps to 300.
			float dx = event.getX() * designW / getWidth();
			float dy = event.getY() * designH / getHeight();
			//后加入的按钮在上层, 先响应
			for (int i = buttons.size() - 1; i >= 0; i--) {
				MyImageButton b = buttons.get(i);
				if (b.contains(dx, dy)) {
					if (b.listn != null) {
						b.listn.onclick();
					}
					// Stopping here means only the topmost hit button reacts, even if it has no
					// listener.
					break;
				}
			}
		}
		return true;
	}
}
