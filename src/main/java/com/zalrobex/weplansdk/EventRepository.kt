/*
 * Creates the event repository as an empty anonymous object per call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface EventRepository

object EventRepositoryFactory {
    fun create(context: Context): EventRepository = object : EventRepository {}
}
