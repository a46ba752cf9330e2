package com.zalrobex.weplansdk

import android.os.Build

/**
 * Which cell data the running Android version offers.
 */
object SdkVersion {

    /**
     * NR cells arrive with Android 10.
     */
    fun isNrSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * LTE, WCDMA and GSM identities carry their channel numbers from Android 7.
     */
    fun isLegacyCellSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}
