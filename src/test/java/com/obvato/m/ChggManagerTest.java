/*
 * Drives the ad manager singleton of an activity whose consent was accepted: dg shows a banner,
 * jrd an interstitial and yodimua a reward video. Each call is followed by idle so that load
 * results queued on the main looper arrive before the assertions. Events turns every AdCallback
 * call into a string, so a test can check both which callbacks arrived and their order. The
 * fallback tests blank the static position id fields one after another, and the title text or
 * posId read back shows which id in the chain served the ad.
 */
package com.obvato.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvato.q.AdCallback;
import com.opos.mobaddemo.MainActivity;
import com.opos.mobaddemo.MainActivityTest;
import com.opos.mobaddemo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChggManagerTest {

    //记录回调的顺序
    static class Events implements AdCallback {
        final List<String> list = new ArrayList<>();

        /**
         * isCpl is recorded because the reward video closes with true, while banners and
         * interstitials close with false, as the assertions expect.
         */
        public void onClose(boolean isCpl) {
            list.add("close:" + isCpl);
        }

        public void onFailed(String err) {
            list.add("failed");
        }

        public void onClick() {
            list.add("click");
        }

        public void onGgShow() {
            list.add("show");
        }

        public void onCompleteAward() {
            list.add("award");
        }
    }

    MainActivity act;
    ChggManager gg;
    View content;

    @Before
    public void startAndAgree() {
        act = MainActivityTest.startAndAgree();
        // The singleton is fetched only after startAndAgree, because start sets
        // ChggManager.instance to null; a manager fetched before that would not be the one the
        // activity uses.
        gg = ChggManager.getInstance();
        content = act.findViewById(android.R.id.content);
    }

    /**
     * Runs the tasks waiting on the main looper, such as a load result the stub interstitial
     * posts, so the ad is attached or has failed before the next check.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(FrameLayout container) {
        return ((TextView) container.findViewById(R.id.title_tv)).getText().toString();
    }

    static int gravity(View v) {
        return ((FrameLayout.LayoutParams) v.getLayoutParams()).gravity;
    }

    @Test
    public void dgShowsTheNativeBannerAtTheBottomAndCloses() {
        Events cb = new Events();
        gg.dg(cb);
        idle();
        FrameLayout banner = gg.nativeBannerAd.nativeAdContainer;
        assertSame(content, banner.getParent());
        assertEquals("广告 100001", title(banner));
        assertEquals(Gravity.BOTTOM, gravity(banner));
        banner.findViewById(R.id.action_bn).performClick();
        banner.findViewById(R.id.close_iv1).performClick();
        assertNull(banner.getParent());
        assertEquals(Arrays.asList("show", "click", "close:false"), cb.list);
    }

    @Test
    public void dgPlacesTheBannerAtTheTopWhenBannerAdYIsZero() {
        gg.BannerAD_Y = 0;
        gg.dg(null);
        idle();
        assertEquals(Gravity.TOP, gravity(gg.nativeBannerAd.nativeAdContainer));
    }

    @Test
    public void hideHengfObgRemovesTheBanner() {
        gg.dg(null);
        idle();
        FrameLayout banner = gg.nativeBannerAd.nativeAdContainer;
        gg.hideHengfObg();
        idle();
        assertNull(banner.getParent());
    }

    @Test
    public void dgWithinBannerJGTimeDoesNothing() {
        gg.dg(null);
        idle();
        opNativeAd_banner first = gg.nativeBannerAd;
        gg.dg(null);
        idle();
        assertSame(first, gg.nativeBannerAd);
        // Moving the start time back by bannerJGTime seconds, converted to milliseconds, makes the
        // interval count as elapsed; with bannerJGTime 30, for example, it moves back 30000 ms and
        // the next dg builds a new banner.
        gg.bannerJGStartTime -= gg.bannerJGTime * 1000L;
        gg.dg(null);
        idle();
        assertTrue(first != gg.nativeBannerAd);
    }

    @Test
    public void bannerFallsBackThroughTheChain() {
        Events cb = new Events();
        ChggManager.oppo_ad_bannerPosId = "";
        gg.dg(cb);
        idle();
        // Unlike the interstitial chain, a failing primary banner reports failed to the caller
        // even though a backup banner then shows.
        assertEquals(Arrays.asList("failed"), cb.list);
        FrameLayout backup = gg.nativeBannerAd.nativeAdContainer;
        assertEquals("广告 100007", title(backup));

        ChggManager.oppo_ad_bannerPosId_2 = "";
        gg.bannerJGStartTime = 0;
        gg.dg(null);
        idle();
        // Moving to the next link detaches the native backup, and adView, a TextView whose text is
        // the id, takes its place in the content view.
        assertNull(backup.getParent());
        assertSame(content, gg.adView.getParent());
        assertEquals("100003", ((TextView) gg.adView).getText().toString());

        ChggManager.oppo_ad_bannerPosId_1 = "";
        gg.bannerJGStartTime = 0;
        gg.dg(null);
        idle();
        assertSame(content, gg.adView.getParent());
        assertEquals("100009", ((TextView) gg.adView).getText().toString());
    }

    @Test
    public void jrdShowsTheNativeInterstitialCentredAndCloses() {
        Events cb = new Events();
        gg.jrd(cb);
        idle();
        FrameLayout ad = gg.nativeAd.nativeAdContainer;
        assertSame(content, ad.getParent());
        assertEquals("广告 100002", title(ad));
        assertEquals(Gravity.CENTER, gravity(ad));
        ad.findViewById(R.id.close_iv1).performClick();
        assertNull(ad.getParent());
        assertEquals(Arrays.asList("show", "close:false"), cb.list);
    }

    /**
     * mInterstitialAd is read by reflection, and posId is package-private in the stub, so this
     * gives the id the last interstitial was built with.
     */
    static String interstitialPosId(ChggManager gg) {
        Object ad = ReflectionHelpers.getField(gg, "mInterstitialAd");
        return ReflectionHelpers.getField(ad, "posId");
    }

    @Test
    public void interstitialFallsBackThroughTheChain() {
        //保底插屏接替失败的插屏: 调用者收到它的展示与关闭, 不收到失败
        Events cb = new Events();
        // With the primary id blank, the native backup with id 100008 is shown centred, like the
        // normal native interstitial.
        ChggManager.oppo_ad_insertPosId = "";
        gg.jrd(cb);
        idle();
        FrameLayout backup = gg.nativeAd.nativeAdContainer;
        assertEquals("广告 100008", title(backup));
        assertEquals(Gravity.CENTER, gravity(backup));
        backup.findViewById(R.id.close_iv1).performClick();
        assertEquals(Arrays.asList("show", "close:false"), cb.list);

        Events cb1 = new Events();
        ChggManager.oppo_ad_insertPosId_2 = "";
        gg.jrd(cb1);
        idle();
        assertEquals("100004", interstitialPosId(gg));
        // Only show is recorded because the stub's showAd reports onAdShow and nothing closes the
        // ad here.
        assertEquals(Arrays.asList("show"), cb1.list);

        ChggManager.oppo_ad_insertPosId_1 = "";
        gg.jrd(null);
        idle();
        assertEquals("100010", interstitialPosId(gg));

        //全部失败才报失败
        Events failed = new Events();
        // Blanking this fourth id leaves no interstitial that can load.
        ChggManager.oppo_ad_insertPosId_2_1 = "";
        gg.jrd(failed);
        idle();
        assertEquals(Arrays.asList("failed"), failed.list);
    }

    @Test
    public void yodimuaPlaysTheRewardVideo() {
        Events cb = new Events();
        gg.yodimua(cb);
        idle();
        assertEquals(Arrays.asList("show", "award", "close:true"), cb.list);

        Events failed = new Events();
        ChggManager.oppo_ad_videoPosId = "";
        gg.yodimua(failed);
        idle();
        assertEquals(Arrays.asList("failed"), failed.list);
    }
}
