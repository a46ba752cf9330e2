package com.zalrobex.weplansdk

import android.content.Context

interface TraceKpiSettings

/**
 * One object serves as both the repository and its settings.
 */
interface TraceKpiRepository : TraceKpiSettings

class DefaultTraceKpiRepository(context: Context, sdkPreferences: SdkPreferences) : TraceKpiRepository
