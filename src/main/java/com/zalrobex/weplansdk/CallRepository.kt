/*
 * Creates the call repository as an empty anonymous object per call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface CallRepository

object CallRepositoryFactory {
    fun create(context: Context): CallRepository = object : CallRepository {}
}
