/*
 * Declares the cache repository and a default class with no members.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface CacheRepository

class DefaultCacheRepository(context: Context) : CacheRepository
