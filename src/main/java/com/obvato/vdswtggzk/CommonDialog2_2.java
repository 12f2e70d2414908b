/*
 * Shows a consent dialog that the user cannot cancel, built from an XML layout stored in the app's
 * assets, with its views found by tag rather than by id. Callers set the title, message, button
 * texts, image and single-button mode through chained setters, then call show. onCreate inflates
 * and sizes the window, initView binds the views and applies the checkbox rule from the config
 * file, refreshView fills in the text, and initEvent wires the buttons to an
 * OnClickBottomListener. Two bracketed titles in the consent sentence become blue, tappable spans
 * that open the matching agreement through McSdkManager.
 */
package com.obvato.vdswtggzk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvato.McSdkManager;
import com.obvato.ui.Callback;

import java.io.IOException;
import java.io.InputStream;

/**
 * 自定义Dialog
 */

public class CommonDialog2_2 extends Dialog {
	private View columnLineView;
	private TextView titleTv;
	private TextView messageTv;
	private TextView agreeText;
	private Button positiveBn;
	private Button negtiveBn;
	private ImageView imageIv;
	private CheckBox chkagree;

	private String title;
	private String message;
	private String positive;
	private String negtive;
	/**
	 * addTextClick finds both bracketed titles in this sentence by exact substring, so any edit
	 * must keep both titles verbatim; here the first title spans 5 to 13 and the second 14 to 20.
	 */
	private String agreeTextContent = "阅读并同意《用户服务协议》和《隐私政策》";
	/**
	 * -1 means no image, and refreshView then hides imageIv.
	 */
	private int imageResId = -1;

	private boolean isSingle = false;
	private Context actContext;
	
	View lay;
	/**
	 * Read once in the constructor from the default display and reused for sizing both the window
	 * and the scroll area.
	 */
	private int screenWidth ;
	private int screenHeight ;
	
	/**
	 * Appended to the toast shown when the positive button is pressed without ticking consent.
	 */
	String gametype="游戏";

	/**
	 * The context must be an Activity, because the constructor casts it to read the display size.
	 */
	public CommonDialog2_2(Context actContext) {
		super(actContext);
		this.actContext = actContext;
		this.screenWidth = ((Activity)actContext).getWindowManager().getDefaultDisplay().getWidth();
		this.screenHeight = ((Activity)actContext).getWindowManager().getDefaultDisplay().getHeight();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views exist only after this inflation, so the setters just store fields until
		// refreshView applies them.
		lay = getAssetsLayout("res/layout/common_dialog_layout_sdk_2.xml");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(lay);

		//设置窗口大小
		FrameLayout.LayoutParams vlp = null;
		// In landscape the width is 5/4 of the screen height, e.g. 1080 high gives 1350 wide; in
		// portrait it is the full screen width.
		if(screenWidth>screenHeight){
			vlp = new FrameLayout.LayoutParams(screenHeight*5/4, LayoutParams.WRAP_CONTENT);
		}else{
			vlp = new FrameLayout.LayoutParams(screenWidth, LayoutParams.WRAP_CONTENT);
		}
		vlp.gravity = Gravity.CENTER;
		lay.setLayoutParams(vlp);
		setCanceledOnTouchOutside(false);
		// initView must fill the view fields before refreshView and initEvent use them.
		initView();
		refreshView();
		initEvent();		
		setCancelable(false);
	}
	
