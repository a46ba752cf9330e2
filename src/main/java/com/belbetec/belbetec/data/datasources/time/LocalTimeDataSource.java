package com.belbetec.belbetec.data.datasources.time;

/**
 * Source of the current time, so callers can be tested against a fixed clock.
 */
public interface LocalTimeDataSource {

    /**
     * Current time in epoch milliseconds.
     */
    Long getCurrenTimeInMilis();
}
