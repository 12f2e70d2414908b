/*
 * Mirrors the Android Activity lifecycle callbacks, so an implementation can be driven from the
 * host activity's matching overrides.
 */
package com.obvato.q;

import android.content.Intent;

public interface BSDKinterface {
  public void onResume() ;
  public void onPause() ;
  public void onStop() ;
  public void onNewIntentInvoked(Intent intent);
  public void onStart();
  public void onDestroy() ;
  public void onActivityResult(int requestCode, int resultCode, Intent data);
  public void onRestart();
}
