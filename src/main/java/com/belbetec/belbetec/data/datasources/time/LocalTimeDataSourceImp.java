/*
 * Supplies LocalTimeDataSource from System.currentTimeMillis, autoboxed into a Long, so the result
 * is never null.
 */
package com.belbetec.belbetec.data.datasources.time;

import javax.inject.Inject;

/**
 * Reads the device clock.
 */
public class LocalTimeDataSourceImp implements LocalTimeDataSource {

    @Inject
    public LocalTimeDataSourceImp() {
    }

    @Override
    public Long getCurrenTimeInMilis() {
        return System.currentTimeMillis();
    }
}
