package com.zalrobex.weplansdk

import android.content.Context

interface UsageKpiSettings

/**
 * One object serves as both the repository and its settings.
 */
interface UsageKpiRepository : UsageKpiSettings

object UsageKpiRepositoryFactory {
    fun create(context: Context): UsageKpiRepository = object : UsageKpiRepository {}
}
