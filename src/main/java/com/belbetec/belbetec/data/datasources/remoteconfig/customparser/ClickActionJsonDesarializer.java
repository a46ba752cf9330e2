/*
 * Gson deserializer that matches the type text against ClickAction.Type names with underscores
 * removed, so any spelling that reduces to the same letters picks that constant. The url is copied
 * as given, even when absent; RemoteConfigChecks.isValidClickAction is what rejects a blank URL. A
 * missing or unknown type throws JsonParseException, which Gson passes up through the enclosing
 * parse.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.customparser;

import com.belbetec.belbetec.domain.entities.clickaction.ClickAction;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Reads {"type": "web" | "deep_link", "url": "..."} into a ClickAction. The type is matched
 * ignoring case, dashes and underscores ("deeplink", "DEEP_LINK" and "deep-link" are the same).
 */
public class ClickActionJsonDesarializer implements JsonDeserializer<ClickAction> {

    @Override
    public ClickAction deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        // getAsJsonObject throws IllegalStateException when the value is not an object, such as a
        // bare string.
        JsonObject object = json.getAsJsonObject();
        String type = JsonReading.getString(object, "type");
        String url = JsonReading.getString(object, "url");
        if (type == null) {
            throw new JsonParseException("Click action without type");
        }
        return new ClickAction(parseType(type), url);
    }

    private ClickAction.Type parseType(String type) {
        // Example: "Deep-Link" becomes "DEEPLINK", matching a DEEP_LINK constant with its
        // underscore dropped. Locale.ROOT keeps the upper-casing independent of the device
        // language.
        String normalized = type.replace("_", "").replace("-", "").toUpperCase(Locale.ROOT);
        for (ClickAction.Type candidate : ClickAction.Type.values()) {
            if (candidate.name().replace("_", "").equals(normalized)) {
                return candidate;
            }
        }
        throw new JsonParseException("Unknown click action type " + type);
    }
}
