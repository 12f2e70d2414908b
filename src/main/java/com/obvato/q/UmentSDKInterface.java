/*
 * Initialized with a Context, then receives pause and resume notifications and named events.
 */
package com.obvato.q;

import android.content.Context;

public interface UmentSDKInterface {
    public void init(Context context);
    public void onPause();
    public void onResume() ;
    public void onEvent(String name);
    public void onEventValue(String name);

}
