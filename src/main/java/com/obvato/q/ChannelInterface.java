/*
 * Adds Application and Activity setup plus payment, exit and query calls, whose results come back
 * through listener callbacks.
 */
package com.obvato.q;

import android.app.Activity;
import android.app.Application;

public interface ChannelInterface extends BSDKinterface {
    public void appInit(Application app);
    public void activityInit(Activity act);
    public void mcpay(int mo, float amo, String desc, PayListener pay);
    public void exit(ExitListener payListener);
    public void doQuery(PayListener payListener);
    public void more();
}
