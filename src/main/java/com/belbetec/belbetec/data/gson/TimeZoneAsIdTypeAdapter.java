/*
 * Gson adapter that maps a TimeZone to its getID() string and back. JSON null stays null in both
 * directions.
 */
package com.belbetec.belbetec.data.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.TimeZone;

/**
 * Time zones as their id, e.g. "Europe/Madrid".
 */
public class TimeZoneAsIdTypeAdapter extends TypeAdapter<TimeZone> {

    @Override
    public void write(JsonWriter out, TimeZone value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.getID());
        }
    }

    @Override
    public TimeZone read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // TimeZone.getTimeZone returns GMT for an id it does not recognize, so unknown text reads
        // as GMT rather than failing.
        return TimeZone.getTimeZone(in.nextString());
    }
}
