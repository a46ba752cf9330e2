/*
 * DefaultSettingsRepository implements the memberless SettingsRepository and keeps no reference to
 * its context.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface SettingsRepository

class DefaultSettingsRepository(context: Context) : SettingsRepository
