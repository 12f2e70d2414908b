/*
 * Tests the consent dialog and its two variants by finding child views through their tags and
 * recording the bottom listener's calls in clicks. The tests cover how the agree check box gates
 * the positive button, the Check_Agree setting read from an asset file, the refuse label for each
 * channel, the setters, the links inside the agreement text, and the images the variants use. Each
 * test first starts a fresh activity, which also resets McSdkManager.instance.
 */
package com.obvato.vdswtggzk;

import static com.opos.mobaddemo.MainActivityTest.tagged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvato.McSdkManager;
import com.opos.mobaddemo.MainActivity;
import com.opos.mobaddemo.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialog2Test {
    MainActivity act;
    final List<String> clicks = new ArrayList<>();

    @Before
    public void start() {
        act = MainActivityTest.start();
    }

    /**
     * The listener is set before show, so every later button press is recorded in clicks in the
     * order it happens.
     */
    CommonDialog2 show(CommonDialog2 dialog) {
        dialog.setOnClickBottomListener(new CommonDialog2.OnClickBottomListener() {
            public void onPositiveClick() {
                clicks.add("positive");
            }

            public void onNegtiveClick() {
                clicks.add("negtive");
            }
        });
        dialog.show();
        return dialog;
    }

    static String text(Dialog dialog, String tag) {
        return ((TextView) tagged(dialog, tag)).getText().toString();
    }

    static void clickLink(Dialog dialog, String link) {
        TextView agree = (TextView) tagged(dialog, "agree_text");
        Spanned spanned = (Spanned) agree.getText();
        // A span is clicked only when it starts where the link text first appears; if the text is
        // absent, indexOf gives -1 and nothing is clicked.
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.toString().indexOf(link) == spanned.getSpanStart(span)) {
                span.onClick(agree);
            }
        }
    }

    @Test
    public void agreeNeedsTheTickedBoxAndRefuseCallsNegtive() {
        CommonDialog2 dialog = show(new CommonDialog2(act));
        CheckBox box = (CheckBox) tagged(dialog, "agree_CheckBox");
        assertEquals(View.VISIBLE, box.getVisibility());
        assertFalse(box.isChecked());

        tagged(dialog, "positive_sdk").performClick();
        // While the box is unticked, the positive button only shows a toast naming the default
        // game word, and the listener gets nothing.
        assertEquals("您需要勾选同意才能进入游戏", ShadowToast.getTextOfLatestToast());
        dialog.setDialogGameType("冒险");
        tagged(dialog, "positive_sdk").performClick();
        assertEquals("您需要勾选同意才能进入冒险", ShadowToast.getTextOfLatestToast());
        assertTrue(clicks.isEmpty());

        box.setChecked(true);
        tagged(dialog, "positive_sdk").performClick();
        tagged(dialog, "negtive_sdk").performClick();
        assertEquals(List.of("positive", "negtive"), clicks);
    }

    @Test
    public void checkAgreeZeroHidesAndTicksTheBox() {
        // The replaced instance makes getAssetFile return a Check_Agree value of 0. That hides the
        // box and ticks it, so positive goes through at once.
        McSdkManager.instance = new McSdkManager() {
            @Override
            public String getAssetFile(Context context, String name) {
                return "Check_Agree<string>0</string>";
            }
        };
        CommonDialog2 dialog = show(new CommonDialog2(act));
        CheckBox box = (CheckBox) tagged(dialog, "agree_CheckBox");
        assertEquals(View.GONE, box.getVisibility());
        assertTrue(box.isChecked());
        tagged(dialog, "positive_sdk").performClick();
        assertEquals(List.of("positive"), clicks);
    }

    @Test
    public void refuseLabelFollowsTheChannel() {
        String[][] cases = {{"XM_mi", "退出"}, {"OPPO", "拒绝"}, {"VIVO", "不同意"}};
        for (String[] c : cases) {
            // umChannel is set before each new dialog is built and shown, and that dialog's refuse
            // label then follows the channel.
            McSdkManager.getInstance().umChannel = c[0];
            assertEquals(c[1], text(show(new CommonDialog2(act)), "negtive_sdk"));
        }
    }

    @Test
    public void settersShowInTheDialog() {
        CommonDialog2 dialog = new CommonDialog2(act);
        // With nothing set, the title and image are hidden and the positive button keeps its
        // default text.
        assertEquals(View.GONE, tagged(show(dialog), "title_sdk").getVisibility());
        assertEquals("同意并继续", text(dialog, "positive_sdk"));
        assertEquals(View.GONE, tagged(dialog, "image_sdk").getVisibility());

        dialog.setTitle("标题").setMessage("内容").setPositive("好").setNegtive("不")
                .setImageResId(android.R.drawable.ic_dialog_info).setSingle(true);
        dialog.show();
        assertEquals("标题", text(dialog, "title_sdk"));
        assertEquals(View.VISIBLE, tagged(dialog, "title_sdk").getVisibility());
        assertEquals("内容", text(dialog, "message_sdk"));
        assertEquals("好", text(dialog, "positive_sdk"));
        assertEquals("不", text(dialog, "negtive_sdk"));
        assertEquals(View.VISIBLE, tagged(dialog, "image_sdk").getVisibility());
        assertEquals(View.GONE, tagged(dialog, "negtive_sdk").getVisibility());
        assertEquals(View.GONE, tagged(dialog, "column_line_sdk").getVisibility());
    }

    @Test
    public void agreeTextLinksOpenThePolicyAndTheAgreement() {
        CommonDialog2 dialog = show(new CommonDialog2(act));
        clickLink(dialog, "《隐私政策》");
        assertEquals("https://www.example.com/privacy.html",
                shadowOf(act).getNextStartedActivity().getDataString());
        clickLink(dialog, "《用户服务协议》");
        assertEquals("https://www.example.com/agreement.html",
                shadowOf(act).getNextStartedActivity().getDataString());
    }

    @Test
    public void dialog2_1ShowsTheLogoTitle() {
        CommonDialog2_1 dialog = new CommonDialog2_1(act);
        dialog.show();
        BitmapDrawable logo = (BitmapDrawable) tagged(dialog, "title_image").getBackground();
        // The first variant draws a logo bitmap 400 pixels wide as the title background.
        assertEquals(400, logo.getBitmap().getWidth());
        assertEquals("同意", text(dialog, "positive_sdk"));
    }

    @Test
    public void dialog2_2UsesTheAgreeImageWhenNoPositiveText() {
        CommonDialog2_2 dialog = new CommonDialog2_2(act);
        dialog.show();
        BitmapDrawable agree = (BitmapDrawable) tagged(dialog, "positive_sdk").getBackground();
        // Without positive text, the second variant shows a 240-pixel-wide image behind an empty
        // button label.
        assertEquals(240, agree.getBitmap().getWidth());
        assertEquals("", text(dialog, "positive_sdk"));
    }
}
