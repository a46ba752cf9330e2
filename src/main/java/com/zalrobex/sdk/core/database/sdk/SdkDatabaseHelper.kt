package com.zalrobex.sdk.core.database.sdk

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.zalrobex.sdk.core.database.sdk.changes.DatabaseChanges
import com.zalrobex.utils.logger.Logger

/**
 * The SDK's own database. A new database is built by applying the change of every version from
 * an empty schema, so creating and upgrading share one path.
 */
internal class SdkDatabaseHelper(private val context: Context) :
    OrmLiteSqliteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private val errorNotificator = object : DatabaseChanges.ErrorNotificator {
        override fun notifyError(exception: Exception, message: String) {
            Logger.error(exception, message)
        }
    }

    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        onUpgrade(database, connectionSource, 0, DATABASE_VERSION)
    }

    override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        DatabaseChanges.createChangeQueue(context, errorNotificator, connectionSource, database, oldVersion, newVersion)
            .apply()
    }

    companion object {
        const val DATABASE_NAME = "sdk.db"
        const val DATABASE_VERSION = 1
    }
}
