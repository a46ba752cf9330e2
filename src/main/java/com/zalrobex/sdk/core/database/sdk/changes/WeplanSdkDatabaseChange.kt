package com.zalrobex.sdk.core.database.sdk.changes

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import com.zalrobex.sdk.core.repository.sqlite.user.model.SdkSim
import com.zalrobex.weplansdk.DatabaseChange

/**
 * The schema change that brings the SDK database to one version. Each version has its own class,
 * so a reported failure names the version's change.
 */
abstract class WeplanSdkDatabaseChange : DatabaseChange {

    companion object {
        /**
         * A version with no schema change gets a change that does nothing.
         */
        fun get(context: Context,
                connectionSource: ConnectionSource,
                database: SQLiteDatabase,
                version: Int): WeplanSdkDatabaseChange {
            return when (version) {
                1 -> SdkSimTableChange(connectionSource)
                else -> NoDatabaseChange()
            }
        }
    }
}

/**
 * Version 1: the sdk_sim table.
 */
internal class SdkSimTableChange(private val connectionSource: ConnectionSource) : WeplanSdkDatabaseChange() {
    override fun apply() {
        TableUtils.createTableIfNotExists(connectionSource, SdkSim::class.java)
    }
}

internal class NoDatabaseChange : WeplanSdkDatabaseChange() {
    override fun apply() {}
}
