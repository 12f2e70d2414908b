/*
 * Holds one bitmap decoded from an asset and its top-left corner in design units. MyCanvasView
 * draws it and asks contains whether a tap hit it.
 */
package com.obvato.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

//画在MyCanvasView上的图片按钮, x/y为设计尺寸下的坐标
public class MyImageButton {
	Bitmap bitmap;
	int x;
	int y;
	ClickListn listn;

	public MyImageButton(Context context, String assetPath, int x, int y) {
		this.x = x;
		this.y = y;
		try {
			InputStream is = context.getAssets().open(assetPath);
			// If the asset is missing or cannot be decoded, bitmap stays null. The button is then
			// neither drawn nor hit.
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setOnClickListen(ClickListn listn) {
		this.listn = listn;
	}

	boolean contains(float dx, float dy) {
		// The range is half-open. With x=100 and a 200-pixel-wide bitmap, taps from 100 up to but
		// not including 300 hit.
		return bitmap != null && dx >= x && dy >= y && dx < x + bitmap.getWidth() && dy < y + bitmap.getHeight();
	}
}
