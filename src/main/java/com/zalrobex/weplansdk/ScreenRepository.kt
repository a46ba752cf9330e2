/*
 * Each create call returns a new ScreenRepository object with no members.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface ScreenRepository

object ScreenRepositoryFactory {
    fun create(context: Context): ScreenRepository = object : ScreenRepository {}
}
