package com.zalrobex.weplansdk

import android.content.Context

interface AppStatsKpiSettings

/**
 * One object serves as both the repository and its settings.
 */
interface AppStatsKpiRepository : AppStatsKpiSettings

object AppStatsKpiRepositoryFactory {
    fun create(context: Context, sdkPreferences: SdkPreferences): AppStatsKpiRepository = object : AppStatsKpiRepository {}
}
