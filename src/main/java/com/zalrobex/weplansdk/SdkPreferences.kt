/*
 * Each create call returns a new SdkPreferences object with no members.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface SdkPreferences

object SdkPreferencesFactory {
    fun create(context: Context): SdkPreferences = object : SdkPreferences {}
}
