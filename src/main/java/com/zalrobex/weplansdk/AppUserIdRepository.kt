package com.zalrobex.weplansdk

/**
 * Keeps the user id that the host app gives the SDK. An empty id means none was set.
 */
interface AppUserIdRepository {
    fun setAppUserId(appUserId: String)
    fun getAppUserId(): String
}
