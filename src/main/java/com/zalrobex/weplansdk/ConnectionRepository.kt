/*
 * Creates the connection repository as an empty anonymous object per call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface ConnectionRepository

object ConnectionRepositoryFactory {
    fun create(context: Context): ConnectionRepository = object : ConnectionRepository {}
}
