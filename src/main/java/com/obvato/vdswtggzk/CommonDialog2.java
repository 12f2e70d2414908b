/*
 * Shows a consent dialog that cannot be cancelled, asking the user to accept a user service
 * agreement and a privacy policy before continuing; its layout is inflated from a compiled XML
 * file in the app's assets rather than from R resources. The caller sets text, icon and
 * single-button mode through chained setters, then calls show(). onCreate inflates and sizes the
 * layout, initView finds views by tag and reads the Check_Agree setting from config.txt,
 * refreshView applies the stored values, and initEvent wires the buttons to the
 * OnClickBottomListener. refreshView runs again on each show(), and it turns the two bracketed
 * titles into blue clickable spans that call McSdkManager's ysxy and yhxy.
 */
package com.obvato.vdswtggzk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvato.McSdkManager;
import com.obvato.ui.Callback;

public class CommonDialog2 extends Dialog {
    /**
     * Receives button clicks; while it is null neither button does anything, not even the consent
     * toast.
     */
    public OnClickBottomListener onClickBottomListener;
    private String title;
    private String message;
    private String positive;
    private String negtive;
    /**
     * addTextClick finds the bracketed titles in this sentence with indexOf, so both must stay in
     * it: 《用户服务协议》 covers characters 5 to 12 and 《隐私政策》 covers 14 to 19.
     */
    private String agreeTextContent ="阅读并同意《用户服务协议》和《隐私政策》。";
    /**
     * Display size in pixels, read once in the constructor; onCreate and initView compare the two
     * values to choose landscape or portrait sizing.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * -1 means no icon, and refreshView then hides the image view.
     */
    private int imageResId = -1;

    /**
     * When true, refreshView hides the negative button and the divider between the buttons.
     */
    private boolean isSingle = false;
   /**
    * Root of the inflated asset layout; every child view is looked up by tag inside it.
    */
   View lay;
    private TextView agreeText;
    private TextView titleTv;
    private TextView messageTv;
    private Button negtiveBn;
    private Button positiveBn;
    private ImageView imageIv;
    private View columnLineView;
    private CheckBox chkagree;
    private Context actContext;
    /**
     * Word appended to the toast shown when the positive button is pressed with the box unchecked;
     * it defaults to 游戏 (game) and is replaced through setDialogGameType.
     */
    String gametype="游戏";
    public interface OnClickBottomListener  {
        void onPositiveClick();
        void onNegtiveClick();
    }

