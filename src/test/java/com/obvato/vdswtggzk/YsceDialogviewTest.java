/*
 * Tests a consent view that draws its own buttons and maps touches against a design size: 720 by
 * 1080 in portrait, 1280 by 720 in landscape. show attaches the view through McUIManager with a
 * callback that counts agreements. tap sends only an ACTION_UP, which is enough to trigger a
 * button, so refusing, opening the policy, tapping the background and agreeing can each be checked
 * by its effect.
 */
package com.obvato.vdswtggzk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obvato.McUIManager;
import com.obvato.ui.Callback;
import com.opos.mobaddemo.MainActivity;
import com.opos.mobaddemo.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YsceDialogviewTest {
    MainActivity act;
    YsceDialogview view;
    int agreed;

    void show() {
        act = MainActivityTest.start();
        view = new YsceDialogview(act, new Callback() {
            public void doCallBack() {
                agreed++;
            }
        });
        McUIManager.getInstance().Showdialogview(act, view);
        // Runs the queued main-thread work so the view is in place with a size before a test reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    //在设计尺寸(w x h)下的点(x, y)处点击
    void tap(int x, int y, int w, int h) {
        long now = SystemClock.uptimeMillis();
        // For example, tap(560, 730, 720, 1080) on a 1440 by 2160 view lands at (1120, 1460).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                x * view.getWidth() / (float) w, y * view.getHeight() / (float) h, 0));
    }

    @Test
    public void portraitButtonsActOnTap() {
        show();
        View content = act.findViewById(android.R.id.content);
        assertSame(content, view.getParent());
        assertTrue(view.getWidth() > 0);

        // Refusing shows a toast but keeps the view attached and does not call back.
        tap(160, 730, 720, 1080);//拒绝
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        assertSame(content, view.getParent());

        tap(360, 611, 720, 1080);//隐私政策
        assertEquals("https://www.example.com/privacy.html",
                shadowOf(act).getNextStartedActivity().getDataString());

        tap(360, 400, 720, 1080);//背景
        assertEquals(0, agreed);
        assertSame(content, view.getParent());

        tap(560, 730, 720, 1080);//同意
        assertNull(view.getParent());
        assertEquals(1, agreed);
    }

    /**
     * Native graphics mode is needed so that drawing fills real pixels that getPixel can read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsTheButtonsScaledToTheView() {
        show();
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap shot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        assertEquals(0xFFFFFFFF, shot.getPixel(100 * w / 720, 300 * h / 1080));//背景
        assertEquals(0xFF2E7D32, shot.getPixel(490 * w / 720, 730 * h / 1080));//同意(字的左边)
        // The sample points use the same scaling as tap, and a pixel outside the drawn buttons
        // stays fully transparent.
        assertEquals(0, shot.getPixel(20 * w / 720, 20 * h / 1080));//按钮之外
    }

    @Test
    public void landscapeLaysOutFor1280x720() {
        // The qualifier is set before show, so the view lays out for landscape from the start.
        RuntimeEnvironment.setQualifiers("+land");
        show();
        tap(560, 730, 720, 1080);//竖屏同意的位置在横屏下是背景外
        assertEquals(0, agreed);
        tap(880, 500, 1280, 720);//同意
        assertNull(view.getParent());
        assertEquals(1, agreed);
    }
}
