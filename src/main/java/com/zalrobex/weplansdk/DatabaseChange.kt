package com.zalrobex.weplansdk

/**
 * One change to a database schema.
 */
interface DatabaseChange {
    fun apply()
}
