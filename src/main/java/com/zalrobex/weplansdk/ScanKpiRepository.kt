package com.zalrobex.weplansdk

import android.content.Context

interface ScanKpiSettings

/**
 * One object serves as both the repository and its settings.
 */
interface ScanKpiRepository : ScanKpiSettings

object ScanKpiRepositoryFactory {
    fun create(context: Context): ScanKpiRepository = object : ScanKpiRepository {}
}
