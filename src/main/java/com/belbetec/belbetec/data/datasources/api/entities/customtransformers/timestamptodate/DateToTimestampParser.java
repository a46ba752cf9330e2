package com.belbetec.belbetec.data.datasources.api.entities.customtransformers.timestamptodate;

import java.util.Date;

/**
 * A date to epoch milliseconds. Null maps to null.
 */
public class DateToTimestampParser {

    public Long parse(Date date) {
        return date == null ? null : date.getTime();
    }
}
