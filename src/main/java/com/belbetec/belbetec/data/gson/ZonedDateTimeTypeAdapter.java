/*
 * Converts ZonedDateTime to JSON text and back. write gets the ISO string from the injected
 * converter and appends the zone id; read splits the bracketed id off, parses the rest with
 * SimpleDateFormat and rebuilds the zone.
 */
package com.belbetec.belbetec.data.gson;

import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.domain.usecases.common.model.ZoneDateTimeToIsoStringConverter;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Zoned dates as ISO-8601 text with offset, followed by the zone id in brackets when known:
 * "2024-05-01T10:00:00+02:00[Europe/Madrid]". Without the bracket the zone is the fixed offset.
 */
public class ZonedDateTimeTypeAdapter extends TypeAdapter<ZonedDateTime> {

    private static final String ISO_8601_WITH_OFFSET = "yyyy-MM-dd'T'HH:mm:ssXXX";

    private final ZoneDateTimeToIsoStringConverter converter;

    public ZonedDateTimeTypeAdapter(ZoneDateTimeToIsoStringConverter converter) {
        this.converter = converter;
    }

    @Override
    public void write(JsonWriter out, ZonedDateTime value) throws IOException {
        // When the converter returns null, the adapter writes JSON null and stops before any zone
        // suffix is added.
        String text = converter.convert(value);
        if (text == null) {
            out.nullValue();
            return;
        }
        if (value.getTimeZone() != null) {
            text += "[" + value.getTimeZone().getID() + "]";
        }
        out.value(text);
    }

    @Override
    public ZonedDateTime read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        String zoneId = null;
        // For "2024-05-01T10:00:00+02:00[Europe/Madrid]", the first '[' and the closing ']' give
        // zoneId "Europe/Madrid" and leave "2024-05-01T10:00:00+02:00" to parse. Both conditions
        // must hold for the split to happen.
        int bracket = text.indexOf('[');
        if (bracket >= 0 && text.endsWith("]")) {
            zoneId = text.substring(bracket + 1, text.length() - 1);
            text = text.substring(0, bracket);
        }
        try {
            // A new formatter is made on each call because SimpleDateFormat keeps mutable parse
            // state and is not thread-safe. Locale.US keeps the parsing independent of the device
            // locale.
            Date date = new SimpleDateFormat(ISO_8601_WITH_OFFSET, Locale.US).parse(text);
            TimeZone timeZone = zoneId != null ? TimeZone.getTimeZone(zoneId) : offsetTimeZone(text);
            return new ZonedDateTime(date, timeZone);
        } catch (ParseException e) {
            throw new JsonParseException("Not an ISO-8601 date: " + text, e);
        }
    }

    private TimeZone offsetTimeZone(String text) {
        if (text.endsWith("Z")) {
            return TimeZone.getTimeZone("UTC");
        }
        // Without a zone id, the last six characters are the offset: "+02:00" becomes "GMT+02:00",
        // a fixed-offset zone, while a trailing "Z" maps to UTC.
        return TimeZone.getTimeZone("GMT" + text.substring(text.length() - 6));
    }
}
