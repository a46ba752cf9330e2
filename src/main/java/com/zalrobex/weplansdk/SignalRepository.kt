/*
 * Each create call returns a new SignalRepository object with no members.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface SignalRepository

object SignalRepositoryFactory {
    fun create(context: Context, sdkPreferences: SdkPreferences): SignalRepository = object : SignalRepository {}
}
