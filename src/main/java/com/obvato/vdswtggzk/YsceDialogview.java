package com.obvato.vdswtggzk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.obvato.McSdkManager;
import com.obvato.McUIManager;
import com.obvato.ui.Callback;
import com.obvato.ui.ClickListn;
import com.obvato.ui.MyCanvasView;
import com.obvato.ui.MyImageButton;

public class YsceDialogview extends MyCanvasView{
	Context actconct;
	Bitmap bar1 ;
	Bitmap bar2 ;
	public YsceDialogview(final Context context,final Callback cb) {
		super(context);
		actconct = context;
		int w=0;int h=0;int topgap = 0;
		if(screenHeight> screenWidth){
			w = 720;h = 1080;
			setWH(w,h);
			MyImageButton bg = new MyImageButton(context,"yszcres/por/bg.png", w/2-316, h/2-259);
			addImageButton(bg);
			MyImageButton close = new MyImageButton(context,"yszcres/por/tuichu.png", w/2+400, h/2-210);
			MyImageButton button = new MyImageButton(context,"yszcres/por/bt.png", w/2-108, h/2-13+60);
			addImageButton(button);
			
			MyImageButton tongyi = new MyImageButton(context,"yszcres/por/tongyi.png", w/2+200-95, h/2+150);
			addImageButton(tongyi);
			MyImageButton jujue = new MyImageButton(context,"yszcres/por/juejue.png", w/2-200-95, h/2+150);
			addImageButton(jujue);
			
			close.setOnClickListen(new ClickListn() {
				@Override
				public void onclick() {
					McUIManager.getInstance().Closedialogview();
					((Activity)context).finish();
				}
			});
			button.setOnClickListen(new ClickListn() {
				@Override
				public void onclick() {
					McSdkManager.getInstance().ysxy(actconct);
				}
			});
		
			tongyi.setOnClickListen(new ClickListn() {
				@Override
				public void onclick() {
					
					McUIManager.getInstance().Closedialogview();									
					cb.doCallBack();
					
				}
			});
			jujue.setOnClickListen(new ClickListn() {
				@Override
				public void onclick() {
					Toast.makeText(actconct, "\ufffd\ufffd\ufffd\ufffd\u04aa\ufffd\u0136\ufffd\ufffd\ufffd\u036c\ufffd\ufffd\ufffd\u017f\ufffd\ufffd\ufffd\u02b9\ufffd\u00f1\ufffd\u04e6\ufffd\ufffd", Toast.LENGTH_LONG).show();
				}
			});
		}else{
			w = 1280;h = 720;topgap = 30;
			setWH(w,h);
			MyImageButton bg = new MyImageButton(context,"yszcres/lan/bg.png", w/2-455, h/2-219);
			addImageButton(bg);
			MyImageButton close = new MyImageButton(context,"yszcres/lan/tuichu.png", w/2+400, h/2-210);
			MyImageButton button = new MyImageButton(context,"yszcres/lan/bt.png", w/2-108, h/2-13+topgap);
			addImageButton(button);
			
			MyImageButton tongyi = new MyImageButton(context,"yszcres/lan/tongyi.png", w/2+240-95, h/2+100);
			addImageButton(tongyi);
			MyImageButton jujue = new MyImageButton(context,"yszcres/lan/juejue.png", w/2-240-95, h/2+100);
			addImageButton(jujue);
			
			close.setOnClickListen(new ClickListn() {
				@Override
				public void onclick(){
					McUIManager.getInstance().Closedialogview();
					((Activity)context).finish();
				}
			});
			button.setOnClickListen(new ClickListn() {
				@Override
				public void onclick(){
					McSdkManager.getInstance().ysxy(actconct);
				}
			});

			tongyi.setOnClickListen(new ClickListn() {
				@Override
				public void onclick(){
					McUIManager.getInstance().Closedialogview();
					cb.doCallBack();
				}
			});
			jujue.setOnClickListen(new ClickListn() {
				@Override
				public void onclick(){
					Toast.makeText(actconct, "\ufffd\ufffd\ufffd\ufffd\u04aa\ufffd\u0136\ufffd\ufffd\ufffd\u036c\ufffd\ufffd\ufffd\u017f\ufffd\ufffd\ufffd\u02b9\ufffd\u00f1\ufffd\u04e6\ufffd\ufffd", Toast.LENGTH_LONG).show();
				}
			});
		}

	}


}