    /**
     * The context must be an Activity, because it is cast to one to read the display size; it is
     * also kept for asset access, toasts and the policy callbacks.
     */
    public CommonDialog2(Context context) {
        super(context);
        this.actContext=context;
        screenWidth = ((Activity) context)
                .getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = ((Activity) context)
                .getWindowManager().getDefaultDisplay().getHeight();
    }
    /**
     * Runs the first time show() is called: it inflates the asset layout and sizes it, then binds,
     * fills and wires the views in that order, because refreshView and initEvent use the fields
     * that initView sets.
     */
    @Override
    @SuppressWarnings("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lay= getAssetsLayout("res/layout/common_dialog_layout_sdk1.xml");
        // Must come before setContentView, because a window rejects feature requests once content
        // has been set.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

        setContentView(lay);
        FrameLayout.LayoutParams vlp;
       // In landscape the width is 5/4 of the screen height, e.g. 1920x1080 gives 1080*5/4 = 1350
       // px; in portrait it is the full screen width; in both the height wraps the content.
       if(screenWidth>screenHeight){
           vlp = new
                   FrameLayout.LayoutParams(screenHeight*5/4, FrameLayout.LayoutParams.WRAP_CONTENT);
       }else{
           vlp= new
                   FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
       }
        vlp.gravity= Gravity.CENTER;
        lay.setLayoutParams(vlp);
        // Together with setCancelable(false), this stops both an outside touch and the back key
        // from closing the dialog, so only a dismiss call in code closes it.
        setCanceledOnTouchOutside(false);
        // 点击区域以外无法消失

        initView();
        refreshView();
        initEvent();
        setCancelable(false);
    }
    /**
     * Opens a compiled layout XML under the assets folder by adding the "assets/" prefix for
     * openXmlResourceParser, then inflates it without a parent; on any exception it prints the
     * stack trace and returns null.
     */
    public View getAssetsLayout(String filename){
        View activ=null;
        AssetManager am= actContext.getResources().getAssets();
        XmlResourceParser parser;
        try {
            parser = am.openXmlResourceParser("assets/"+filename);
            LayoutInflater inflater=(LayoutInflater) actContext.
                    getSystemService(actContext.LAYOUT_INFLATER_SERVICE);
            activ=inflater.inflate(parser,null);
            parser.close();
            return activ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Wraps findViewWithTag and returns null when no view in the tree carries the tag.
     */
    public View getViewByTag(View viewGroup, Object tag)
    {

        return viewGroup.findViewWithTag(tag);
    }


    /**
     * Looks up a resource id by name and type in the app's own package; getIdentifier returns 0
     * when nothing matches.
     */
    public static int getResId(Context context, String variableName, String resourceName) {
        return context.getResources().getIdentifier(variableName, resourceName, context.getPackageName());
    }
    public void setDialogGameType(String stgr){
        this.gametype=stgr;
    }
    /**
     * The positive callback depends on the consent box: when it is unchecked, a long toast is
     * shown instead. The negative callback fires whenever a listener is set.
     */
    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    if (chkagree.isChecked()){
                        onClickBottomListener.onPositiveClick();
                    }else{
                        Toast.makeText(actContext, "您需要勾选同意才能进入"+gametype, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Copies the stored title, message, labels, icon and single-button flag onto the views and
     * rebuilds the clickable consent text. It runs from onCreate and again from show(), and it
     * builds a fresh SpannableStringBuilder each time, so spans do not pile up across calls.
     */
    private void refreshView() {
        //如果用户自定了title和message
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);;
        } else {
            // A null or empty title hides the title row completely.
            titleTv.setVisibility(View.GONE);
        }
        // Has no else branch, so an empty message leaves whatever text the layout or an earlier
        // call put there.
        if(!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }

        //如果设置按钮的文字
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("同意并继续");
        }


        // Without a custom label, the default negative text depends on the prefix of
        // McSdkManager's umChannel: 退出 (exit), 拒绝 (refuse), or 不同意 (disagree) for any other
        // prefix.
        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        }else{
            if (McSdkManager.getInstance().umChannel.startsWith("XM"))
            {
                negtiveBn.setText("退出");
            }else if (McSdkManager.getInstance().umChannel.startsWith("OPPO")){
                negtiveBn.setText("拒绝");
            }
            else{
                negtiveBn.setText("不同意");
            }

        }
        // Resets the view to the plain consent text first, because addTextClick takes its span
        // positions from the view's current text.
        agreeText.setText(agreeTextContent);

        //如果设置图标
        if (imageResId!=-1) {
            imageIv.setImageResource(imageResId);
            imageIv.setVisibility(View.VISIBLE);
        } else {
            imageIv.setVisibility(View.GONE);
        }
        //如果只有一个按钮,只显示右边的按钮,反之显示两个按钮
        if(isSingle){
            columnLineView.setVisibility(View.GONE);
            negtiveBn.setVisibility(View.GONE);
        }else{
            negtiveBn.setVisibility(View.VISIBLE);
            columnLineView.setVisibility(View.VISIBLE);
        }

        System.out.println(agreeTextContent);
        // Spans go onto this builder, not onto the view's text, and addTextClick writes the
        // builder back to agreeText after each span.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(agreeTextContent);

        // Each call marks one bracketed title; the order of the two calls does not matter, because
        // neither call changes the characters.
        addTextClick(style,"《隐私政策》",new Callback(){
            @Override
            public void doCallBack() {
                McSdkManager.getInstance().ysxy(actContext);
            }
        });
        addTextClick(style,"《用户服务协议》",new Callback(){
            @Override
            public void doCallBack() {
                McSdkManager.getInstance().yhxy(actContext);
            }
        });

    }

