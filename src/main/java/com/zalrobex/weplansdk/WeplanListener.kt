/*
 * Callback pair: each event of type T, or a WeplanError in its place.
 */
package com.zalrobex.weplansdk

interface WeplanListener<T> {
    fun onEvent(event: T)
    fun onError(weplanError: WeplanError)
}
