/*
 * Checks how the realNum preference is parsed, and how its GD value decides whether debugLog also
 * shows a toast.
 */
package com.obvato.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.opos.mobaddemo.MainActivity;
import com.opos.mobaddemo.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class opctValueDealTest {

    @Test
    public void realNumFlagsDecideHowDebugLogShows() {
        MainActivity act = MainActivityTest.startAndAgree();
        opctValueDeal deal = opctValueDeal.getInstance();
        assertEquals(0, deal.getGDOpen());
        ChggManager.getInstance().debugLog("只打印");
        assertNull(ShadowToast.getLatestToast());

        // In "12GD1GG3" the value after GD becomes getGDOpen 1 and the value after GG becomes
        // getGGType 3; init is called again so that the stored string is read.
        act.getSharedPreferences(act.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("realNum", "12GD1GG3").commit();
        deal.init(act);
        assertEquals(1, deal.getGDOpen());
        assertEquals(3, deal.getGGType());
        ChggManager.getInstance().debugLog("显示Toast");
        assertEquals("显示Toast", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getUmNumeLenCountsLeadingDigits() {
        opctValueDeal deal = new opctValueDeal();
        // Counting stops at the first non-digit, so a string of digits gives its full length and
        // an empty one gives 0.
        assertEquals(3, deal.getUmNumeLen("123GD1"));
        assertEquals(4, deal.getUmNumeLen("2024"));
        assertEquals(0, deal.getUmNumeLen("GD1"));
        assertEquals(0, deal.getUmNumeLen(""));
    }
}
