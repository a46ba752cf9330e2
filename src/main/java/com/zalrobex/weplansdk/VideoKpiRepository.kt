package com.zalrobex.weplansdk

import android.content.Context

interface VideoKpiSettings

/**
 * One object serves as both the repository and its settings.
 */
interface VideoKpiRepository : VideoKpiSettings

class DefaultVideoKpiRepository(context: Context, sdkPreferences: SdkPreferences) : VideoKpiRepository
