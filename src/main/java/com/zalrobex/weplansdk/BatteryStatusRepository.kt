/*
 * Creates the battery-status repository as an empty anonymous object on each call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface BatteryStatusRepository

object BatteryStatusRepositoryFactory {
    fun create(context: Context): BatteryStatusRepository = object : BatteryStatusRepository {}
}
