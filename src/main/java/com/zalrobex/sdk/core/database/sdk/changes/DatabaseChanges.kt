/*
 * Builds and runs the schema changes needed to move the SDK database from one version to another.
 * createChangeQueue asks DatabaseChangeProvider for one change per version and wraps each in a
 * VersionedDatabaseChange held by a DatabaseChangeQueue. Calling apply on the queue then runs them
 * in ascending version order. A change that throws is reported through the ErrorNotificator and
 * does not stop the ones after it.
 */
package com.zalrobex.sdk.core.database.sdk.changes

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.zalrobex.utils.logger.Logger
import com.zalrobex.weplansdk.DatabaseChange
import com.j256.ormlite.support.ConnectionSource
import java.util.LinkedList

class DatabaseChanges {
    companion object {
        /**
         * Queues the changes of every version after [oldVersion] up to [newVersion].
         */
        fun createChangeQueue(context: Context,
                              errorNotificator: ErrorNotificator,
                              connectionSource: ConnectionSource,
                              database: SQLiteDatabase,
                              oldVersion: Int, newVersion: Int): DatabaseChange {
            val queue = DatabaseChangeQueue(errorNotificator)

            // The range starts after oldVersion, so the version already in place is skipped: old 3
            // and new 5 queue versions 4 and 5. If oldVersion is not below newVersion the range is
            // empty and apply does nothing.
            for (atVersion in (oldVersion + 1)..newVersion) {
                // Logged as each change is queued, before anything has been applied.
                Logger.info("Applying changes of Sdk database version: $atVersion")
                queue.addChange(atVersion, DatabaseChangeProvider.getDatabaseChange(context, connectionSource, database, atVersion))
            }

            return queue
        }
    }

    class DatabaseChangeQueue(private val errorNotificator: ErrorNotificator): DatabaseChange {

        private val changes: MutableList<VersionedDatabaseChange> = LinkedList<VersionedDatabaseChange>()

        private fun applyChange(change: VersionedDatabaseChange, notificator: ErrorNotificator) {
            // Any Exception is caught after the notification, so one failed version does not block
            // later ones; Errors are not caught here.
            try{
                change.apply()
            } catch (exception: Exception) {
                notificator.notifyError(exception, "Error trying to apply database update: ${change.getDatabaseChangeName()}")
            }
        }

        override fun apply() {
            // sortedBy returns a sorted copy and is stable, so changes added with the same version
            // run in the order they were added.
            changes.sortedBy { it.version }
                .forEach {
                    applyChange(it, errorNotificator)
                }
        }

        fun addChange(version: Int, databaseChange: DatabaseChange): Boolean {
            return changes.add(VersionedDatabaseChange(version, databaseChange))
        }
    }

    /**
     * Used to get a failure on code errors during queued database changes.
     */
    interface ErrorNotificator {
        fun notifyError(exception: Exception, message: String)
    }

    /**
     * A versioned change is a databaseChange that have an indicator that allow to order the changes before apply them.
     */
    data class VersionedDatabaseChange(val version: Int, private val databaseChange: DatabaseChange): DatabaseChange {
        override fun apply() {
            databaseChange.apply()
        }

        fun getDatabaseChangeName(): String = databaseChange.javaClass.simpleName
    }
}
