/*
 * Each create call returns a new WifiRepository object with no members.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface WifiRepository

object WifiRepositoryFactory {
    fun create(context: Context): WifiRepository = object : WifiRepository {}
}
