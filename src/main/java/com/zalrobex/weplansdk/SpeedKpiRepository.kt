package com.zalrobex.weplansdk

import android.content.Context

interface SpeedKpiSettings

/**
 * One object serves as both the repository and its settings.
 */
interface SpeedKpiRepository : SpeedKpiSettings

class DefaultSpeedKpiRepository(context: Context, sdkPreferences: SdkPreferences) : SpeedKpiRepository
