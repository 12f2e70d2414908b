/*
 * Static helper that reads a string setting from the preferences file named after the package.
 */
package com.obvato.util;

import android.content.Context;

public class SPUtil {
    //读取应用SharedPreferences中的字符串, 未设置时返回def
    public static String getValue(Context context, String key, String def) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, def);
    }
}
