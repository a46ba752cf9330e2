package com.zalrobex.weplansdk

/**
 * One throughput reading: download and upload rates in Mbit/s over the given connection.
 */
interface ThroughputEvent {
    fun getDownload(): Double
    fun getUpload(): Double
    fun getConnection(): ConnectionType
}
