/*
 * Part of the stand-in for the app's backend (see BackendServer): the endpoints of one area of the
 * app, in a class of their own that BackendServer's router asks in turn.
 */
package com.belbetec.backend;

import com.google.gson.JsonObject;

import java.util.Map;

abstract class Endpoints {

    final BackendServer server;

    /** Joins the server's router: its areas are asked in the order they were made. */
    Endpoints(BackendServer server) {
        this.server = server;
        server.areas.add(this);
    }

    /** The answer to a signed-in account's request, or null when the path is another area's. */
    abstract BackendServer.Answer route(String method, String path, Map<String, String> query, JsonObject body,
                                        BackendServer.Account account);

    /** An amount as the app's Money reads it, in minor units of the currency. */
    static JsonObject money(long cents, String currency) {
        JsonObject money = new JsonObject();
        money.addProperty("amount", cents);
        money.addProperty("currency", currency);
        money.addProperty("decimals", java.util.Currency.getInstance(currency).getDefaultFractionDigits());
        return money;
    }

    /** Kilometres between two points along the earth's surface. */
    static double distanceKm(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLat = Math.toRadians(latitude2 - latitude1);
        double dLng = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude1))
                * Math.cos(Math.toRadians(latitude2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
