/*
 * The channel is stored in McSdkManager before opctValueDeal.init and ChggManager.appInit run.
 * ChggManager.initSdk and then activityInit run only from the dialog's positive button. Declining
 * finishes the activity without calling either. onDestroy passes teardown to ChggManager.
 */
package com.opos.mobaddemo;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.obvato.McSdkManager;
import com.obvato.m.ChggManager;
import com.obvato.m.opctValueDeal;
import com.obvato.vdswtggzk.CommonDialog2;

//游戏的Activity: 读取渠道, 初始化广告参数, 同意隐私政策后启动广告
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // With no meta-data block, metaData is null and the resulting exception is caught,
            // leaving the channel "". A missing key stores null.
            McSdkManager.getInstance().umChannel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        opctValueDeal.getInstance().init(this);
        ChggManager.getInstance().appInit(getApplication());

        // The dialog is final so the anonymous listener can dismiss it.
        final CommonDialog2 dialog = new CommonDialog2(this);
        dialog.setOnClickBottomListener(new CommonDialog2.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                ChggManager.getInstance().initSdk();
                // MainActivity.this is required here because a plain this would be the listener
                // object.
                ChggManager.getInstance().activityInit(MainActivity.this);
            }

            @Override
            public void onNegtiveClick() {
                finish();
            }
        });
        // The dialog is shown on every onCreate, so a recreated activity asks again.
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs whether or not the positive button ever started the SDK.
        ChggManager.getInstance().onDestroy();
    }
}
