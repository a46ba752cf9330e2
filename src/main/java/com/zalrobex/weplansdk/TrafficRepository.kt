/*
 * Each create call returns a new TrafficRepository object with no members.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface TrafficRepository

object TrafficRepositoryFactory {
    fun create(context: Context, sdkPreferences: SdkPreferences): TrafficRepository = object : TrafficRepository {}
}
