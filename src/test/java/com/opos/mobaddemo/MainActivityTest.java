/*
 * Starts MainActivity under Robolectric and holds the helpers the other test classes share.
 * startAndAgree ticks the consent box on the latest dialog and presses the positive button.
 * Refusing finishes the activity. Agreeing closes the dialog, and the banner appears only once the
 * main looper's clock has moved on by bannerFlushtime seconds.
 */
package com.opos.mobaddemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvato.McSdkManager;
import com.obvato.McUIManager;
import com.obvato.m.ChggManager;
import com.obvato.m.opctValueDeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    //启动MainActivity(单例先清空), 返回它; 同意对话框在 ShadowDialog.getLatestDialog()
    public static MainActivity start() {
        // Clearing these before the activity is built makes it create new managers instead of
        // reusing ones that an earlier test left set.
        ChggManager.instance = null;
        opctValueDeal.instance = null;
        McSdkManager.instance = null;
        McUIManager.instance = null;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    //启动并同意, 广告随之启动
    public static MainActivity startAndAgree() {
        MainActivity act = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) tagged(dialog, "agree_CheckBox")).setChecked(true);
        tagged(dialog, "positive_sdk").performClick();
        return act;
    }

    public static View tagged(Dialog dialog, String tag) {
        // Views are looked up by tag in the dialog's decor view; findViewWithTag gives null when
        // no view carries the tag.
        return dialog.getWindow().getDecorView().findViewWithTag(tag);
    }

    @Test
    public void consentDialogShowsAndRefusingFinishes() {
        MainActivity act = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tagged(dialog, "negtive_sdk").performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void agreeingStartsTheTimedBanner() {
        MainActivity act = startAndAgree();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(act.isFinishing());
        View content = act.findViewById(android.R.id.content);
        assertTrue(content.findViewById(R.id.title_tv) == null);

        // Advancing the main looper's clock by bannerFlushtime seconds runs the delayed banner
        // task, whose title names the banner id from resources.
        ShadowLooper.idleMainLooper(ChggManager.getInstance().bannerFlushtime, TimeUnit.SECONDS);
        TextView title = content.findViewById(R.id.title_tv);
        assertEquals("广告 " + act.getString(R.string.OPPO_BannerID), title.getText().toString());
    }
}
