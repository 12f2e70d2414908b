// OPPO广告SDK(com.heytap.msp.mobad.api)的替身: 没有仓库提供该SDK, 这里只有本项目调用的成员。
// 广告位id为空时加载失败, 否则在主线程上报一条以广告位id命名的原生广告(没有图片),
// 它的 bindToView 上报 onShow, 绑定的可点击视图被点击时上报 onClick。
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.Collections;
import java.util.List;

public class NativeAdvanceAd {
    final String posId;
    final INativeAdvanceLoadListener listener;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Builds the result from posId with no network request, unlike the real SDK, which downloads
     * the ad's material.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onAdFailed(-1, "广告位id为空");
                } else {
                    listener.onAdSuccess(Collections.<INativeAdvanceData>singletonList(new AdData(posId)));
                }
            }
        });
    }

    static class AdData implements INativeAdvanceData {
        final String posId;
        boolean valid = true;
        INativeAdvanceInteractListener interactListener;

        AdData(String posId) {
            this.posId = posId;
        }

        public boolean isAdValid() {
            return valid;
        }

        public INativeAdFile getLogoFile() {
            return null;
        }

        public List<INativeAdFile> getIconFiles() {
            return null;
        }

        public String getTitle() {
            return "广告 " + posId;
        }

        public String getDesc() {
            return "广告位 " + posId + " 的描述";
        }

        public String getClickBnText() {
            return "查看 " + posId;
        }

        public void setInteractListener(INativeAdvanceInteractListener listener) {
            interactListener = listener;
        }

        /**
         * Only forwards to the listener, unlike the real SDK, which also reports impressions and
         * clicks to its server.
         */
        public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
            for (View v : clickViews) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interactListener.onClick();
                    }
                });
            }
            interactListener.onShow();
        }

        public void release() {
            valid = false;
        }
    }
}
