/*
 * Plugs into Gson to handle the wallet movement, whose entity member changes shape with its entity
 * type. For WalletMovementApi only, it wraps Gson's usual reflective adapter. On read, the object
 * is parsed to a tree and the delegate fills the plain fields. The entity member is then read
 * again as the class that entityType names in ENTITY_CLASSES. On write, the plain fields are
 * written and any entity is added under the same name; the transient entity field is what keeps
 * the delegate from touching it.
 */
package com.belbetec.belbetec.data.datasources.api.entities;

import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.ChargingPointBooking;
import com.belbetec.belbetec.domain.entities.Coupon;
import com.belbetec.belbetec.domain.entities.Fine;
import com.belbetec.belbetec.domain.entities.PagateliaTransit;
import com.belbetec.belbetec.domain.entities.PostRefuelOrder;
import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.SeasonTicketParkingContract;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;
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
import java.util.Map;

/**
 * Reads and writes the "entity" member of a wallet movement, whose shape depends on the
 * movement's entity type: each kind is read into the domain entity that the movement paid for or
 * came from; a kind with no entity of its own (a recharge) keeps none.
 */
public class WalletMovementApiTypeAdapterFactory implements TypeAdapterFactory {

    private static final String ENTITY = "entity";
    /**
     * Keys are compared exactly with entityType as received, so case matters here; both serticket
     * and unpark read a SerTicket, and a type not in the map leaves entity null.
     */
    private static final Map<String, Class<?>> ENTITY_CLASSES = Map.ofEntries(
            Map.entry("fine", Fine.class),
            Map.entry("serticket", SerTicket.class),
            Map.entry("unpark", SerTicket.class),
            Map.entry("booking", Booking.class),
            Map.entry("rotation", Rotation.class),
            Map.entry("seasonticketcontract", SeasonTicketParkingContract.class),
            Map.entry("bookedparkingpass", BookedParkingPass.class),
            Map.entry("chargingpointbooking", ChargingPointBooking.class),
            Map.entry("pagateliatoll", PagateliaTransit.class),
            Map.entry("refuelticket", RefuelTicket.class),
            Map.entry("postrefuelorder", PostRefuelOrder.class),
            Map.entry("coupon", Coupon.class));

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so other types keep
        // their usual adapter.
        if (type.getRawType() != WalletMovementApi.class) {
            return null;
        }
        // getDelegateAdapter skips this factory and gives the adapter Gson would otherwise use;
        // gson.getAdapter would return this one and recurse.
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
                    // toJsonTree(Object) serializes with the entity's runtime class, so the
                    // written shape follows whichever domain entity the field holds.
                    json.add(ENTITY, gson.toJsonTree(movement.entity));
                }
                Streams.write(json, out);
            }

            @Override
            public WalletMovementApi read(JsonReader in) throws IOException {
                // Parsing once into a tree lets the same object be read twice: by the delegate for
                // the plain fields, then again for entity.
                JsonElement json = Streams.parse(in);
                if (json == null || json.isJsonNull()) {
                    return null;
                }
                WalletMovementApi movement = delegate.fromJsonTree(json);
                JsonElement entity = json.getAsJsonObject().get(ENTITY);
                // The delegate must run first, because entityType picks the class; an absent or
                // JSON null entity leaves entity null.
                if (entity != null && !entity.isJsonNull() && ENTITY_CLASSES.containsKey(movement.entityType)) {
                    movement.entity = gson.fromJson(entity, ENTITY_CLASSES.get(movement.entityType));
                }
                return movement;
            }
        };
        return (TypeAdapter<T>) adapter;
    }
}