    /**
     * Finds ctext in agreeText's current text, puts a clickable span and a blue colour span over
     * that range of style, and installs style on the view. The offsets come from the view but are
     * applied to style, so both must hold the same characters, and ctext must be present. Example:
     * 《隐私政策》 gives start 14 and end 14 + 6 = 20.
     */
    public void addTextClick (SpannableStringBuilder style,String ctext,Callback cb) {
        System.out.println(agreeText.getText().toString());
        int start = agreeText.getText().toString().indexOf(ctext);
        int end = ctext.length()+start;
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {

                cb.doCallBack();


            }

        };

        style.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeText.setText(style);


        // The blue colour marks the titles as links; the LinkMovementMethod set below is what
        // passes taps on the text to the ClickableSpan.
        ForegroundColorSpan foregroundColorSpan =new ForegroundColorSpan(Color.parseColor("#0000FF"));
        // Span that changes the color of the text.
        style.setSpan(foregroundColorSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文本内容的移动方法
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        agreeText.setText(style);


    }


    /**
     * Refreshes after super.show() so that setter values changed since the last showing appear; on
     * the first show, onCreate has already bound the views by this point.
     */
    @Override
    public void show() {
        super.show();
        refreshView();
    }

    /**
     * Binds the views by their tags, applies the Check_Agree setting and sizes the scrolling text
     * area; it must run before refreshView and initEvent, which use these fields.
     */
    private void initView() {
        //获取控件
        negtiveBn = ((Button) getViewByTag(lay, "negtive_sdk"));
        positiveBn = ((Button) getViewByTag(lay,"positive_sdk"));
        titleTv = ((TextView) getViewByTag(lay,"title_sdk"));
        messageTv = ((TextView) getViewByTag(lay,"message_sdk"));
        imageIv = ((ImageView) getViewByTag(lay,"image_sdk"));
        columnLineView = (getViewByTag(lay,"column_line_sdk"));
        agreeText= (TextView)   getViewByTag(lay,"agree_text");
        chkagree=((CheckBox)   getViewByTag(lay,"agree_CheckBox"));
        String gaf= McSdkManager.getInstance().getAssetFile(actContext,"config.txt");
        // A Check_Agree value of "0" checks the box and hides it, so the positive button goes
        // straight through; any other value shows the box unchecked.
        String chkon=McSdkManager.getInstance().getStr(gaf, "Check_Agree", "<string>", "</string>");
        //隐藏/显示勾选
        if (chkon.equals("0"))
        { chkagree.setChecked(true);
            chkagree.setVisibility(View.GONE);
        }else{ chkagree.setChecked(false);
            chkagree.setVisibility(View.VISIBLE);
        }
        FrameLayout scrollTextView = (FrameLayout) getViewByTag(lay, "scrollTextView_sdk");
        FrameLayout.LayoutParams vlp;
        // In landscape the scroll area is half the width and a fifth of the height, e.g. 1920x1080
        // gives 960x216; in portrait it is 4/5 of the width and half the height, e.g. 1080x1920
        // gives 864x960.
        if (screenWidth > screenHeight) {
            vlp = new
                    FrameLayout.LayoutParams(screenWidth/2,screenHeight*1/5);
        } else {
            vlp = new
                    FrameLayout.LayoutParams(screenWidth*4/5,screenHeight*1/2);
        }
        vlp.gravity = Gravity.CENTER;
        scrollTextView.setLayoutParams(vlp);
    }

    /**
     * Like the other setters, it returns this for chaining; refreshView applies the values only at
     * the next show().
     */
    public CommonDialog2 setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public CommonDialog2 setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CommonDialog2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public CommonDialog2 setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public CommonDialog2 setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public CommonDialog2 setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    /**
     * Passing -1 hides the icon again.
     */
    public CommonDialog2 setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

}
