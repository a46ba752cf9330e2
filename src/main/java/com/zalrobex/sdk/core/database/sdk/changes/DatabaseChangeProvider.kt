/*
 * Returns the database change for one schema version by passing all four arguments straight to
 * WeplanSdkDatabaseChange.get; createChangeQueue calls it once for each version it queues.
 */
package com.zalrobex.sdk.core.database.sdk.changes

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource

/**
 * Change factory
 */
object DatabaseChangeProvider {
    fun getDatabaseChange(context: Context,
                          connectionSource: ConnectionSource,
                          database: SQLiteDatabase,
                          version: Int): WeplanSdkDatabaseChange {
        return WeplanSdkDatabaseChange.get(context, connectionSource, database, version)
    }
}
