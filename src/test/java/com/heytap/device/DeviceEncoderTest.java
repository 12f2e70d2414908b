package com.heytap.device;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceEncoderTest {
    @Test
    public void encodeRouteDataJoinsFieldsInOrder() {
        String encoded = DeviceEncoder.encodeRouteData("tok", "id7", "10.0.0.2", "OPPO");
        String decoded = new String(Base64.decode(encoded, Base64.NO_WRAP));
        assertEquals("1\u000110.0.0.2\u0001tok\u0001" + Build.MODEL + "\u0001" + Build.BRAND + "\u0001id7\u0001OPPO", decoded);
    }
}
