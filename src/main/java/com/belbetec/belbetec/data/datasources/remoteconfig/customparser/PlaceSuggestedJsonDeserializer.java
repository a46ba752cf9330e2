/*
 * Gson deserializer that never throws for missing members: an absent title stays null and the
 * location is built only when both coordinates are present. PlaceSuggestedListValidator is what
 * rejects places lacking either.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.customparser;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.remoteconfig.PlaceSuggested;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads one suggested place: {"title": "...", "latitude": 40.4, "longitude": -3.7}.
 */
public class PlaceSuggestedJsonDeserializer implements JsonDeserializer<PlaceSuggested> {

    @Override
    public PlaceSuggested deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        Double latitude = JsonReading.getDouble(object, "latitude");
        Double longitude = JsonReading.getDouble(object, "longitude");
        // Example: latitude 40.4 with no longitude gives a null location, not one with a zero
        // coordinate.
        Location location = latitude == null || longitude == null ? null : new Location(latitude, longitude);
        return new PlaceSuggested(JsonReading.getString(object, "title"), location);
    }
}
