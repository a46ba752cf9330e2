/*
 * Gson deserializer that first finds the array, bare or under "places", then hands each element to
 * the context so the PlaceSuggested rules apply per place.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.customparser;

import com.belbetec.belbetec.domain.entities.remoteconfig.PlaceSuggested;
import com.belbetec.belbetec.domain.entities.remoteconfig.PlacesSuggestedList;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a list of suggested places, either as a bare array or as {"places": [...]}. Each place
 * goes through the deserializer registered for PlaceSuggested.
 */
public class PlacesSuggestedListJsonDeserializer implements JsonDeserializer<PlacesSuggestedList> {

    @Override
    public PlacesSuggestedList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonArray array;
        if (json.isJsonArray()) {
            array = json.getAsJsonArray();
        } else {
            // Also throws when places is present but not an array; a JSON value that is neither
            // array nor object fails in getAsJsonObject instead.
            JsonElement places = json.getAsJsonObject().get("places");
            if (places == null || !places.isJsonArray()) {
                throw new JsonParseException("Suggested places without a places array");
            }
            array = places.getAsJsonArray();
        }
        List<PlaceSuggested> placesSuggested = new ArrayList<>();
        for (JsonElement element : array) {
            // A null element comes back as null and stays in the list, where
            // PlaceSuggestedListValidator rejects it.
            placesSuggested.add(context.deserialize(element, PlaceSuggested.class));
        }
        // An empty array gives an empty list, which the validator accepts.
        return new PlacesSuggestedList(placesSuggested);
    }
}
