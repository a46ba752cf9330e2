package com.zalrobex.weplansdk

import android.content.Context

interface WebKpiSettings

/**
 * One object serves as both the repository and its settings.
 */
interface WebKpiRepository : WebKpiSettings

object WebKpiRepositoryFactory {
    fun create(context: Context, sdkPreferences: SdkPreferences): WebKpiRepository = object : WebKpiRepository {}
}
