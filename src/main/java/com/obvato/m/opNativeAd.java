/*
 * Shows the same native ad as its parent class, then recenters it: after super.showAd attaches the
 * container, its FrameLayout params are switched to centered gravity with zero top and left
 * margins.
 */
package com.obvato.m;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.obvato.q.AdCallback;

//原生插屏广告: 与原生banner相同的广告, 显示在屏幕中间
public class opNativeAd extends opNativeAd_banner {

    public opNativeAd(Context actcon, String id, AdCallback acb) {
        super(actcon, id, acb);
    }

    @Override
    public void showAd() {
        super.showAd();
        // The adjustment runs only once the parent has attached the container. The cast throws
        // ClassCastException if that parent is not a FrameLayout.
        if (nativeAdContainer != null && nativeAdContainer.getParent() != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) nativeAdContainer.getLayoutParams();
            lp.gravity = Gravity.CENTER;
            lp.topMargin = 0;
            lp.leftMargin = 0;
            nativeAdContainer.setLayoutParams(lp);
        }
    }
}
