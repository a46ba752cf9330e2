package com.zalrobex.weplansdk

import android.content.Context

interface SdkRepository

/**
 * The account an SDK repository works for and the throughput it follows.
 */
data class SdkRepositoryParams(val sdkAccount: SdkAccount, val throughputRepository: ThroughputRepository)

class DefaultSdkRepository(context: Context, params: SdkRepositoryParams) : SdkRepository
