/*
 * Creates the app-usage repository as an empty anonymous object per call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface AppUsageRepository

object AppUsageRepositoryFactory {
    fun create(context: Context): AppUsageRepository = object : AppUsageRepository {}
}
