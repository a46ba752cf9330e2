/*
 * Creates the network repository as an empty anonymous object per call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface NetworkRepository

object NetworkRepositoryFactory {
    fun create(context: Context): NetworkRepository = object : NetworkRepository {}
}
