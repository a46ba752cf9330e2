package com.belbetec.belbetec.data.datasources.api.entities.customtransformers.timestamptodate;

import java.util.Date;

/**
 * Epoch milliseconds to a date. Null maps to null.
 */
public class TimestampToDateParser {

    public Date parse(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }
}
