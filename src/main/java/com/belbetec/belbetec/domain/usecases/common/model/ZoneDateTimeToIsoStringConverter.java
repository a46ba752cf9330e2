package com.belbetec.belbetec.domain.usecases.common.model;

import com.belbetec.belbetec.domain.entities.ZonedDateTime;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Writes a date with its time zone as ISO 8601 with offset, e.g. 2024-03-01T09:30:00+01:00.
 */
public class ZoneDateTimeToIsoStringConverter {

    private static final String ISO_8601_WITH_OFFSET = "yyyy-MM-dd'T'HH:mm:ssXXX";

    @Inject
    public ZoneDateTimeToIsoStringConverter() {
    }

    /**
     * Null gives null. A date with no time zone is written in the device zone.
     */
    public String convert(ZonedDateTime zonedDateTime) {
        if (zonedDateTime == null || zonedDateTime.getDate() == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(ISO_8601_WITH_OFFSET, Locale.US);
        TimeZone timeZone = zonedDateTime.getTimeZone();
        format.setTimeZone(timeZone != null ? timeZone : TimeZone.getDefault());
        return format.format(zonedDateTime.getDate());
    }
}