	/**
	 * Prefixes the name with assets/ and parses it as a compiled XML layout; any exception is
	 * printed and null is returned.
	 */
	public View getAssetsLayout(final String asstsFileName){
			AssetManager mgr = actContext.getResources().getAssets();
			try {
				XmlResourceParser parser = mgr.openXmlResourceParser("assets/"+asstsFileName);
				LayoutInflater inflater = (LayoutInflater)actContext.getSystemService(actContext.LAYOUT_INFLATER_SERVICE);
				View lay = inflater.inflate(parser, null);
				parser.close();
				return lay;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return null;
	}
	
	public View getViewByTag(View viewGroup,Object tag)
	{
		return viewGroup.findViewWithTag(tag);
	}
	
	/**
	 * Looks up a resource id by name within the app's own package; getIdentifier gives 0 when
	 * nothing matches.
	 */
	public static int getResId(Context context, String resName, String defType) {
		return context.getResources().getIdentifier(resName, defType, context.getPackageName());
	}

	public void setDialogGameType(String stgr)
	{
		this.gametype = stgr;
	}
	private void initEvent() {
		positiveBn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onClickBottomListener != null) {
					// With no listener nothing happens; with one, an unticked box shows a long
					// toast instead of calling onPositiveClick.
					if(chkagree.isChecked()){
					onClickBottomListener.onPositiveClick();
					}else{
						Toast.makeText(actContext, "您需要勾选同意才能进入"+gametype, Toast.LENGTH_LONG).show();
					}
				}
			}
		});

		negtiveBn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onClickBottomListener != null) {
					onClickBottomListener.onNegtiveClick();
				}
			}
		});
	}

	/**
	 * Runs from onCreate and again from every show, so values changed through the setters between
	 * shows are picked up.
	 */
	private void refreshView() {
		// 如果用户自定了title和message
		if (!TextUtils.isEmpty(title)) {
			titleTv.setText(title);
			titleTv.setVisibility(View.VISIBLE);
		} else {
			titleTv.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(message)) {
			messageTv.setText(message);
		}
		if (!TextUtils.isEmpty(agreeTextContent)) {
			agreeText.setText(agreeTextContent);
		}
		
		// 如果设置按钮的文字
		if (!TextUtils.isEmpty(positive)) {
			positiveBn.setText(positive);
		} else {		
			// With no positive text, the button gets the asset image agree.png as its background
			// instead.
			Bitmap bac = getImageFromAssetsFile(actContext,"agree.png");
			positiveBn.setBackground(new BitmapDrawable(bac));
		}

		if (!TextUtils.isEmpty(negtive)) {
			negtiveBn.setText(negtive);
		} else {						
			// The default negative label depends on the prefix of the channel string held by
			// McSdkManager.
			if(McSdkManager.getInstance().umChannel.startsWith("XM")){
				negtiveBn.setText("退出");
			}else if(McSdkManager.getInstance().umChannel.startsWith("OPPO")){
				negtiveBn.setText("拒绝");
			}else{
			negtiveBn.setText("不同意");
			}
		}

		// 只显示一个按钮的时候
		if (isSingle) {			
			negtiveBn.setVisibility(View.GONE);
		} else {			
			negtiveBn.setVisibility(View.VISIBLE);
		}

		if (imageResId != -1) {
			imageIv.setImageResource(imageResId);
			imageIv.setVisibility(View.VISIBLE);
		} else {
			imageIv.setVisibility(View.GONE);
		}
		// A new builder on each refresh, and setText replaces the old text, so spans from an
		// earlier refresh are not kept.
		SpannableStringBuilder style = new SpannableStringBuilder();
		style.append(agreeTextContent);
			// Each call searches agreeText, which by then already shows the same characters as
			// style, so the offsets still match.
			addTextClick(style, "《隐私政策》", new Callback() {
				@Override
				public void doCallBack() {
					McSdkManager.getInstance().ysxy(actContext);
				}
			});	
			addTextClick(style, "《用户服务协议》", new Callback() {
				@Override
				public void doCallBack() {
					McSdkManager.getInstance().yhxy(actContext);
				}
			});
	}
	
	public void addTextClick(SpannableStringBuilder style,String ctext,final Callback cb){
		System.out.println(agreeText.getText().toString());
		// The offset comes from agreeText's current text but is applied to style, so both must
		// hold the same sentence; refreshView first sets agreeText from agreeTextContent.
		int start = agreeText.getText().toString().indexOf(ctext);
		int end = start + ctext.length();
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View arg0) {
				cb.doCallBack();
			}
		};
		
		style.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
		agreeText.setText(style);
		
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
		style.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// LinkMovementMethod makes the ClickableSpan respond to taps on the text.
		agreeText.setMovementMethod(LinkMovementMethod.getInstance());	
		agreeText.setText(style);
	}

	@Override
	public void show() {
		// On first display super.show runs onCreate, so the views are bound before this refresh.
		super.show();
		refreshView();
	}

	private void initView() {
		negtiveBn = (Button) getViewByTag(lay,"negtive_sdk");
		positiveBn = (Button) getViewByTag(lay,"positive_sdk");
		titleTv = (TextView) getViewByTag(lay,"title_sdk");
		messageTv = (TextView) getViewByTag(lay,"message_sdk");
		imageIv = (ImageView) getViewByTag(lay,"image_sdk");
		columnLineView = getViewByTag(lay,"column_line_sdk");
		agreeText = (TextView) getViewByTag(lay,"agree_text");
		FrameLayout scrollTextView = (FrameLayout) getViewByTag(lay,"scrollTextView_sdk");
		chkagree = (CheckBox) getViewByTag(lay,"agree_CheckBox");
		
		// Check_Agree comes from assets config.txt; "0" ticks and hides the checkbox so consent is
		// given in advance, and any other value shows it unticked.
		String gaf = McSdkManager.getInstance().getAssetFile(actContext, "config.txt");
		String showAgrCheck = McSdkManager.getInstance().getStr(gaf,"Check_Agree","<string>","</string>");
		if(showAgrCheck.equals("0")){
			chkagree.setChecked(true);
			chkagree.setVisibility(View.GONE);
			
		}else{
			chkagree.setChecked(false);
			chkagree.setVisibility(View.VISIBLE);
		}
		
		//设置窗口大小
		FrameLayout.LayoutParams vlp = null;
		// Landscape at 1080 high gives 1215 by 216; portrait at 1080 by 2400 gives 864 by 800.
		if(screenWidth>screenHeight){
			vlp = new FrameLayout.LayoutParams(screenHeight*9/8, screenHeight*1/5);
		}else{
			vlp = new FrameLayout.LayoutParams(screenWidth*4/5, screenHeight*1/3);
		}
		vlp.gravity = Gravity.CENTER;
		scrollTextView.setLayoutParams(vlp);
	}
	
   /**
    * Returns null when the asset cannot be opened, and decodeStream also returns null for data it
    * cannot decode.
    */
   public  Bitmap getImageFromAssetsFile(Context actconct,String Name)  
    {  
         Bitmap image = null;  
         AssetManager am = actconct.getResources().getAssets();  
         try  
         {  
             InputStream is = am.open(Name);  
              image = BitmapFactory.decodeStream(is);  
              is.close();  
         }  
         catch (IOException e)  
         {  
             e.printStackTrace();  
         }  
      
         return image;  
    }  

	/**
	 * Public and may be null; both button handlers check it before calling.
	 */
	public OnClickBottomListener onClickBottomListener;

	public CommonDialog2_2 setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
		this.onClickBottomListener = onClickBottomListener;
		return this;
	}

	public String getMessage() {
		return message;
	}

	public CommonDialog2_2 setMessage(String message) {
		this.message = message;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public CommonDialog2_2 setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getPositive() {
		return positive;
	}

	public CommonDialog2_2 setPositive(String positive) {
		this.positive = positive;
		return this;
	}

	public String getNegtive() {
		return negtive;
	}

	public CommonDialog2_2 setNegtive(String negtive) {
		this.negtive = negtive;
		return this;
	}

	public int getImageResId() {
		return imageResId;
	}

	public boolean isSingle() {
		return isSingle;
	}

	public CommonDialog2_2 setSingle(boolean single) {
		isSingle = single;
		return this;
	}

	public CommonDialog2_2 setImageResId(int imageResId) {
		this.imageResId = imageResId;
		return this;
	}

	/**
	 * onPositiveClick fires only while the consent checkbox is ticked; onNegtiveClick fires
	 * unconditionally.
	 */
	public interface OnClickBottomListener {
		void onPositiveClick();

		void onNegtiveClick();
	}
}
