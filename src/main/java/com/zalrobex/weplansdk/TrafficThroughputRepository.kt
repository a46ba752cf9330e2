/*
 * The first addListener reads a baseline and schedules the sampler on the main looper. Each run
 * reads the counters, sends download and upload rates for the elapsed time, and reposts itself
 * while listeners remain. The last removeListener cancels the sampler and drops the baseline.
 * Listener changes and counter reads hold the repository's lock, and the sampler takes the same
 * lock before it decides to repost, so that decision sees the current listener list.
 */
package com.zalrobex.weplansdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Samples the device's total traffic counters once a second while anyone listens, and sends each
 * listener the rates since the previous sample, on the main thread.
 */
internal class TrafficThroughputRepository(private val context: Context) : ThroughputRepository {

    /**
     * Duplicates are kept: a listener added twice gets each event twice. Copy-on-write lets the
     * unlocked error loop in sample iterate while listeners change.
     */
    private val listeners = CopyOnWriteArrayList<WeplanListener<ThroughputEvent>>()

    private val handler = Handler(Looper.getMainLooper())

    private val sampler = object : Runnable {
        override fun run() {
            sample()
            synchronized(this@TrafficThroughputRepository) {
                // Removes any copy that an addListener posted during this run, so only one
                // sampling chain runs.
                handler.removeCallbacks(this)
                if (listeners.isNotEmpty()) {
                    handler.postDelayed(this, SAMPLE_INTERVAL_MILLIS)
                }
            }
        }
    }

    // Counters of the previous sample; NO_SAMPLE until one was read
    private var lastRxBytes = NO_SAMPLE
    private var lastTxBytes = NO_SAMPLE
    private var lastSampleTime = 0L

    @Synchronized
    override fun addListener(listener: WeplanListener<ThroughputEvent>) {
        listeners.add(listener)
        // Only the first listener takes a baseline and starts sampling; the first rates arrive one
        // interval later.
        if (listeners.size == 1) {
            readCounters()
            handler.postDelayed(sampler, SAMPLE_INTERVAL_MILLIS)
        }
    }

    @Synchronized
    override fun removeListener(listener: WeplanListener<ThroughputEvent>) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            handler.removeCallbacks(sampler)
            // The next first listener starts from a fresh sample, not from this pause.
            lastRxBytes = NO_SAMPLE
            lastTxBytes = NO_SAMPLE
        }
    }

    @Synchronized
    private fun readCounters(): Boolean {
        val rxBytes = TrafficStats.getTotalRxBytes()
        val txBytes = TrafficStats.getTotalTxBytes()
        val now = SystemClock.elapsedRealtime()
        val hadSample = lastRxBytes != NO_SAMPLE && lastTxBytes != NO_SAMPLE
        val supported = rxBytes != TrafficStats.UNSUPPORTED.toLong() && txBytes != TrafficStats.UNSUPPORTED.toLong()
        val seconds = (now - lastSampleTime) / 1000.0
        // Rates need a stored baseline, supported counters and a gap above zero; a zero gap would
        // divide by zero.
        if (hadSample && supported && seconds > 0) {
            // Counters restart from zero when an interface goes down, so a drop counts as no traffic.
            val download = toMegabitsPerSecond(rxBytes - lastRxBytes, seconds)
            val upload = toMegabitsPerSecond(txBytes - lastTxBytes, seconds)
            val event = Throughput(download, upload, readConnectionType())
            listeners.forEach { it.onEvent(event) }
        }
        // An unsupported read clears the baseline, so rates resume only after two supported reads
        // in a row.
        lastRxBytes = if (supported) rxBytes else NO_SAMPLE
        lastTxBytes = if (supported) txBytes else NO_SAMPLE
        lastSampleTime = now
        return supported
    }

    private fun sample() {
        // Unsupported counters send an error on every tick while listeners remain; the baseline
        // read in addListener reports none.
        if (!readCounters()) {
            val error = WeplanError("Traffic counters are not supported on this device")
            listeners.forEach { it.onError(error) }
        }
    }

    /**
     * For example, 250,000 bytes over 1.0 s gives 250,000 × 8 / 1,000,000 / 1.0 = 2.0 Mbit/s; a
     * negative delta gives 0.
     */
    private fun toMegabitsPerSecond(bytes: Long, seconds: Double): Double =
        bytes.coerceAtLeast(0L) * 8 / 1_000_000.0 / seconds

    @Suppress("DEPRECATION")
    private fun readConnectionType(): ConnectionType {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connectivityManager?.activeNetworkInfo
        // Roaming is checked before plain mobile; a network that is not connected, or is neither
        // Wi-Fi nor mobile, gives UNKNOWN.
        return when {
            networkInfo == null || !networkInfo.isConnected -> ConnectionType.UNKNOWN
            networkInfo.type == ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
            networkInfo.type == ConnectivityManager.TYPE_MOBILE && networkInfo.isRoaming -> ConnectionType.ROAMING
            networkInfo.type == ConnectivityManager.TYPE_MOBILE -> ConnectionType.MOBILE
            else -> ConnectionType.UNKNOWN
        }
    }

    /**
     * One instance is built per sample and handed to every listener.
     */
    private class Throughput(
        private val download: Double,
        private val upload: Double,
        private val connection: ConnectionType
    ) : ThroughputEvent {
        override fun getDownload(): Double = download
        override fun getUpload(): Double = upload
        override fun getConnection(): ConnectionType = connection
    }

    private companion object {
        const val SAMPLE_INTERVAL_MILLIS = 1000L
        const val NO_SAMPLE = -1L
    }
}
