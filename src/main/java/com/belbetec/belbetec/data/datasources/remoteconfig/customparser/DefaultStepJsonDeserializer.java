/*
 * Gson deserializer that accepts two shapes for the same step; a JSON null gives null, and an
 * object without minutes throws JsonParseException.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.customparser;

import com.belbetec.belbetec.domain.entities.remoteconfig.DefaultStep;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads the default parking step, either as a bare number of minutes (30) or as
 * {"minutes": 30}.
 */
public class DefaultStepJsonDeserializer implements JsonDeserializer<DefaultStep> {

    @Override
    public DefaultStep deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            // Any primitive is read as an int, so a numeric string such as "30" also works, while
            // a non-numeric one throws NumberFormatException.
            return new DefaultStep(json.getAsInt());
        }
        Long minutes = JsonReading.getLong(json.getAsJsonObject(), "minutes");
        if (minutes == null) {
            throw new JsonParseException("Default step without minutes");
        }
        // Narrowed to int; DefaultStepValidator then requires it above zero.
        return new DefaultStep(minutes.intValue());
    }
}
