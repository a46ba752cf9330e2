/*
 * Gson deserializer that fills a NearbyBeacon from JsonReading, leaving absent members null for
 * NearbyBeaconValidator to judge. The door type is upper-cased and looked up by enum name, so
 * "exit" gives the EXIT constant, while a missing door type stays null rather than failing.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.customparser;

import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearbyBeacon;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Reads one beacon placed at a parking door:
 * {"beacon_serial": "...", "parking_id": 1, "parking_name": "...", "door_id": 2,
 * "door_type": "entrance" | "exit" | "intermediate"}.
 */
public class NearbyBeaconJsonDeserializer implements JsonDeserializer<NearbyBeacon> {

    @Override
    public NearbyBeacon deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        // Read before the try so the error message can include the offending text.
        String doorType = JsonReading.getString(object, "door_type");
        try {
            return new NearbyBeacon(
                    JsonReading.getString(object, "beacon_serial"),
                    JsonReading.getLong(object, "parking_id"),
                    JsonReading.getString(object, "parking_name"),
                    JsonReading.getLong(object, "door_id"),
                    doorType == null ? null : Door.Type.valueOf(doorType.toUpperCase(Locale.ROOT)));
        } catch (IllegalArgumentException e) {
            // The catch also covers NumberFormatException, a subclass, from a non-numeric id, so
            // any such failure leaves as JsonParseException with the original as cause.
            throw new JsonParseException("Unknown door type " + doorType, e);
        }
    }
}
