package com.zalrobex.weplansdk

/**
 * Writes values of one type as JSON and reads them back.
 */
interface JsonRegistry<T> {
    fun toJson(value: T): String
    fun fromJson(text: String): T?
}
