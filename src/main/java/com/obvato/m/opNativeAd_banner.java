/*
 * Loads one native ad through the NativeAdvanceAd SDK and shows it as a banner laid over the
 * current activity. The constructor creates the ad object with this class as its load listener.
 * loadAd starts a request, and onAdSuccess keeps the first item in pendingAdData and calls showAd.
 * showAd builds a fresh FrameLayout, places it using screen size and ChggManager's BannerAD_Y,
 * fills in the ad text and images, and forwards close, click, show and error events to the
 * AdCallback. The context is cast to Activity in showAd and hideBanner, so it must be one.
 */
package com.obvato.m;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.obvato.q.AdCallback;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.opos.mobaddemo.R;

import java.util.ArrayList;
import java.util.List;

public class opNativeAd_banner implements INativeAdvanceLoadListener {
    private static final String TAG = "NativeAdvance640X320Activity";
    private Context actcontext;
    private AdCallback adCallback;
    /**
     * Most recent ad item from onAdSuccess; showAd does nothing unless it is non-null and the SDK
     * reports it valid.
     */
    private INativeAdvanceData pendingAdData;
    /**
     * Null until the first showAd, then replaced by a new FrameLayout on each show.
     */
    public FrameLayout nativeAdContainer;
    /**
     * The item actually bound to the views; it is released when the close view is tapped.
     */
    INativeAdvanceData mINativeAdData;

    private NativeAdvanceAd mNativeAdvanceAd;
    private AQuery mAQuery;





    public opNativeAd_banner(Context actcon, String id, AdCallback acb){

        actcontext = actcon;

        adCallback = acb;
        mAQuery = new AQuery(actcontext);
        // The image loader must be initialised before showImage calls displayImage.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(actcontext));
        initData(id);

    }

