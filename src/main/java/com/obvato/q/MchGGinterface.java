/*
 * Extends the lifecycle contract with Application and Activity setup; five methods take an
 * AdCallback for reporting events, and the rest hide, preload or query readiness.
 */
package com.obvato.q;

import android.app.Activity;
import android.app.Application;

public interface MchGGinterface extends BSDKinterface{
    public void appInit(Application app);
    public void activityInit(Activity act);
    public void dg(AdCallback lis);
    public void hideHengfObg();
    public void hideNativeCpingObg();
    public void jrd(AdCallback lis);
    public void nativeCpingObg(AdCallback lisCp);
    public boolean isSpingReady();
    public void fsSpingObj(AdCallback lisFS);
    public void preloadSping();
    public void yodimua(AdCallback lis);

}
