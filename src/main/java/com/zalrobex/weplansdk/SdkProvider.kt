/*
 * Keeps one shared SdkProvider, which is rebuilt when a different application context asks for it,
 * and hands out a Provider that reads the SDK account on each get(). SdkProvider.get wraps the
 * application context in a ServiceLocator and stores the result under the companion's lock;
 * getSdkProvider forwards to it. The repository from getSdkAccountRepository holds only its data
 * source and asks it on every read.
 */
package com.zalrobex.weplansdk

import android.content.Context
import javax.inject.Provider

/**
 * Entry to the SDK's repositories for one application.
 */
class SdkProvider internal constructor(
    private val context: Context,
    private val repositoryProvider: RepositoryProvider
) {

    /**
     * Each get() reads the account the SDK holds at that moment.
     */
    fun getSdkAccount(): Provider<SdkAccount> = Provider { repositoryProvider.sdkAccountRepository.sdkAccount }

    companion object {

        private var instance: SdkProvider? = null

        /**
         * One provider per application context.
         */
        @Synchronized
        internal fun get(context: Context): SdkProvider {
            // A null applicationContext falls back to the context given.
            val applicationContext = context.applicationContext ?: context
            // Compared by identity: another context instance builds a new provider, and that
            // provider replaces the stored one.
            return instance?.takeIf { it.context === applicationContext }
                ?: SdkProvider(applicationContext, ServiceLocator(applicationContext)).also { instance = it }
        }

        fun getSdkAccountRepository(context: Context, sdkAccountDataSource: SdkAccountDataSource): SdkAccountRepository =
            DataSourceSdkAccountRepository(sdkAccountDataSource)
    }

    private class DataSourceSdkAccountRepository(private val dataSource: SdkAccountDataSource) : SdkAccountRepository {
        override val sdkAccount: SdkAccount
            get() = dataSource.getSdkAccount()
    }
}

fun getSdkProvider(context: Context): SdkProvider = SdkProvider.get(context)
