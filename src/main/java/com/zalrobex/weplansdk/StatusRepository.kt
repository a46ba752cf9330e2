/*
 * Each create call returns a new StatusRepository object with no members.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface StatusRepository

object StatusRepositoryFactory {
    fun create(context: Context): StatusRepository = object : StatusRepository {}
}
