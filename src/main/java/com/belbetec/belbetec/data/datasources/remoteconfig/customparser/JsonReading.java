/*
 * Each getter treats an absent member and an explicit JSON null alike, returning null so callers
 * can tell "not given" from a value. A present value of another kind goes through Gson's
 * conversion, so "5" reads as 5L and "abc" throws NumberFormatException.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.customparser;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Null-safe reads of JSON object members shared by the custom deserializers.
 */
final class JsonReading {

    private JsonReading() {
    }

    static String getString(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    static Long getLong(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsLong();
    }

    static Double getDouble(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsDouble();
    }
}
