// OPPO广告SDK(com.heytap.msp.mobad.api)的替身: 没有仓库提供该SDK, 这里只有本项目调用的成员。
package com.heytap.msp.mobad.api;

import android.content.Context;

public class MobAdManager {
    static MobAdManager instance;
    public String appId;

    public static MobAdManager getInstance() {
        if (instance == null) {
            instance = new MobAdManager();
        }
        return instance;
    }

    /**
     * Only stores appId; the real SDK also initializes its ad service.
     */
    public void init(Context context, String appId, InitParams params) {
        this.appId = appId;
    }

    public void exit(Context context) {
        appId = null;
    }
}
