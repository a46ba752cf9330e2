/*
 * Throughput source: added listeners receive ThroughputEvent readings or errors until they are
 * removed.
 */
package com.zalrobex.weplansdk

interface ThroughputRepository : WeplanRepository<ThroughputEvent>
