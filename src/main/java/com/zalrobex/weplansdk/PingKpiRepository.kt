package com.zalrobex.weplansdk

import android.content.Context

interface PingKpiSettings

/**
 * One object serves as both the repository and its settings.
 */
interface PingKpiRepository : PingKpiSettings

object PingKpiRepositoryFactory {
    fun create(context: Context): PingKpiRepository = object : PingKpiRepository {}
}
