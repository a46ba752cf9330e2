package com.zalrobex.weplansdk

import android.content.Context

/**
 * Gives SDK components the repositories shared across the application, so the notification and
 * the SDK repository follow the same throughput repository.
 */
object RepositoryInjector {
    fun get(context: Context): ThroughputRepositoryProvider = ThroughputRepositoryProvider.getInstance(context)
}
