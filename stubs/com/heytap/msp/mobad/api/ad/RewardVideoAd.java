// OPPO广告SDK(com.heytap.msp.mobad.api)的替身: 没有仓库提供该SDK, 这里只有本项目调用的成员。
// 广告位id为空时加载失败, 否则在主线程上报 onAdSuccess; showAd() 随后播放:
// onVideoPlayStart、onVideoPlayComplete、onReward、onVideoPlayClose。
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    final String posId;
    final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onAdFailed("广告位id为空");
                } else {
                    listener.onAdSuccess();
                }
            }
        });
    }

    /**
     * Plays no video and fires all four callbacks at once, unlike the real SDK, which shows a
     * full-screen video first.
     */
    public void showAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoPlayStart();
                listener.onVideoPlayComplete();
                listener.onReward();
                listener.onVideoPlayClose(0);
            }
        });
    }
}
