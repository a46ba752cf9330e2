/*
 * Part of the stand-in for the app's backend (see BackendServer): street-parking (SER) zones with
 * their polygons, rates and steps, the tickets bought in them (charged to a wallet, finished early
 * with a refund, extended), kept in memory; the contracts list (ContractsEndpoints) shows them.
 */
package com.belbetec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class TicketsEndpoints extends Endpoints {

    /** The zone of the towns whose streets this backend serves; a day of parking is a day there. */
    static final ZoneId ZONE = ZoneId.of("Europe/Madrid");
    /** The town (its INE code) whose streets this backend serves. */
    private static final long TOWN_ID = 28079;
    private static final long MINUTE = 60_000L;

    private final AtomicLong ids = new AtomicLong(5000);
    private final Map<Long, Zone> zones = new LinkedHashMap<>();
    private final Map<Long, Rate> rates = new LinkedHashMap<>();
    private final Map<Long, Ticket> tickets = new LinkedHashMap<>();

    private static final class Zone {
        final long id;
        final String name;
        final double[] polygon;
        final boolean madridCentral;
        final List<Rate> rates = new ArrayList<>();
        String occupationLevel;
        String occupationType;
        Long nearbyParkingId;

        Zone(long id, String name, double[] polygon, boolean madridCentral) {
            this.id = id;
            this.name = name;
            this.polygon = polygon;
            this.madridCentral = madridCentral;
        }
    }

    private static final class Rate {
        final long id;
        final Zone zone;
        final String name;
        final long centsPerHour;
        final int stepMinutes;
        final int maxMinutes;
        final boolean startAndStop;
        final boolean extendable;

        Rate(long id, Zone zone, String name, long centsPerHour, int stepMinutes, int maxMinutes, boolean startAndStop,
             boolean extendable) {
            this.id = id;
            this.zone = zone;
            this.name = name;
            this.centsPerHour = centsPerHour;
            this.stepMinutes = stepMinutes;
            this.maxMinutes = maxMinutes;
            this.startAndStop = startAndStop;
            this.extendable = extendable;
        }
    }

    private static final class Ticket {
        final long id;
        final BackendServer.Account account;
        final long vehicleId;
        final long walletId;
        final Rate rate;
        final JsonObject location;
        final long start;
        long end;
        long paidCents;

        Ticket(long id, BackendServer.Account account, long vehicleId, long walletId, Rate rate, JsonObject location,
               long start, long end) {
            this.id = id;
            this.account = account;
            this.vehicleId = vehicleId;
            this.walletId = walletId;
            this.rate = rate;
            this.location = location;
            this.start = start;
            this.end = end;
        }
    }

    TicketsEndpoints(BackendServer server) {
        super(server);
    }

    /* Set-up, as the back office would do it */

    /**
     * A zone bounded by the polygon given as latitude, longitude pairs; madridCentral puts it in
     * the low-emission area, where a vehicle without environmental label may not park.
     */
    public synchronized long addZone(String name, boolean madridCentral, double... polygon) {
        Zone zone = new Zone(ids.getAndIncrement(), name, polygon, madridCentral);
        zones.put(zone.id, zone);
        return zone.id;
    }

    /**
     * A rate of the zone: tickets of stepMinutes, 2 stepMinutes... up to maxMinutes a vehicle may
     * spend in the zone a day, at centsPerHour; startAndStop refunds the unused time of a ticket
     * finished early, extendable lets a running ticket be extended.
     */
    public synchronized long addRate(long zoneId, String name, long centsPerHour, int stepMinutes, int maxMinutes,
                                     boolean startAndStop, boolean extendable) {
        Zone zone = zones.get(zoneId);
        Rate rate = new Rate(ids.getAndIncrement(), zone, name, centsPerHour, stepMinutes, maxMinutes, startAndStop,
                extendable);
        zone.rates.add(rate);
        rates.put(rate.id, rate);
        return rate.id;
    }

    /** How full the zone is: a level LOW, MEDIUM, HIGH or NO_INFO of a type BINARY or LEVELS. */
    public synchronized void setOccupation(long zoneId, String level, String type) {
        zones.get(zoneId).occupationLevel = level;
        zones.get(zoneId).occupationType = type;
    }

    /** The car park (of server.parkings) offered to those who may not park in the zone. */
    public synchronized void setNearbyParking(long zoneId, long parkingId) {
        zones.get(zoneId).nearbyParkingId = parkingId;
    }

    /**
     * A ticket of the rate for the vehicle from start to end (millis), paid from the wallet before,
     * placed in its zone: its id.
     */
    public synchronized long addTicket(BackendServer.Account account, long rateId, long vehicleId, long walletId, long start,
                                       long end) {
        Rate rate = rates.get(rateId);
        // Set up by the back office, the ticket is placed at its zone: the mean of the polygon's corners.
        double latitude = 0;
        double longitude = 0;
        for (int i = 0; i < rate.zone.polygon.length; i += 2) {
            latitude += rate.zone.polygon[i] * 2 / rate.zone.polygon.length;
            longitude += rate.zone.polygon[i + 1] * 2 / rate.zone.polygon.length;
        }
        Ticket ticket = new Ticket(ids.getAndIncrement(), account, vehicleId, walletId, rate, location(latitude, longitude),
                start, end);
        ticket.paidCents = fare(rate, (int) ((end - start) / MINUTE));
        tickets.put(ticket.id, ticket);
        return ticket.id;
    }

    /* What other areas and tests may read */

    /** The account's tickets as the app reads them, oldest first. */
    public synchronized List<JsonObject> ticketsOf(BackendServer.Account account) {
        List<JsonObject> found = new ArrayList<>();
        for (Ticket ticket : tickets.values()) {
            if (ticket.account == account) {
                found.add(ticketJson(ticket));
            }
        }
        return found;
    }

    /** The ids of the vehicle's tickets, oldest first. */
    public synchronized List<Long> ticketIds(long vehicleId) {
        List<Long> found = new ArrayList<>();
        for (Ticket ticket : tickets.values()) {
            if (ticket.vehicleId == vehicleId) {
                found.add(ticket.id);
            }
        }
        return found;
    }

    /** The ticket as the app reads it (the SerTicket entity). */
    public synchronized JsonObject ticketJson(long ticketId) {
        return ticketJson(tickets.get(ticketId));
    }

    /* Router */

    @Override
    synchronized BackendServer.Answer route(String method, String path, Map<String, String> query, JsonObject body,
                                            BackendServer.Account account) {
        String[] parts = path.split("/");
        if (method.equals("GET") && path.equals("/ser-zones")) {
            double latitude = Double.parseDouble(query.get("latitude"));
            double longitude = Double.parseDouble(query.get("longitude"));
            JsonArray found = new JsonArray();
            for (Zone zone : zones.values()) {
                if (contains(zone.polygon, latitude, longitude)) {
                    found.add(zoneJson(zone));
                }
            }
            return server.ok(found);
        }
        if (method.equals("GET") && parts.length == 6 && path.startsWith("/ser-zones/") && parts[5].equals("steps")) {
            Rate rate = rates.get(Long.parseLong(parts[4]));
            if (rate == null || rate.zone.id != Long.parseLong(parts[2])) {
                return server.fail(404, "STEPS_INVALID_RATE_FOR_ZONE");
            }
            return steps(account, rate, Long.parseLong(query.get("vehicleId")), Long.parseLong(query.get("requestTime")));
        }
        if (method.equals("POST") && path.equals("/ser-tickets")) {
            return newTicket(account, body);
        }
        if (method.equals("POST") && parts.length == 4 && path.startsWith("/ser-tickets/") && parts[3].equals("unpark")) {
            Ticket ticket = tickets.get(Long.parseLong(parts[2]));
            return ticket == null || ticket.account != account ? server.fail(404, "UNKNOWN") : unpark(ticket);
        }
        return null;
    }

    /**
     * The steps a vehicle may buy in the rate's zone, counted from the request or, to extend the
     * vehicle's running ticket of the rate, from its end; none past the minutes the vehicle has
     * left in the zone today.
     */
    private BackendServer.Answer steps(BackendServer.Account account, Rate rate, long vehicleId, long requestTime) {
        BackendServer.Answer refused = check(account, rate, vehicleId);
        if (refused != null) {
            return refused;
        }
        Ticket running = running(vehicleId);
        long from = running != null && running.rate == rate ? running.end : Math.max(requestTime, server.now());
        JsonArray steps = new JsonArray();
        for (int minutes = rate.stepMinutes; minutes <= minutesLeft(rate.zone, vehicleId); minutes += rate.stepMinutes) {
            JsonObject step = new JsonObject();
            step.addProperty("minute", minutes);
            step.addProperty("time", iso(from + minutes * MINUTE));
            step.add("fareMoney", PaymentsEndpoints.money(fare(rate, minutes), "EUR"));
            steps.add(step);
        }
        JsonObject result = new JsonObject();
        result.add("steps", steps);
        return server.ok(result);
    }

    private BackendServer.Answer newTicket(BackendServer.Account account, JsonObject body) {
        Rate rate = rates.get(body.get("rateId").getAsLong());
        long vehicleId = body.get("vehicleId").getAsLong();
        long walletId = body.get("walletId").getAsLong();
        int minutes = body.get("minutes").getAsInt();
        if (rate == null || rate.zone.id != body.get("serZoneId").getAsLong()) {
            return server.fail(404, "STEPS_INVALID_RATE_FOR_ZONE");
        }
        BackendServer.Answer refused = check(account, rate, vehicleId);
        if (refused != null) {
            return refused;
        }
        Ticket running = running(vehicleId);
        if (running != null && (running.rate != rate || !rate.extendable)) {
            return server.fail(409, "TICKET_ALREADY_EXIST");
        }
        if (minutes <= 0 || minutes % rate.stepMinutes != 0 || minutes > minutesLeft(rate.zone, vehicleId)) {
            return server.fail(409, "STEPS_USER_TIME_SPENT");
        }
        if (!server.payments.mayUse(account, walletId)) {
            return server.fail(403, "WALLET_RESTRICTION");
        }
        long start = running != null ? running.end : server.now();
        Ticket ticket = new Ticket(ids.getAndIncrement(), account, vehicleId, walletId, rate, body.getAsJsonObject("location"),
                start, start + minutes * MINUTE);
        ticket.paidCents = fare(rate, minutes);
        if (!server.payments.charge(account, walletId, ticket.paidCents, "serticket", rate.zone.name, ticketJson(ticket))) {
            return server.fail(409, "NOT_ENOUGH_FUNDS_IN_WALLET");
        }
        tickets.put(ticket.id, ticket);
        return server.ok(ticketJson(ticket));
    }

    /** Ends the ticket now, giving back what the unused steps cost when its rate is start&stop. */
    private BackendServer.Answer unpark(Ticket ticket) {
        long now = server.now();
        if (ticket.end <= now) {
            return server.fail(409, "UNPARK_ERROR_TICKET_ALREADY_UNPARKED");
        }
        if (!ticket.rate.startAndStop) {
            return server.fail(409, "UNKNOWN");
        }
        int usedSteps = (int) Math.max(1, Math.ceil((now - ticket.start) / (double) (ticket.rate.stepMinutes * MINUTE)));
        long refund = Math.max(0, ticket.paidCents - fare(ticket.rate, usedSteps * ticket.rate.stepMinutes));
        ticket.end = Math.max(now, ticket.start);
        ticket.paidCents -= refund;
        if (refund > 0) {
            server.payments.credit(ticket.account, ticket.walletId, refund, "unpark", ticket.rate.zone.name, ticketJson(ticket));
        }
        return server.ok(ticketJson(ticket));
    }

    /** The label rule of the low-emission zone, and the time a vehicle may spend in a zone a day. */
    private BackendServer.Answer check(BackendServer.Account account, Rate rate, long vehicleId) {
        JsonObject vehicle = server.vehicles.vehicleJson(account, vehicleId);
        if (vehicle == null) {
            return server.fail(404, "UNKNOWN");
        }
        JsonElement label = vehicle.get("enviromentalLabel");
        if (rate.zone.madridCentral && (label == null || label.isJsonNull() || label.getAsString().equals("NO_LABEL"))) {
            return server.fail(409, "MADRID_CANT_PARK_VEHICLE_WITHOUT_LABEL");
        }
        if (minutesLeft(rate.zone, vehicleId) < rate.stepMinutes) {
            return server.fail(409, "STEPS_USER_TIME_SPENT");
        }
        return null;
    }

    /** What the vehicle may still park in the zone today: the rate's maximum less its tickets of today. */
    private int minutesLeft(Zone zone, long vehicleId) {
        LocalDate today = Instant.ofEpochMilli(server.now()).atZone(ZONE).toLocalDate();
        long spent = 0;
        for (Ticket ticket : tickets.values()) {
            if (ticket.vehicleId == vehicleId && ticket.rate.zone == zone
                    && Instant.ofEpochMilli(ticket.start).atZone(ZONE).toLocalDate().equals(today)) {
                spent += (ticket.end - ticket.start) / MINUTE;
            }
        }
        int max = zone.rates.isEmpty() ? 0 : zone.rates.get(0).maxMinutes;
        return (int) (max - spent);
    }

    private Ticket running(long vehicleId) {
        for (Ticket ticket : tickets.values()) {
            if (ticket.vehicleId == vehicleId && ticket.start <= server.now() && server.now() < ticket.end) {
                return ticket;
            }
        }
        return null;
    }

    private static long fare(Rate rate, int minutes) {
        return Math.round(rate.centsPerHour * minutes / 60.0);
    }

    /** Whether the point lies inside the polygon (ray casting). */
    private static boolean contains(double[] polygon, double latitude, double longitude) {
        boolean inside = false;
        for (int i = 0, j = polygon.length - 2; i < polygon.length; j = i, i += 2) {
            if ((polygon[i + 1] > longitude) != (polygon[j + 1] > longitude)
                    && latitude < (polygon[j] - polygon[i]) * (longitude - polygon[i + 1])
                    / (polygon[j + 1] - polygon[i + 1]) + polygon[i]) {
                inside = !inside;
            }
        }
        return inside;
    }

    private JsonObject zoneJson(Zone zone) {
        JsonObject json = new JsonObject();
        json.addProperty("idd", zone.id);
        json.addProperty("name", zone.name);
        JsonArray coordinates = new JsonArray();
        for (int i = 0; i < zone.polygon.length; i += 2) {
            coordinates.add(location(zone.polygon[i], zone.polygon[i + 1]));
        }
        json.add("coordinateList", coordinates);
        json.addProperty("madridCentral", zone.madridCentral);
        JsonArray rateList = new JsonArray();
        for (Rate rate : zone.rates) {
            rateList.add(rateJson(rate));
        }
        json.add("rates", rateList);
        if (zone.occupationLevel != null) {
            JsonObject occupation = new JsonObject();
            occupation.addProperty("serZoneIdd", zone.id);
            occupation.addProperty("occupationLevel", zone.occupationLevel);
            occupation.addProperty("occupationType", zone.occupationType);
            json.add("occupation", occupation);
        }
        if (zone.nearbyParkingId != null) {
            json.add("nearbyParking", server.parkings.parkingJson(zone.nearbyParkingId));
        }
        return json;
    }

    private static JsonObject rateJson(Rate rate) {
        JsonObject json = new JsonObject();
        json.addProperty("idd", rate.id);
        json.addProperty("name", rate.name);
        json.addProperty("driveOffAllowed", rate.startAndStop);
        json.addProperty("extendAllowed", rate.extendable);
        json.addProperty("maxStayMinutes", rate.maxMinutes);
        return json;
    }

    private JsonObject ticketJson(Ticket ticket) {
        JsonObject json = new JsonObject();
        json.addProperty("idd", ticket.id);
        json.add("vehicle", server.vehicles.vehicleJson(ticket.account, ticket.vehicleId));
        json.add("location", ticket.location);
        json.addProperty("startDate", iso(ticket.start));
        json.addProperty("endDate", iso(ticket.end));
        JsonObject zone = zoneJson(ticket.rate.zone);
        zone.remove("rates");
        json.add("serZone", zone);
        JsonObject town = new JsonObject();
        town.addProperty("idd", TOWN_ID);
        town.addProperty("name", "Madrid");
        json.add("serTown", town);
        json.add("serRate", rateJson(ticket.rate));
        json.add("totalAmountMoney", PaymentsEndpoints.money(ticket.paidCents, "EUR"));
        json.addProperty("stayDuration", (ticket.end - ticket.start) / MINUTE);
        json.addProperty("driveOffAllowed", ticket.rate.startAndStop);
        return json;
    }

    private static JsonObject location(double latitude, double longitude) {
        JsonObject json = new JsonObject();
        json.addProperty("latitude", latitude);
        json.addProperty("longitude", longitude);
        return json;
    }

    /** A time as the app's zoned dates read it, in the zone of the towns served. */
    static String iso(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))
                + "[" + ZONE.getId() + "]";
    }
}
