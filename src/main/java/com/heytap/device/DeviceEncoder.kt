package com.heytap.device

import android.os.Build
import android.util.Base64

object DeviceEncoder {

    /**
     * Joins the version marker, the given values and the device model and brand
     * with \u0001 separators and returns the result Base64 encoded without line wraps.
     */
    @JvmStatic
    fun encodeRouteData(
        token: String?,
        ident: String?,
        ipAddr: String?,
        channelName: String?
    ): String {
        val deviceModel = Build.MODEL
        val deviceBrand = Build.BRAND
        val rawData = buildString {
            append("1").append("\u0001")
            append(ipAddr).append("\u0001")
            append(token).append("\u0001")
            append(deviceModel).append("\u0001")
            append(deviceBrand).append("\u0001")
            append(ident).append("\u0001")
            append(channelName)
        }

        return Base64.encodeToString(rawData.toByteArray(), Base64.NO_WRAP)
    }
}
