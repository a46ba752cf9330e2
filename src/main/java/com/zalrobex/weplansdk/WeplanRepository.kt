package com.zalrobex.weplansdk

/**
 * A source of events that listeners follow until they are removed.
 */
interface WeplanRepository<T> {
    fun addListener(listener: WeplanListener<T>)
    fun removeListener(listener: WeplanListener<T>)
}