    public void loadAd(){

        // Does nothing if no ad object exists; the result arrives later through onAdSuccess or
        // onAdFailed.
        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.loadAd();
        }
    }
    /**
     * Runs on the calling thread, unlike hideBanner; it empties the container and detaches it but
     * keeps the reference.
     */
    public void hidebanner(){
        if(nativeAdContainer != null)
        {
            nativeAdContainer.removeAllViews();
            if(nativeAdContainer.getParent()!=null)
                ((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);

        }
    }
    public void showAd(){
        // Any earlier banner is detached first, so only one container stays attached to the
        // activity.
        if(pendingAdData != null && pendingAdData.isAdValid()){
            if(nativeAdContainer !=null)
            {
                nativeAdContainer.removeAllViews();
                if(nativeAdContainer.getParent()!=null)
                    ((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);

            }
            nativeAdContainer = new FrameLayout(actcontext);
            FrameLayout.LayoutParams bannerLayoutParams=null;

            // Screen size in pixels from the default display, used for both the banner width and
            // the top margin.
            int swidt = ((Activity) actcontext).getWindowManager().getDefaultDisplay().getWidth();
            int shei = ((Activity) actcontext).getWindowManager().getDefaultDisplay().getHeight();
            int hel = swidt*1/2;
            // Portrait gets a full-width banner; in landscape, for example 2400 by 1080, the width
            // is 1200 and the left margin is 600, which centres it.
            if(shei>swidt) {
                hel = swidt * 3 / 4;
                bannerLayoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            }else{
                hel = swidt * 2 / 4;
                bannerLayoutParams=new FrameLayout.LayoutParams(hel, ViewGroup.LayoutParams.WRAP_CONTENT);
                bannerLayoutParams.leftMargin=hel/2;
            }
            // A negative BannerAD_Y is a percentage of screen height used as top margin, for
            // example -20 on a 2400 pixel screen gives 480; zero pins it to the top, positive to
            // the bottom.
            if(ChggManager.getInstance().BannerAD_Y <0)
            {
                bannerLayoutParams.topMargin = -ChggManager.getInstance().BannerAD_Y*shei/100;
            }else
            if(ChggManager.getInstance().BannerAD_Y ==0)
            {
                bannerLayoutParams.gravity= Gravity.TOP;
            }else
            {
                bannerLayoutParams.gravity= Gravity.BOTTOM;
            }
            // The ad view is taken out of its inflated parent because a view can have only one
            // parent before it is added to the new container.
            ViewGroup vg=(ViewGroup)LayoutInflater.from(actcontext).inflate(R.layout.activity_native_advance_text_icon_512_512,null);
            View v = vg.findViewById(R.id.native_ad_container);
            vg.removeView(v);
            nativeAdContainer.addView(v);


            ((Activity)actcontext).addContentView(nativeAdContainer,bannerLayoutParams);
            v.setVisibility(View.VISIBLE);

            mINativeAdData = pendingAdData;


            // The logo is shown only when the ad provides one.
            if(mINativeAdData.getLogoFile()!=null) {
                showImage(mINativeAdData.getLogoFile().getUrl(), nativeAdContainer.findViewById(R.id.logo_iv));
            }
            System.out.println(mINativeAdData.getTitle());
            System.out.println(mINativeAdData.getDesc());
            System.out.println(mINativeAdData.getClickBnText());


            // Only the first icon is shown.
            if(mINativeAdData.getIconFiles()!=null&&mINativeAdData.getIconFiles().size()>0){
                INativeAdFile iconFile = mINativeAdData.getIconFiles().get(0);
                showImage(iconFile.getUrl(),nativeAdContainer.findViewById(R.id.icon_iv));
            }


            // These lookups go through AQuery on the activity, which finds the views only because
            // the container is already attached; null texts become empty strings.
            mAQuery.id(R.id.title_tv).text(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
            mAQuery.id(R.id.desc_tv).text(mINativeAdData.getDesc()!=null?mINativeAdData.getDesc():"");
            mAQuery.id(R.id.action_bn).text(mINativeAdData.getClickBnText()!=null?mINativeAdData.getClickBnText():"");


            TextView titleT = nativeAdContainer.findViewById(R.id.title_tv);
            TextView desc = nativeAdContainer.findViewById(R.id.desc_tv);
            TextView action_bn = nativeAdContainer.findViewById(R.id.action_bn);

            titleT.setText(pendingAdData.getTitle() != null ? pendingAdData.getTitle() : "");
            desc.setText(pendingAdData.getDesc()!=null?pendingAdData.getDesc():"");
            action_bn.setText(pendingAdData.getClickBnText()!=null?pendingAdData.getClickBnText():"");

            // Tapping close removes the banner on the UI thread, reports onClose(false), disables
            // show_native_ad_bn and releases the ad data.
            View unlike = nativeAdContainer.findViewById(R.id.close_iv1);
            unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===unlike=");
                    ((Activity)actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup)nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                    adCallback.onClose(false);
                    mAQuery.id(R.id.show_native_ad_bn).enabled(false);
                    if (mINativeAdData!=null) {
                        mINativeAdData.release();
                    }
                }
            });
            // SDK interaction events are passed straight to the AdCallback, with the error code
            // and message in the failure text.
            mINativeAdData.setInteractListener(new INativeAdvanceInteractListener() {
                @Override
                public void onClick() {
                    adCallback.onClick();
                    System.out.println("===onclick=");
                }

                @Override
                public void onShow() {
                    adCallback.onGgShow();
                    System.out.println("===onGgShow=");
                }

                @Override
                public void onError(int code, String msg){
                    adCallback.onFailed("原生广告出错，ret:"+code+",msg:"+msg);
                }
            });

            // 绑定广告视图和可点击视图
            NativeAdvanceContainer container = nativeAdContainer.findViewById(R.id.native_ad_container);
            // Both the action button and the whole ad container are registered as clickable when
            // bindToView ties the item to these views.
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(nativeAdContainer.findViewById(R.id.action_bn));
            clickViewList.add(container);
            mINativeAdData.bindToView(actcontext, container, clickViewList);

        }
    }

    /**
     * Can be called off the UI thread because the removal is posted to it.
     */
    public void hideBanner() {
        Activity activity = (Activity) actcontext;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Acts only while the container is attached; after that it leaves the container as
                // it is.
                if (nativeAdContainer != null && nativeAdContainer.getParent() != null) {
                    nativeAdContainer.removeAllViews();
                    ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                }
            }
        });
    }

    private void showImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }



    /**
     * Passing this as the listener routes load results to onAdSuccess and onAdFailed.
     */
    private void initData(String id) {
        mNativeAdvanceAd = new NativeAdvanceAd(actcontext,id, this);// 创建广告对象
    }

    @Override
    public void onAdSuccess(List<INativeAdvanceData> dataList) {
        // 广告数据回调
        if (dataList != null /*注意：使用前必需判断广告数据是否为空*/ && dataList.size() > 0) {
            pendingAdData = dataList.get(0);
            System.out.println("加载原生广告成功");
            showAd();

        }
    }

    @Override
    public void onAdFailed(int ret, String msg) {
        // 拉取广告数据失败，错误码和错误信息
        if(adCallback != null)
            adCallback.onFailed("加载原生广告失败,错误码："+ret+","+msg);

    }
}
