/*
 * Shows ads through the MobAd SDK and two native-ad wrappers, opNativeAd and opNativeAd_banner.
 * Each banner or interstitial request walks a chain of fallback slot ids until one loads or the
 * chain ends. appInit must run first with the Application: it reads the slot ids from string
 * resources and the timing values from manifest meta-data. initSdk then starts the SDK, and
 * activityInit stores the Activity that later UI work casts and uses, works out the orientation
 * and starts a one-second timer that refreshes the banner. Results reach the caller through an
 * AdCallback held per request, or in the shared fields bannerCallback and callback, which the
 * stages replace or clear as events arrive.
 */
package com.obvato.m;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.obvato.q.AdCallback;
import com.obvato.q.MchGGinterface;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Implements MchGGinterface: dg, jrd and yodimua start banner, interstitial and rewarded-video
 * requests, hideHengfObg hides the native banner, and onDestroy shuts down the SDK, while the
 * other lifecycle hooks do nothing.
 */
public class ChggManager implements MchGGinterface {

    String logTag = "OPPOADManager";
    /**
     * These slot ids stay empty until appInit fills them from resources, and being static they are
     * shared by every instance.
     */
    public static String oppo_ad_appId = "";
    public static String oppo_ad_splashPoId = "";
    public static String oppo_ad_bannerPosId = "";//banner广告位id
    public static String oppo_ad_bannerPosId_1 = "";//保底banner广告位id
    public static String oppo_ad_insertPosId = "";//插屏广告位id
    public static String oppo_ad_insertPosId_1 = "";//保底插屏广告位id
    public static String oppo_ad_videoPosId = "";//激励视频广告位id
    public static String oppo_ad_bannerPosId_2 = "";//备用banner广告位id
    public static String oppo_ad_bannerPosId_2_1 = "";//备用保底banner广告位id
    public static String oppo_ad_insertPosId_2 = "";//插屏广告位id
    public static String oppo_ad_insertPosId_2_1 = "";//保底插屏广告位id
    static boolean initOnce = false;
    /**
     * Time in milliseconds of the last banner request that passed the throttle in dg; its starting
     * value of 0 lets the first request through.
     */
    long bannerJGStartTime;
    /**
     * Read from the OPPO_BannerAD_Y resource: 0 docks the SDK banner view at the top and any other
     * value at the bottom.
     */
    public int BannerAD_Y = 0;
    private InterstitialAd mInterstitialAd;
    private BannerAd mBannerAd;
    /**
     * The Activity from activityInit, cast to Activity by the show methods, so it must be set
     * before any ad call; appcon below holds the Application from appInit.
     */
    Context context;
    Context appcon;
    /**
     * View of the current SDK banner; each new banner detaches it from its parent before adding
     * its own.
     */
    View adView;
    FrameLayout.LayoutParams bannerLayoutParams;
    /**
     * 0 when the screen is strictly taller than wide, 1 otherwise; it picks the last banner
     * fallback in showNativeBanner1.
     */
    int screenOrientation;
    int screenWidth;
    int screenHeight;
    /**
     * The constructor also assigns this, so getInstance returns the most recently constructed
     * object, not only the one it created itself.
     */
    public static ChggManager instance;
    /**
     * Seconds between timer-driven banner refreshes; appInit overwrites this default from
     * meta-data.
     */
    public int bannerFlushtime = 60;

