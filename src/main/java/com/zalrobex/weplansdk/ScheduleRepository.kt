/*
 * Each create call returns a new ScheduleRepository object with no members.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface ScheduleRepository

object ScheduleRepositoryFactory {
    fun create(context: Context, sdkPreferences: SdkPreferences): ScheduleRepository = object : ScheduleRepository {}
}
