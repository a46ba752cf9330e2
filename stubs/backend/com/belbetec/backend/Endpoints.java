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
}