    /**
     * Listener for the current interstitial request; every interstitial stage reuses and finally
     * clears this one field, so a new jrd call replaces the listener of a request still in flight.
     */
    AdCallback callback;
    /**
     * Count of one-second ticks from the refresh timer; it is never reset, so restarting the timer
     * continues the count.
     */
    int bannerStarFlushtime;
    /**
     * Time in milliseconds at which the last native or SDK interstitial or native banner closed.
     */
    long jgestatime = 0;
    String TAG = "OPPOAD";
    String tempInsertAdid;
    /**
     * Minimum gap in seconds between banner requests accepted by dg; 0 when the meta-data key is
     * absent, which lets every request through.
     */
    int bannerJGTime;
    RewardVideoAd mRewardVideoAd;
    /**
     * True once the current rewarded video has played to the end; passed to onClose so the caller
     * can tell a full view from an early close.
     */
    boolean videofinish;
    /**
     * Banner listener; the native banner stages clear it after the first failure or close, so
     * later fallback stages and later timer refreshes run with no listener.
     */
    AdCallback bannerCallback;
    CountDownTimer bannerTimer;
    /**
     * Returns the shared instance, creating it on first use.
     */
    public static ChggManager getInstance() {
        if (instance == null) {
            instance = new ChggManager();
        }
        return instance;
    }
    /**
     * Written by the polling thread started in isqiantai(); true while this app's process is in
     * the foreground or visible.
     */
    boolean isqiantai;
    opNativeAd nativeAd;
    /**
     * Native banner currently shown; it is hidden before any replacement banner is created.
     */
    opNativeAd_banner nativeBannerAd;
    public ChggManager() {
        instance = this;
    }
    /**
     * Starts a thread whose loop never exits. It checks the clock continuously and re-reads the
     * process importance once at least 1000 ms have passed. It reads context, so activityInit must
     * have run first.
     */
    public void isqiantai(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                long qttime=System.currentTimeMillis();
                while (true) {
                    if ((System.currentTimeMillis()-qttime)>=1000){
                        qttime=System.currentTimeMillis();
                        // Finds this app's own process by matching its package name among the
                        // running processes.
                        ActivityManager activityManager = (ActivityManager)context.getSystemService(context.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningAppProcessInfo> procInfos =
                                activityManager.getRunningAppProcesses();
                        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : procInfos) {
                            if (runningAppProcessInfo.processName.equals(context.getPackageName())) {
                                // Anything less prominent than foreground or visible, such as a
                                // service or cached process, counts as not in front.
                                if (runningAppProcessInfo.importance !=
                                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                                        runningAppProcessInfo.importance !=
                                                ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                                    isqiantai=false;
                                }else {
                                    isqiantai=true;
                                }
                                // Only the process named after the package matters, so the scan
                                // stops at the first match.
                                break;
                            }
                        }
                    }

                }
            }
        }).start();
    }
    /**
     * Third banner stage, used in portrait after both native banners fail. It builds an SDK
     * BannerAd for bannerPosId_1 and adds its view straight to the Activity's content. Either
     * failure callback moves on to bannerAdPorit1.
     */
    public void bannerAdPorit(){

        Log.i(logTag, "=====oppo_ad_bannerPosId_1====+"+oppo_ad_bannerPosId_1);
        // Tears down the previous SDK banner, the native banner and the attached view, so only the
        // new banner remains on screen.
        if (mBannerAd != null){
            mBannerAd.destroyAd();
        }
        if (nativeBannerAd != null){
            nativeBannerAd.hidebanner();
        }
        if (adView != null){
            if (adView.getParent() != null){
                ((ViewGroup)adView.getParent()).removeView(adView);
            }
        }
        // 创建BannerAd实例
        mBannerAd = new BannerAd((Activity)context, oppo_ad_bannerPosId_1);
        // 设置监听
        mBannerAd.setAdListener(new IBannerAdListener() {
            // The show, close and click events are forwarded to bannerCallback only while a
            // listener is still held.
            @Override
            public void onAdShow() {
                Log.i(logTag, "++++++++++++++++onAdShow");
                if (bannerCallback != null) {
                    bannerCallback.onGgShow();
                }
            }

            @Override
            public void onAdReady() {
                Log.i(logTag, "++++++++++++++++onAdReady");
            }

            // Both failure overloads fall back to bannerAdPorit1; only this one also reports to
            // the listener and shows the debug message.
            @Override
            public void onAdFailed(String errMsg) {
                Log.i(logTag, "++++++++++++++++onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                if (bannerCallback != null) {
                    bannerCallback.onFailed(errMsg);
                }
                debugLog(errMsg);
                bannerAdPorit1();
            }

            @Override
            public void onAdClose() {
                Log.i(logTag, "++++++++++++++++onAdClose");
                if (bannerCallback != null) {
                    bannerCallback.onClose(false);
                }
            }

            @Override
            public void onAdClick() {
                Log.i(logTag, "++++++++++++++++onAdClick");
                if (bannerCallback != null) {
                    bannerCallback.onClick();
                }
                // Destroys the banner 2000 ms after a click; a Handler built with no arguments
                // posts to the looper of the thread delivering this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBannerAd.destroyAd();
                    }
                }, 2000);
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.i(logTag, "onAdFailed:errMsg=" + code + "," + msg);
                bannerAdPorit1();
            }
        });
        // The banner view is added to the content before loadAd is called, placed by BannerAD_Y.
        adView = mBannerAd.getAdView();
        if (adView != null) {
            bannerLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            if (BannerAD_Y == 0) {
                bannerLayoutParams.gravity = Gravity.TOP;
            } else {
                bannerLayoutParams.gravity = Gravity.BOTTOM;
            }
            ((Activity) context).addContentView(adView, bannerLayoutParams);
        }

        // 加载广告
        mBannerAd.loadAd();

    }
    /**
     * Last banner stage in portrait. It has the same set-up as bannerAdPorit but uses
     * bannerPosId_2_1, and its failure callbacks do not fall back further, so the banner chain
     * ends here.
     */
    public void bannerAdPorit1(){

        Log.i(logTag, "=====oppo_ad_bannerPosId_2_1====+"+oppo_ad_bannerPosId_2_1);
        if (mBannerAd != null){
            mBannerAd.destroyAd();
        }
        if (nativeBannerAd != null){
            nativeBannerAd.hidebanner();
        }
        if (adView != null){
            if (adView.getParent() != null){
                ((ViewGroup)adView.getParent()).removeView(adView);
            }
        }
        // 创建BannerAd实例
        mBannerAd = new BannerAd((Activity)context, oppo_ad_bannerPosId_2_1);
        // 设置监听
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.i(logTag, "++++++++++++++++onAdShow");
                if (bannerCallback != null) {
                    bannerCallback.onGgShow();
                }
            }

            @Override
            public void onAdReady() {
                Log.i(logTag, "++++++++++++++++onAdReady");
            }

            @Override
            public void onAdFailed(String errMsg) {
                Log.i(logTag, "++++++++++++++++onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                if (bannerCallback != null) {
                    bannerCallback.onFailed(errMsg);
                }
                debugLog(errMsg);
            }

            @Override
            public void onAdClose() {
                Log.i(logTag, "++++++++++++++++onAdClose");
                if (bannerCallback != null) {
                    bannerCallback.onClose(false);
                }
            }

            @Override
            public void onAdClick() {
                Log.i(logTag, "++++++++++++++++onAdClick");
                if (bannerCallback != null) {
                    bannerCallback.onClick();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBannerAd.destroyAd();
                    }
                }, 2000);
            }

            // This overload only logs; it neither reports to the listener nor starts another
            // stage.
            @Override
            public void onAdFailed(int code, String msg) {
                Log.i(logTag, "onAdFailed:errMsg=" + code + "," + msg);
            }
        });
        adView = mBannerAd.getAdView();
        if (adView != null) {
            bannerLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            if (BannerAD_Y == 0) {
                bannerLayoutParams.gravity = Gravity.TOP;
            } else {
                bannerLayoutParams.gravity = Gravity.BOTTOM;
            }
            ((Activity) context).addContentView(adView, bannerLayoutParams);
        }

        // 加载广告
        mBannerAd.loadAd();

    }
    /**
     * Landscape end of the banner chain; it has an empty body, so in landscape a request stops
     * after both native banner stages fail.
     */
    public void bannerAd(){


    }

    /**
     * Resolves a resource id by name within the application package; getIdentifier gives 0 when no
     * such resource exists, and Resources.getString then throws NotFoundException in appInit.
     */
    public int getResId(String resName, String type) {
        return appcon.getResources().getIdentifier(resName, type, appcon.getPackageName());
    }
    //在启动时(application),先初始化广告的ID-参数(appid,其他posid等等)
    @Override
    public void appInit(Application context) {
        // Stored first because getResId reads resources through appcon.
        this.appcon=context;
        System.out.println("===初始化===");
        // Each slot id comes from a string resource looked up by name, so every name used here
        // must exist in the app's resources.
        oppo_ad_appId=context.getResources().getString(getResId("OPPO_APPID","string"));
        oppo_ad_bannerPosId=context.getResources().getString(getResId("OPPO_BannerID","string"));
        oppo_ad_insertPosId=context.getResources().getString(getResId("OPPO_InsertADID","string"));
        oppo_ad_bannerPosId_1=context.getResources().getString(getResId("OPPO_BannerID_1","string"));
        oppo_ad_insertPosId_1=context.getResources().getString(getResId("OPPO_InsertADID_1","string"));

        oppo_ad_videoPosId=context.getResources().getString(getResId("OPPO_VIDEO_POS_ID","string"));
        oppo_ad_splashPoId=context.getResources().getString(getResId("OPPO_SPLASH_POS_ID","string"));
        // The resource must hold an integer string; otherwise Integer.valueOf throws
        // NumberFormatException before the remaining ids and the meta-data are read.
        BannerAD_Y=Integer.valueOf(context.getResources().getString(getResId("OPPO_BannerAD_Y","string")));
        System.out.println("oppo_ad_appId:" +
                oppo_ad_appId + "," +
                oppo_ad_appId + "," +
                oppo_ad_bannerPosId+ "," +
                oppo_ad_insertPosId+ "," +
                oppo_ad_videoPosId+ "," );
        oppo_ad_bannerPosId_2=context.getResources().getString(getResId("OPPO_BannerID_2","string"));
        oppo_ad_insertPosId_2=context.getResources().getString(getResId("OPPO_InsertADID_2","string"));
        oppo_ad_bannerPosId_2_1=context.getResources().getString(getResId("OPPO_BannerID_2_1","string"));
        oppo_ad_insertPosId_2_1=context.getResources().getString(getResId("OPPO_InsertADID_2_1","string"));

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt gives 0 for a missing key, replacing the default of 60, and
            // flushbanner divides by this value, so it must be nonzero. If the app declares no
            // meta-data, metaData is null and the catch below absorbs the exception, leaving both
            // values unchanged.
            bannerFlushtime=appInfo.metaData.getInt("bannerFlushtime");
            bannerJGTime=appInfo.metaData.getInt("bannerJGTime");

            System.out.println("===bannerFlushtime======" + bannerFlushtime);

            System.out.println("===bannerJGTime======" + bannerJGTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeAndroidPDialog();
    }


    //初始化sdk
    public void initSdk(){
        // Requires appInit to have run, since it passes the Application and the app id read there.
        System.out.println("===initSdk化===");
        System.out.println(oppo_ad_appId);
        // SDK debug mode is switched off.
        InitParams initParams = new InitParams.Builder()
                .setDebug(false)
                .build();
        MobAdManager.getInstance().init(appcon, oppo_ad_appId, initParams);
    }
    /**
     * Uses reflection on the framework class ActivityThread to set its mHiddenApiWarningShown
     * field to true for the current thread object, marking the hidden-API warning as already
     * shown. Any reflection failure is printed and ignored.
     */
    private void closeAndroidPDialog() {
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*onDestroy ：调用该接口清除已经占用的资源
     * */
    @Override
    public void onDestroy() {

        // Shuts down the SDK using the Activity stored by activityInit.
        MobAdManager.getInstance().exit(context);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onNewIntentInvoked(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

    /*
     * 该方法设置当前的actity
     * */
    @Override
    public void activityInit(Activity context) {
        // Must run before any ad call, since the show methods cast this field to Activity.
        this.context = context;
        System.out.println("=====init===");
        // Example: 1080 wide by 2340 high gives portrait (0), while equal sides give landscape
        // (1), because only a strictly taller screen counts as portrait.
        screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();
        if (screenHeight > screenWidth) {
            screenOrientation = 0;
            // 竖屏
        } else {
            // 横屏
            screenOrientation = 1;
        }
        // Each call restarts the refresh timer; the previous timer is cancelled inside
        // flushbanner.
        flushbanner();
    }

    /**
     * Runs a 24-hour CountDownTimer that ticks once a second, and every bannerFlushtime-th tick
     * re-requests the banner through dg with the current listener. Example: with bannerFlushtime
     * 30, ticks 30, 60 and 90 refresh the banner. Refreshes still pass the throttle in dg and stop
     * when the timer runs out.
     */
    public void flushbanner(){
        if (bannerTimer != null) {
            // Cancelling the old timer keeps two timers from counting into the same shared tick
            // count.
            bannerTimer.cancel();
        }
        bannerTimer = new CountDownTimer(1000*60*60*24, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                bannerStarFlushtime++;
                // bannerFlushtime is the divisor here, so it must be nonzero.
                if (bannerStarFlushtime%bannerFlushtime==0){
                    System.out.println("======flush=banner==");
                    dg(bannerCallback);
                }

            }

            @Override
            public void onFinish() {
            }
        }.start();
    }
    /*
     * 显示banner广告
     * */
    @Override
    public void dg(AdCallback callback) {
        // The listener is stored before the throttle check, so even a rejected call replaces the
        // listener that the refresh timer passes next.
        bannerCallback = callback;
        // Requests closer together than bannerJGTime seconds are dropped. Example: with
        // bannerJGTime 20 and the last accepted request at 100000 ms, a call at 115000 ms sees
        // 15000 < 20000 and returns, while one at 121000 ms proceeds and records 121000.
        if (System.currentTimeMillis() - bannerJGStartTime < (bannerJGTime * 1000)) {
            System.out.println("banner jiange shijian mei dao");
            return;
        }
        bannerJGStartTime = System.currentTimeMillis();
        System.out.println("oppo_ad_bannerPosId:" + oppo_ad_bannerPosId);
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                showNativeBanner();
            }
        });
    }
    // 显示原生banner广告
    public void showNativeBanner(){
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                // First banner stage, a native banner for bannerPosId. runOnUiThread runs its body
                // at once on the UI thread and posts it from any other thread, so the nested calls
                // still end on the UI thread. On failure the chain moves to showNativeBanner1.
                System.out.println("===oppo_ad_bannerPosId---"+oppo_ad_bannerPosId);
                // Hides the previous native banner and detaches any SDK banner view, so the new
                // banner replaces both.
                if (nativeBannerAd != null){
                    nativeBannerAd.hidebanner();
                }
                if (adView != null){
                    if (adView.getParent() != null){
                        ((ViewGroup)adView.getParent()).removeView(adView);
                    }
                }
                nativeBannerAd = new opNativeAd_banner(context, oppo_ad_bannerPosId, new AdCallback() {
                    @Override
                    public void onCompleteAward() {
                    }

                    @Override
                    public void onFailed(String msg) {
                        Log.i(logTag, "++++++++++++++++onAdFailed:errMsg=" + (msg != null ? msg : ""));

                        // Reports the failure once and drops the listener, so the fallback stages
                        // that follow do not notify the caller.
                        if (bannerCallback != null) {
                            bannerCallback.onFailed(msg);
                            bannerCallback = null;
                        }
                        showNativeBanner1();
                        debugLog(msg);
                    }

                    @Override
                    public void onClick() {
                        Log.i(logTag, "++++++++++++++++onAdClick");
                        if (bannerCallback != null) {
                            bannerCallback.onClick();
                        }
                    }

                    @Override
                    public void onClose(boolean isFinish) {
                        if (bannerCallback != null) {
                            bannerCallback.onClose(isFinish);
                            bannerCallback = null;
                        }
                        // Records when the banner closed.
                        jgestatime = System.currentTimeMillis();
                        Log.i(logTag, "++++++++++++++++onAdClose");
                    }

                    @Override
                    public void onGgShow() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bannerCallback != null) {
                                    bannerCallback.onGgShow();
                                }
                            }
                        });

                    }
                });

                nativeBannerAd.loadAd();

            }
        });}});

    }
    /**
     * Second banner stage, the same as showNativeBanner but for bannerPosId_2. On failure it picks
     * the next stage by orientation.
     */
    public void showNativeBanner1(){
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        System.out.println("===oppo_ad_bannerPosId_2---"+oppo_ad_bannerPosId_2);
                        if (nativeBannerAd != null){
                            nativeBannerAd.hidebanner();
                        }
                        if (adView != null){
                            if (adView.getParent() != null){
                                ((ViewGroup)adView.getParent()).removeView(adView);
                            }
                        }
                        nativeBannerAd = new opNativeAd_banner(context, oppo_ad_bannerPosId_2, new AdCallback() {
                            @Override
                            public void onCompleteAward() {
                            }

                            @Override
                            public void onFailed(String msg) {
                                Log.i(logTag, "++++++++++++++++onAdFailed:errMsg=" + (msg != null ? msg : ""));

                                if (bannerCallback != null) {
                                    bannerCallback.onFailed(msg);
                                    bannerCallback = null;
                                }
                                // Portrait (0) continues with bannerAdPorit and then
                                // bannerAdPorit1, while landscape (1) calls bannerAd, which does
                                // nothing.
                                if (screenOrientation == 0) {

                                    bannerAdPorit();

                                } else {

                                    bannerAd();

                                }
                                debugLog(msg);
                            }

                            @Override
                            public void onClick() {
                                Log.i(logTag, "++++++++++++++++onAdClick");
                                if (bannerCallback != null) {
                                    bannerCallback.onClick();
                                }
                            }

                            @Override
                            public void onClose(boolean isFinish) {
                                if (bannerCallback != null) {
                                    bannerCallback.onClose(isFinish);
                                    bannerCallback = null;
                                }
                                jgestatime = System.currentTimeMillis();
                                Log.i(logTag, "++++++++++++++++onAdClose");
                            }

                            @Override
                            public void onGgShow() {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (bannerCallback != null) {
                                            bannerCallback.onGgShow();
                                        }
                                    }
                                });

                            }
                        });

                        nativeBannerAd.loadAd();

                    }});}});

    }
    // 隐藏banner横幅广告
    public void hideBanner(){
        // Only the native banner is hidden; an SDK banner from bannerAdPorit or bannerAdPorit1
        // stays attached.
        if (nativeBannerAd != null){
            nativeBannerAd.hideBanner();
        }
    }
    /*
     * 显示插屏广告
     * */
    @Override
    public void jrd(AdCallback newCallback) {
        // Starts the interstitial chain: showNative (insertPosId), showNative2 (insertPosId_2),
        // then the SDK stages showInterstitialFallback (insertPosId_1) and
        // showInterstitialFallback2 (insertPosId_2_1). Only the last stage calls onFailed, so the
        // caller hears of a failure only when all four fail.
        this.callback = newCallback;
        System.out.println("oppo_ad_insertPosId:" + oppo_ad_insertPosId);
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        // Passes the field rather than newCallback, so if jrd is called again
                        // before this post runs, the newer listener is used.
                        showNative(callback);
                    }});

            }
        });

    }
    /**
     * Second interstitial stage, a native ad for insertPosId_2; on failure it keeps the listener
     * and hands it to the first SDK interstitial stage.
     */
    public void showNative2(AdCallback newCallback){
        System.out.println("showNative---0");
        callback = newCallback;
        nativeAd = new opNativeAd(context, oppo_ad_insertPosId_2, new AdCallback() {
            @Override
            public void onCompleteAward() {
            }

            @Override
            public void onFailed(String msg) {
                Log.i(logTag, "++++++++++++++++onAdFailed:errMsg=" + (msg != null ? msg : ""));

                // No onFailed here; the listener is carried into the next stage instead.
                showInterstitialFallback(callback);
                debugLog(msg);
            }

            @Override
            public void onClick() {
                Log.i(logTag, "++++++++++++++++onAdClick");
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onClose(boolean isFinish) {
                // Close is reported once, and clearing the listener afterwards makes later events
                // from this ad go nowhere.
                if (callback != null) {
                    callback.onClose(isFinish);
                    callback = null;
                }
                jgestatime = System.currentTimeMillis();
                Log.i(logTag, "++++++++++++++++onAdClose");
            }

            @Override
            public void onGgShow() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onGgShow();
                        }
                    }
                });

            }
        });

        nativeAd.loadAd();
    }
    /**
     * First interstitial stage, a native ad for insertPosId; unlike the banner stages, it neither
     * reports nor clears the listener on failure but passes it on to showNative2.
     */
    public void showNative(AdCallback newCallback){
        System.out.println("showNative---0");
        callback=newCallback;
            nativeAd = new opNativeAd(context, oppo_ad_insertPosId, new AdCallback() {
                @Override
                public void onCompleteAward() {
                }

                @Override
                public void onFailed(String msg) {
                    Log.i(logTag, "++++++++++++++++onAdFailed:errMsg=" + (msg != null ? msg : ""));

                    showNative2(callback);
                    debugLog(msg);
                }

                @Override
                public void onClick() {
                    Log.i(logTag, "++++++++++++++++onAdClick");
                    if (callback != null){
                        callback.onClick();
                    }
                }

                @Override
                public void onClose(boolean isFinish) {
                    if (callback != null){
                        callback.onClose(isFinish);
                        callback=null;
                    }
                    jgestatime=System.currentTimeMillis();
                    Log.i(logTag, "++++++++++++++++onAdClose");
                }

                @Override
                public void onGgShow() {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null){
                                callback.onGgShow();
                            }
                        }
                    });

                }
            });

            nativeAd.loadAd();

    }
    /**
     * Shows the message as a long Toast when getGDOpen() returns 1 and otherwise prints it; the
     * Toast needs context to be set and a thread with a Looper.
     */
    public void debugLog(String str) {
        if (opctValueDeal.getInstance().getGDOpen() == 1) {
            Toast.makeText(context, str, Toast.LENGTH_LONG).show();
        } else {
            System.out.println(str);
        }
    }
    /**
     * Third interstitial stage using an SDK InterstitialAd for insertPosId_1. Either failure
     * overload moves to showInterstitialFallback2.
     */
    public void showInterstitialFallback(AdCallback newCallback){
        this.callback = newCallback;
        System.out.println("oppo_ad_insertPosId_1:" + oppo_ad_insertPosId_1);
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                mInterstitialAd = new InterstitialAd((Activity) context, oppo_ad_insertPosId_1);
                mInterstitialAd.setAdListener(new IInterstitialAdListener() {
                    @Override
                    public void onAdShow() {
                        Log.i(logTag, "++++++++++++++++onAdShow");
                        if (callback != null) {
                            callback.onGgShow();
                        }
                    }

                    @Override
                    public void onAdReady() {
                        Log.i(logTag, "++++++++++++++++onAdReady");
                        // The ad is shown as soon as it is ready, with no separate show call from
                        // the caller.
                        mInterstitialAd.showAd();
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        Log.i(logTag, "onAdFailed:errMsg=" + errMsg);
                        showInterstitialFallback2(callback);
                    }

                    @Override
                    public void onAdClose() {
                        if (callback != null) {
                            callback.onClose(false);
                            callback = null;
                        }
                        Log.i(logTag, "++++++++++++++++onAdClose");
                        jgestatime = System.currentTimeMillis();
                    }

                    // A click reports both onClick and onCompleteAward, so for the SDK
                    // interstitials a click also counts as completion.
                    @Override
                    public void onAdClick() {
                        Log.i(logTag, "++++++++++++++++onAdClick");
                        if (callback != null) {
                            callback.onClick();
                        }
                        if (callback != null) {
                            callback.onCompleteAward();
                        }
                    }

                    @Override
                    public void onAdFailed(int code, String msg) {
                        Log.i(logTag, "onAdFailed:errMsg=" + code + "," + msg);
                        showInterstitialFallback2(callback);
                    }
                });
                // 加载广告
                mInterstitialAd.loadAd();
            }
        });
    }

    /**
     * Last interstitial stage, for insertPosId_2_1; with no further fallback, both failure
     * overloads report onFailed and clear the listener.
     */
    public void showInterstitialFallback2(AdCallback newCallback){
        this.callback = newCallback;
        System.out.println("oppo_ad_insertPosId_2_1:" + oppo_ad_insertPosId_2_1);
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                mInterstitialAd = new InterstitialAd((Activity) context, oppo_ad_insertPosId_2_1);
                mInterstitialAd.setAdListener(new IInterstitialAdListener() {
                    @Override
                    public void onAdShow() {
                        Log.i(logTag, "++++++++++++++++onAdShow");
                        if (callback != null) {
                            callback.onGgShow();
                        }
                    }

                    @Override
                    public void onAdReady() {
                        Log.i(logTag, "++++++++++++++++onAdReady");
                        mInterstitialAd.showAd();
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        Log.i(logTag, "onAdFailed:errMsg=" + errMsg);
                        if (callback != null) {
                            callback.onFailed(errMsg);
                            callback = null;
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (callback != null) {
                            callback.onClose(false);
                            callback = null;
                        }
                        Log.i(logTag, "++++++++++++++++onAdClose");
                        jgestatime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdClick() {
                        Log.i(logTag, "++++++++++++++++onAdClick");
                        if (callback != null) {
                            callback.onClick();
                        }
                        if (callback != null) {
                            callback.onCompleteAward();
                        }
                    }

                    @Override
                    public void onAdFailed(int code, String msg) {
                        Log.i(logTag, "onAdFailed:errMsg=" + code + "," + msg);
                        if (callback != null) {
                            callback.onFailed(msg);
                            callback = null;
                        }
                    }
                });
                // 加载广告
                mInterstitialAd.loadAd();
            }
        });
    }
    @Override
    public void yodimua(AdCallback vcbl) {
        // Loads a rewarded video for videoPosId and shows it as soon as loading succeeds; vcbl is
        // captured per request rather than stored in a field. Completion sets videofinish and
        // fires onCompleteAward, and closing reports onClose with that flag.
        System.out.println("VIDEO_POS_ID:"+oppo_ad_videoPosId);
        mRewardVideoAd = new RewardVideoAd(context, oppo_ad_videoPosId, new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                mRewardVideoAd.showAd();
                if (vcbl != null){
                    vcbl.onGgShow();
                }
                // Reset on each successful load, so a true left by an earlier video does not carry
                // into this one.
                videofinish=false;
            }

            //广告加载失败
            @Override
            public void onAdFailed(String errMsg) {
                vcbl.onFailed(errMsg);
                debugLog(errMsg);
            }
            @Override
            public void onAdFailed(int code, String msg) {
                Log.i(logTag, "onAdFailed:errMsg=" + code + "," + msg);
                if (vcbl != null) {
                    vcbl.onFailed(msg);
                }
                debugLog( "onAdFailed:errMsg=" + code + "," + msg);
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onVideoPlayComplete() {
                videofinish =true;
                if (vcbl != null) {
                    vcbl.onCompleteAward();
                }

                System.out.println("===========onVideoPlayComplete==");

            }

            @Override
            public void onVideoPlayError(String errMsg) { // 错误信息
                if (vcbl != null) {
                    vcbl.onFailed(errMsg);
                }
                Log.i(logTag, "onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                debugLog(errMsg);
            }

            @Override
            public void onVideoPlayClose(long playTime) { //此处返回视频播放时长
                System.out.println("===========reward==");
                if (vcbl != null) {
                    // Example: if the user closes halfway, videofinish is still false and
                    // onClose(false) follows; after a full play onVideoPlayComplete has set it,
                    // giving onClose(true).
                    vcbl.onClose(videofinish);
                }
            }

            @Override
            public void onAdClick(long playTime) { // 此处返回视频点击时间
                vcbl.onClick();
            }

            @Override
            public void onReward(Object... args) {
            }

            @Override
            public void onLandingPageOpen() { //落地页打开

            }

            @Override
            public void onLandingPageClose() { //落地页关闭

            }
        });

        // Loading uses a fetch timeout of 3000 set through the SDK's params builder.
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000)
                .build();
        mRewardVideoAd.loadAd(rewardVideoAdParams);

    }

    /**
     * This hook, along with the native interstitial and splash hooks below, has an empty body, and
     * isSpingReady always returns true.
     */
    @Override
    public void nativeCpingObg(AdCallback cgl) {

    }

    @Override
    public void hideNativeCpingObg() {

    }

    @Override
    public void hideHengfObg() {
        // Delegates to hideBanner, which hides only the native banner.
        hideBanner();
    }

    @Override
    public void fsSpingObj(AdCallback cgl) {

    }

    @Override
    public void preloadSping() {

    }

    @Override
    public boolean isSpingReady() {
        return true;
    }
}
