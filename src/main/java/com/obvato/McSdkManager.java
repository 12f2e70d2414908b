/*
 * Lazily created singleton that keeps the channel name and opens the privacy-policy and
 * user-agreement pages. openUrl reads config.txt from assets with getAssetFile, cuts out the text
 * between <string> and </string> that follows the given key with getStr, and hands it to an
 * ACTION_VIEW intent.
 */
package com.obvato;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class McSdkManager {
    public static McSdkManager instance;
    /**
     * MainActivity.onCreate overwrites this from the UMENG_CHANNEL meta-data. It stays "" if that
     * lookup throws, and becomes null if the key is absent.
     */
    public String umChannel = "";//渠道名

    public static McSdkManager getInstance() {
        if (instance == null) {
            instance = new McSdkManager();
        }
        return instance;
    }

    //读取assets中的文本文件, 读不到返回""
    public String getAssetFile(Context context, String name) {
        try {
            InputStream is = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = is.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            is.close();
            // The whole byte buffer is decoded only after all reads finish, so a multi-byte UTF-8
            // character split across two 1024-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //取src中key之后start与end之间的文字, 没有返回""
    public String getStr(String src, String key, String start, String end) {
        int k = src.indexOf(key);
        if (k == -1) {
            return "";
        }
        // The search for start begins after the key. For example, src "K<s>ab</s>" with key "K",
        // start "<s>" and end "</s>" gives k=0 and s=1, then s=4 and e=6, and the result is "ab".
        int s = src.indexOf(start, k + key.length());
        if (s == -1) {
            return "";
        }
        s += start.length();
        int e = src.indexOf(end, s);
        if (e == -1) {
            return "";
        }
        return src.substring(s, e);
    }

    //隐私政策
    public void ysxy(Context context) {
        openUrl(context, "Privacy_Url");
    }

    //用户协议
    public void yhxy(Context context) {
        openUrl(context, "Agreement_Url");
    }

    void openUrl(Context context, String key) {
        // config.txt is read and parsed again on each call; nothing is cached.
        String url = getStr(getAssetFile(context, "config.txt"), key, "<string>", "</string>");
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
