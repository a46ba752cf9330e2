/*
 * Hands out typed JSON readers and writers that share one lazily built Gson, so the cell adapter
 * is registered once. The type-hierarchy adapter covers Cell and every subclass, including the
 * shared unknown cell.
 */
package com.zalrobex.weplansdk

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * JSON registries over one Gson that knows the SDK's polymorphic types.
 */
object Registry {

    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeHierarchyAdapter(Cell::class.java, CellJsonAdapter())
            .create()
    }

    fun <T> of(type: Class<T>): JsonRegistry<T> = GsonJsonRegistry(gson, type)

    private class GsonJsonRegistry<T>(private val gson: Gson, private val type: Class<T>) : JsonRegistry<T> {

        override fun toJson(value: T): String = gson.toJson(value, type)

        override fun fromJson(text: String): T? = gson.fromJson(text, type)
    }
}
