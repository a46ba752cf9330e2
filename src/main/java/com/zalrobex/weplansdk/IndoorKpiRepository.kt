package com.zalrobex.weplansdk

import android.content.Context

interface IndoorKpiSettings

/**
 * One object serves as both the repository and its settings.
 */
interface IndoorKpiRepository : IndoorKpiSettings

class DefaultIndoorKpiRepository(context: Context, sdkPreferences: SdkPreferences) : IndoorKpiRepository
