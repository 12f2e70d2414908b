// OPPO广告SDK(com.heytap.msp.mobad.api)的替身: 没有仓库提供该SDK, 这里只有本项目调用的成员。
// 广告位id为空时加载失败, 否则在主线程上报 onAdReady、onAdShow。
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    final String posId;
    final TextView adView;
    IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        this.posId = posId;
        adView = new TextView(activity);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    /**
     * Answers from posId alone with no network request, unlike the real SDK, which fetches the
     * banner from its ad server.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(posId)) {
                    listener.onAdFailed("广告位id为空");
                    return;
                }
                adView.setText(posId);
                listener.onAdReady();
                listener.onAdShow();
            }
        });
    }

    public void destroyAd() {
        listener = null;
    }
}
