/*
 * Creates the data-usage repository as an empty anonymous object per call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface DataUsageRepository

object DataUsageRepositoryFactory {
    fun create(context: Context): DataUsageRepository = object : DataUsageRepository {}
}
