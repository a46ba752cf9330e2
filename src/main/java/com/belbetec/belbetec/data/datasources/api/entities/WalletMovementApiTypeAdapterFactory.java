package com.belbetec.belbetec.data.datasources.api.entities;

import com.belbetec.belbetec.domain.entities.Fine;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes the "entity" member of a wallet movement, whose shape depends on the
 * movement's entity type. Only fines are read into a typed object; the app shows no other kind.
 */
public class WalletMovementApiTypeAdapterFactory implements TypeAdapterFactory {

    private static final String ENTITY = "entity";
    private static final String ENTITY_TYPE_FINE = "fine";

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        if (type.getRawType() != WalletMovementApi.class) {
            return null;
        }
        final TypeAdapter<WalletMovementApi> delegate = gson.getDelegateAdapter(this, TypeToken.get(WalletMovementApi.class));
        TypeAdapter<WalletMovementApi> adapter = new TypeAdapter<WalletMovementApi>() {
            @Override
            public void write(JsonWriter out, WalletMovementApi movement) throws IOException {
                if (movement == null) {
                    out.nullValue();
                    return;
                }
                JsonObject json = delegate.toJsonTree(movement).getAsJsonObject();
                if (movement.entity != null) {
                    json.add(ENTITY, gson.toJsonTree(movement.entity));
                }
                Streams.write(json, out);
            }

            @Override
            public WalletMovementApi read(JsonReader in) throws IOException {
                JsonElement json = Streams.parse(in);
                if (json == null || json.isJsonNull()) {
                    return null;
                }
                WalletMovementApi movement = delegate.fromJsonTree(json);
                JsonElement entity = json.getAsJsonObject().get(ENTITY);
                if (entity != null && !entity.isJsonNull() && ENTITY_TYPE_FINE.equals(movement.entityType)) {
                    movement.entity = gson.fromJson(entity, Fine.class);
                }
                return movement;
            }
        };
        return (TypeAdapter<T>) adapter;
    }
}
