/*
 * Keeps one shared provider per application context, and builds its throughput repository on first
 * request. A call with another context instance replaces the stored provider, so a later request
 * gets a new repository.
 */
package com.zalrobex.weplansdk

import android.content.Context

/**
 * Holds the one throughput repository of the application.
 */
class ThroughputRepositoryProvider private constructor(private val context: Context) {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls build one repository.
     */
    private val repository: ThroughputRepository by lazy {
        TrafficThroughputRepository(context)
    }

    fun getThroughputRepository(): ThroughputRepository = repository

    companion object {

        private var instance: ThroughputRepositoryProvider? = null

        /**
         * One provider per application context.
         */
        @Synchronized
        fun getInstance(context: Context): ThroughputRepositoryProvider {
            // A null applicationContext falls back to the context given.
            val applicationContext = context.applicationContext ?: context
            return instance?.takeIf { it.context === applicationContext }
                ?: ThroughputRepositoryProvider(applicationContext).also { instance = it }
        }
    }
}
