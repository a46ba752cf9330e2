/*
 * Creates the log repository as an empty anonymous object per call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface LogRepository

object LogRepositoryFactory {
    fun create(context: Context): LogRepository = object : LogRepository {}
}
