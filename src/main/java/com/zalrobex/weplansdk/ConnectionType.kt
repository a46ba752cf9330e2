/*
 * Kinds of network connection the SDK tells apart, plus UNKNOWN.
 */
package com.zalrobex.weplansdk

enum class ConnectionType {
    WIFI, MOBILE, ROAMING, TETHERING, UNKNOWN
}
