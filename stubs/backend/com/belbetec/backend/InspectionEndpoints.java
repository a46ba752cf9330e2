/*
 * Part of the stand-in for the app's backend (see BackendServer): vehicle inspection stations with
 * their products and free dates and the bookings made on them, workshop bookings that wait for
 * their payment or can be cancelled, and refuel tickets and orders.
 */
package com.belbetec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

public class InspectionEndpoints extends Endpoints {

    private static final ZoneId ZONE = ZoneId.of("Europe/Madrid");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final String CURRENCY = "EUR";

    private final AtomicLong ids = new AtomicLong(1);
    private final Map<Long, Station> stations = new LinkedHashMap<>();
    private final Map<Long, Product> products = new LinkedHashMap<>();
    private final Map<Long, Booking> bookings = new LinkedHashMap<>();
    private final Map<Long, JsonObject> workshops = new LinkedHashMap<>();
    private final Map<Long, WorkshopBooking> workshopBookings = new LinkedHashMap<>();
    private final Map<Long, Owned> refuelTickets = new LinkedHashMap<>();
    private final Map<Long, Owned> postRefuelOrders = new LinkedHashMap<>();

    private static final class Station {
        final long id;
        final String name;
        final String address;
        final double latitude;
        final double longitude;
        final List<String> bodyTypes;
        final TreeSet<Long> freeDates = new TreeSet<>();

        Station(long id, String name, String address, double latitude, double longitude, List<String> bodyTypes) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.bodyTypes = bodyTypes;
        }
    }

    private static final class Product {
        final long id;
        final Station station;
        final String name;
        final long cents;
        final long freeCancellationSeconds;
        final boolean paidAtStation;

        Product(long id, Station station, String name, long cents, long freeCancellationSeconds, boolean paidAtStation) {
            this.id = id;
            this.station = station;
            this.name = name;
            this.cents = cents;
            this.freeCancellationSeconds = freeCancellationSeconds;
            this.paidAtStation = paidAtStation;
        }
    }

    private static final class Booking {
        final long id;
        final BackendServer.Account account;
        final long vehicleId;
        final Product product;
        final Long date;
        final long cancelableUntil;

        Booking(long id, BackendServer.Account account, long vehicleId, Product product, Long date, long cancelableUntil) {
            this.id = id;
            this.account = account;
            this.vehicleId = vehicleId;
            this.product = product;
            this.date = date;
            this.cancelableUntil = cancelableUntil;
        }
    }

    private static final class WorkshopBooking {
        final long id;
        final BackendServer.Account account;
        final JsonObject json = new JsonObject();
        String status = "BOOKED";
        boolean payInApp = true;
        long cents;
        long overrunCents;
        long cancelableUntil;
        final List<String> versions = new ArrayList<>();
        final List<String> criteria = new ArrayList<>();

        WorkshopBooking(long id, BackendServer.Account account) {
            this.id = id;
            this.account = account;
        }
    }

    /** Something that belongs to an account, as the API gives it. */
    private static final class Owned {
        final BackendServer.Account account;
        final JsonObject json;

        Owned(BackendServer.Account account, JsonObject json) {
            this.account = account;
            this.json = json;
        }
    }

    InspectionEndpoints(BackendServer server) {
        super(server);
    }

    /* Set-up, as the back office does it */

    /** A station at the point for the body types named (names of Vehicle.BodyType); none named serves them all. */
    public synchronized long addStation(String name, String address, double latitude, double longitude, String... bodyTypes) {
        long id = ids.getAndIncrement();
        stations.put(id, new Station(id, name, address, latitude, longitude, Arrays.asList(bodyTypes)));
        return id;
    }

    /** A product of the station: its price in cents, how long after booking it is cancelled for free, where it is paid. */
    public synchronized long addProduct(long stationId, String name, long cents, long freeCancellationSeconds,
                                        boolean paidAtStation) {
        long id = ids.getAndIncrement();
        products.put(id, new Product(id, stations.get(stationId), name, cents, freeCancellationSeconds, paidAtStation));
        return id;
    }

    /** A free appointment time of the station (to the second), for any of its products. */
    public synchronized void addFreeDate(long stationId, long epochMillis) {
        stations.get(stationId).freeDates.add(epochMillis / 1000 * 1000);
    }

    /** The station's free times still to come. */
    public synchronized List<Long> freeDates(long stationId) {
        return new ArrayList<>(stations.get(stationId).freeDates.tailSet(server.now()));
    }

    /** A booking made at the station's desk, with no date yet when date is null: its id. */
    public synchronized long addVehicleInspectionBooking(BackendServer.Account account, long vehicleId, long productId,
                                                         Long date) {
        Product product = products.get(productId);
        long id = ids.getAndIncrement();
        bookings.put(id, new Booking(id, account, vehicleId, product, date,
                server.now() + product.freeCancellationSeconds * 1000));
        return id;
    }

    /** The ids of the account's inspection bookings, oldest first. */
    public synchronized List<Long> vehicleInspectionBookingIds(BackendServer.Account account) {
        List<Long> found = new ArrayList<>();
        for (Booking booking : bookings.values()) {
            if (booking.account == account) {
                found.add(booking.id);
            }
        }
        return found;
    }

    /** A workshop at the point: its id. */
    public synchronized long addWorkshop(String name, String address, double latitude, double longitude) {
        long id = ids.getAndIncrement();
        JsonObject workshop = new JsonObject();
        workshop.addProperty("idd", id);
        workshop.addProperty("name", name);
        workshop.addProperty("address", address);
        workshop.add("location", location(latitude, longitude));
        workshops.put(id, workshop);
        return id;
    }

    /**
     * The vehicle booked at the workshop for a product of this price, paid in the app; it may be
     * cancelled for free until cancelableUntil. Its id.
     */
    public synchronized long addWorkshopBooking(BackendServer.Account account, long vehicleId, long workshopId,
                                                String productName, long cents, long start, long cancelableUntil) {
        long id = ids.getAndIncrement();
        WorkshopBooking booking = new WorkshopBooking(id, account);
        booking.cents = cents;
        booking.cancelableUntil = cancelableUntil;
        JsonObject product = new JsonObject();
        product.addProperty("idd", ids.getAndIncrement());
        product.addProperty("name", productName);
        booking.json.addProperty("idd", id);
        booking.json.addProperty("locator", "WS-" + id);
        booking.json.add("workshop", workshops.get(workshopId));
        booking.json.add("workshopProduct", product);
        booking.json.add("vehicle", server.vehicles.vehicleJson(account, vehicleId));
        booking.json.addProperty("startDate", date(start));
        workshopBookings.put(id, booking);
        return id;
    }

    /** What the workshop will do: the check-up title (may be null), the description and the lines of its estimate. */
    public synchronized void setWorkshopBookingDetails(long bookingId, String checkUpTitle, String description,
                                                       String... sublines) {
        JsonObject json = workshopBookings.get(bookingId).json;
        json.addProperty("checkUpTitle", checkUpTitle);
        json.addProperty("description", description);
        JsonArray lines = new JsonArray();
        Arrays.stream(sublines).forEach(lines::add);
        json.add("sublines", lines);
    }

    /** The work is done and waits for its payment, with the extra work found (0 cents for none). */
    public synchronized void workshopDone(long bookingId, long overrunCents, String overrunDescription) {
        WorkshopBooking booking = workshopBookings.get(bookingId);
        booking.status = "AWAITING_PAYMENT";
        booking.overrunCents = overrunCents;
        booking.json.addProperty("overrunDescription", overrunDescription);
    }

    /** The booking is paid at the workshop, not in the app. */
    public synchronized void payInWorkshop(long bookingId) {
        workshopBookings.get(bookingId).payInApp = false;
    }

    /** The payment needs to know which of these versions the vehicle is. */
    public synchronized void askVehicleVersion(long bookingId, String... versions) {
        workshopBookings.get(bookingId).versions.addAll(Arrays.asList(versions));
    }

    /** The payment needs one of these criteria chosen. */
    public synchronized void askCriteria(long bookingId, String... criteria) {
        workshopBookings.get(bookingId).criteria.addAll(Arrays.asList(criteria));
    }

    /** BOOKED, AWAITING_PAYMENT, PAID or CANCELLED. */
    public synchronized String workshopBookingStatus(long bookingId) {
        return workshopBookings.get(bookingId).status;
    }

    /** A refuel ticket of the account for a product type (a name such as "DIESEL") at a petrol station: its id. */
    public synchronized long addRefuelTicket(BackendServer.Account account, String stationName, String stationAddress,
                                             String productType, long cents) {
        long id = ids.getAndIncrement();
        JsonObject station = new JsonObject();
        station.addProperty("idd", ids.getAndIncrement());
        station.addProperty("name", stationName);
        station.addProperty("address", stationAddress);
        JsonObject ticket = new JsonObject();
        ticket.addProperty("idd", id);
        ticket.add("petrolStation", station);
        ticket.addProperty("petrolStationProductType", productType);
        ticket.add("amount", PaymentsEndpoints.money(cents, CURRENCY));
        refuelTickets.put(id, new Owned(account, ticket));
        return id;
    }

    /** The refuel ticket as the app reads it (the RefuelTicket entity). */
    public synchronized JsonObject refuelTicketJson(long ticketId) {
        return refuelTickets.get(ticketId).json;
    }

    /** A refuel paid after filling up at the station, charged to the wallet: its id, or null when the wallet can't pay. */
    public Long addPostRefuelOrder(BackendServer.Account account, long walletId, String stationName, long cents) {
        return addPostRefuelOrder(account, walletId, stationName, cents, new LinkedHashMap<>());
    }

    /** addPostRefuelOrder, with the lines served (description to cents) that the order lists. */
    public synchronized Long addPostRefuelOrder(BackendServer.Account account, long walletId, String stationName, long cents,
                                                Map<String, Long> lines) {
        long id = ids.getAndIncrement();
        JsonObject order = new JsonObject();
        order.addProperty("idd", id);
        JsonObject station = new JsonObject();
        station.addProperty("name", stationName);
        order.add("petrolStation", station);
        JsonArray items = new JsonArray();
        lines.forEach((description, lineCents) -> {
            JsonObject item = new JsonObject();
            item.addProperty("description", description);
            item.add("priceMoney", PaymentsEndpoints.money(lineCents, CURRENCY));
            items.add(item);
        });
        order.add("items", items);
        order.addProperty("refundable", false);
        order.addProperty("walletId", walletId);
        order.add("amount", PaymentsEndpoints.money(cents, CURRENCY));
        if (!server.payments.charge(account, walletId, cents, "postrefuelorder", "Refuel at " + stationName, order)) {
            return null;
        }
        postRefuelOrders.put(id, new Owned(account, order));
        return id;
    }

    /** The station lets the order be refunded (once) to the wallet that paid it. */
    public synchronized void offerRefund(long orderId) {
        postRefuelOrders.get(orderId).json.addProperty("refundable", true);
    }

    /* The API */

    @Override
    synchronized BackendServer.Answer route(String method, String path, Map<String, String> query, JsonObject body,
                                            BackendServer.Account account) {
        String[] parts = path.split("/");
        if (method.equals("GET") && path.equals("/vehicle-inspection-stations")) {
            return server.ok(search(query));
        }
        if (method.equals("GET") && path.matches("/vehicle-inspection-stations/\\d+/(products|available-dates)")) {
            Station station = stations.get(Long.parseLong(parts[2]));
            if (station == null) {
                return server.fail(404, "UNKNOWN");
            }
            if (parts[3].equals("products")) {
                JsonArray list = new JsonArray();
                products.values().stream().filter(p -> p.station == station).forEach(p -> list.add(productJson(p)));
                return server.ok(list);
            }
            Product product = products.get(Long.parseLong(query.getOrDefault("productId", "0")));
            if (product == null || product.station != station) {
                return server.fail(404, "UNKNOWN");
            }
            JsonArray dates = new JsonArray();
            freeDates(station.id).forEach(date -> dates.add(date(date)));
            return server.ok(dates);
        }
        if (method.equals("POST") && path.equals("/vehicle-inspection-bookings")) {
            return book(account, body);
        }
        if (method.equals("GET") && path.matches("/vehicle-inspection-bookings/\\d+")) {
            Booking booking = bookings.get(Long.parseLong(parts[2]));
            return booking == null || booking.account != account ? server.fail(404, "UNKNOWN") : server.ok(bookingJson(booking));
        }
        if (path.matches("/workshop-bookings/\\d+(/payment|/cancellation)?")) {
            WorkshopBooking booking = workshopBookings.get(Long.parseLong(parts[2]));
            if (booking == null || booking.account != account) {
                return server.fail(404, "UNKNOWN");
            }
            if (method.equals("GET") && parts.length == 3) {
                return server.ok(workshopBookingJson(booking));
            }
            if (method.equals("POST") && parts.length == 4) {
                return parts[3].equals("payment") ? pay(account, booking, body) : cancel(booking);
            }
        }
        if (method.equals("POST") && path.matches("/post-refuel-orders/\\d+/refund")) {
            Owned order = postRefuelOrders.get(Long.parseLong(parts[2]));
            if (order == null || order.account != account || !order.json.get("refundable").getAsBoolean()) {
                return server.fail(404, "UNKNOWN");
            }
            order.json.addProperty("refundable", false);
            server.payments.credit(account, order.json.get("walletId").getAsLong(),
                    order.json.getAsJsonObject("amount").get("amount").getAsLong(), "postrefuelorder",
                    "Refund of " + order.json.getAsJsonObject("petrolStation").get("name").getAsString(), order.json);
            return server.ok(null);
        }
        if (method.equals("GET") && path.matches("/refuel-tickets/\\d+")) {
            Owned ticket = refuelTickets.get(Long.parseLong(parts[2]));
            return ticket == null || ticket.account != account ? server.fail(404, "UNKNOWN") : server.ok(ticket.json);
        }
        return null;
    }

    /** The stations within the radius that serve the body type, nearest first. */
    private JsonArray search(Map<String, String> query) {
        double latitude = Double.parseDouble(query.get("latitude"));
        double longitude = Double.parseDouble(query.get("longitude"));
        double radius = Double.parseDouble(query.getOrDefault("radiusKm", "50"));
        String bodyType = query.get("bodyType");
        JsonArray list = new JsonArray();
        stations.values().stream()
                .filter(s -> bodyType == null || s.bodyTypes.isEmpty() || s.bodyTypes.contains(bodyType))
                .filter(s -> distanceKm(latitude, longitude, s.latitude, s.longitude) <= radius)
                .sorted(Comparator.comparingDouble(s -> distanceKm(latitude, longitude, s.latitude, s.longitude)))
                .forEach(s -> list.add(stationJson(s)));
        return list;
    }

    /**
     * The date must be one of the station's free ones and still to come, and the vehicle the
     * account's, with no other inspection to come; the wallet pays unless the product is paid at
     * the station.
     */
    private BackendServer.Answer book(BackendServer.Account account, JsonObject body) {
        Product product = products.get(body.get("productId").getAsLong());
        long vehicleId = body.get("vehicleId").getAsLong();
        if (product == null || product.station.id != body.get("stationId").getAsLong()
                || server.vehicles.vehicleJson(account, vehicleId) == null) {
            return server.fail(404, "UNKNOWN");
        }
        String text = BackendServer.string(body, "date");
        long date = OffsetDateTime.parse(text.replaceAll("\\[.*]$", "")).toInstant().toEpochMilli();
        if (date < server.now()) {
            return server.fail(409, "CREATE_VEHICLE_INSPECTION_BOOKING_PREVIOUS_DATE_NOT_VALID");
        }
        if (!product.station.freeDates.contains(date)) {
            return server.fail(409, "CREATE_VEHICLE_INSPECTION_BOOKING_DATE_NOT_AVAILABLE");
        }
        boolean pending = bookings.values().stream().anyMatch(b -> b.account == account && b.vehicleId == vehicleId
                && (b.date == null || b.date > server.now()));
        if (pending) {
            return server.fail(409, "CREATE_VEHICLE_INSPECTION_BOOKING_BOOKING_ALREADY_EXITST");
        }
        long id = ids.getAndIncrement();
        Booking booking = new Booking(id, account, vehicleId, product, date,
                server.now() + product.freeCancellationSeconds * 1000);
        if (!product.paidAtStation && (!body.has("walletId") || body.get("walletId").isJsonNull()
                || !server.payments.charge(account, body.get("walletId").getAsLong(), product.cents,
                "vehicleinspectionbooking", product.name, bookingJson(booking)))) {
            return server.fail(409, "NOT_ENOUGH_FUNDS_IN_WALLET");
        }
        product.station.freeDates.remove(date);
        bookings.put(id, booking);
        return server.ok(bookingJson(booking));
    }

    /**
     * Only a booking done and waiting to be paid in the app is paid, for exactly what it costs,
     * once the vehicle version and the criterion the workshop asks for are chosen.
     */
    private BackendServer.Answer pay(BackendServer.Account account, WorkshopBooking booking, JsonObject body) {
        if (!booking.status.equals("AWAITING_PAYMENT") || !booking.payInApp) {
            return server.fail(409, "NOT_VALID_CONTRACT");
        }
        long total = booking.cents + booking.overrunCents;
        if (!body.has("amount") || body.getAsJsonObject("amount").get("amount").getAsLong() != total) {
            return server.fail(409, "PAY_WORKSHOP_BOOKING_INCORRECT_AMOUNT");
        }
        JsonObject version = chosen(booking.versions, body, "vehicleVersionId");
        if (!booking.versions.isEmpty() && version == null) {
            JsonObject error = options(booking.versions, "description", "vehicleVersions");
            error.addProperty("code", "WORKSHOP_BOOKING_NEEDS_DESAMBIGUATE_VERSION");
            return new BackendServer.Answer(409, error.toString());
        }
        JsonObject criterion = chosen(booking.criteria, body, "workshopCriteriaId");
        if (!booking.criteria.isEmpty() && criterion == null) {
            JsonObject error = options(booking.criteria, "name", "workshopCriterias");
            error.addProperty("code", "WORKSHOP_BOOKING_NEEDS_DESAMBIGUATE_CRITERIAS");
            return new BackendServer.Answer(409, error.toString());
        }
        if (!server.payments.charge(account, body.get("walletId").getAsLong(), total, "workshopbooking",
                booking.json.getAsJsonObject("workshopProduct").get("name").getAsString(), workshopBookingJson(booking))) {
            return server.fail(409, "NOT_ENOUGH_FUNDS_IN_WALLET");
        }
        if (version != null) {
            booking.json.add("vehicleVersion", version);
        }
        if (criterion != null) {
            JsonArray selected = new JsonArray();
            selected.add(criterion);
            booking.json.add("selectedCriterias", selected);
        }
        booking.status = "PAID";
        return server.ok(null);
    }

    /** Only a booking not done yet is cancelled, while its free cancellation lasts. */
    private BackendServer.Answer cancel(WorkshopBooking booking) {
        if (!booking.status.equals("BOOKED")) {
            return server.fail(409, "NOT_VALID_CONTRACT");
        }
        if (server.now() > booking.cancelableUntil) {
            return server.fail(409, "CANCEL_BOOKING_OUT_OF_TIME");
        }
        booking.status = "CANCELLED";
        return server.ok(null);
    }

    /** The option whose id (its position from 1) the body names under the field, or null. */
    private static JsonObject chosen(List<String> options, JsonObject body, String field) {
        if (!body.has(field) || body.get(field).isJsonNull()) {
            return null;
        }
        int index = body.get(field).getAsInt() - 1;
        return index < 0 || index >= options.size() ? null : option(index, options.get(index), field.equals("vehicleVersionId")
                ? "description" : "name");
    }

    private static JsonObject options(List<String> names, String textField, String listField) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            list.add(option(i, names.get(i), textField));
        }
        JsonObject error = new JsonObject();
        error.add(listField, list);
        return error;
    }

    private static JsonObject option(int index, String text, String textField) {
        JsonObject option = new JsonObject();
        option.addProperty("idd", index + 1);
        option.addProperty(textField, text);
        return option;
    }

    private JsonObject workshopBookingJson(WorkshopBooking booking) {
        JsonObject json = booking.json.deepCopy();
        json.addProperty("status", booking.status);
        json.addProperty("payInApp", booking.payInApp);
        json.add("price", PaymentsEndpoints.money(booking.cents, CURRENCY));
        if (booking.overrunCents > 0) {
            json.add("overrunPrice", PaymentsEndpoints.money(booking.overrunCents, CURRENCY));
        }
        json.addProperty("cancelableLimitDate", date(booking.cancelableUntil));
        return json;
    }

    private JsonObject bookingJson(Booking booking) {
        JsonObject json = new JsonObject();
        json.addProperty("idd", booking.id);
        json.addProperty("locator", "ITV-" + booking.id);
        json.add("vehicle", server.vehicles.vehicleJson(booking.account, booking.vehicleId));
        json.add("vehicleInspectionStation", stationJson(booking.product.station));
        json.add("vehicleInspectionStationProduct", productJson(booking.product));
        if (booking.date != null) {
            json.addProperty("date", date(booking.date));
        }
        json.addProperty("cancelableLimitDate", date(booking.cancelableUntil));
        JsonObject commission = new JsonObject();
        commission.add("userCommissionQty", PaymentsEndpoints.money(0, CURRENCY));
        json.add("userCommission", commission);
        json.add("priceWithNoCommission", PaymentsEndpoints.money(booking.product.cents, CURRENCY));
        json.add("finalPrice", PaymentsEndpoints.money(booking.product.cents, CURRENCY));
        return json;
    }

    private static JsonObject stationJson(Station station) {
        JsonObject json = new JsonObject();
        json.addProperty("idd", station.id);
        json.addProperty("name", station.name);
        json.addProperty("address", station.address);
        json.add("location", location(station.latitude, station.longitude));
        return json;
    }

    private static JsonObject productJson(Product product) {
        JsonObject json = new JsonObject();
        json.addProperty("idd", product.id);
        json.addProperty("name", product.name);
        json.add("price", PaymentsEndpoints.money(product.cents, CURRENCY));
        json.addProperty("timeUntilBookingExpiresInSeconds", product.freeCancellationSeconds);
        json.addProperty("postPayment", product.paidAtStation);
        return json;
    }

    private static JsonObject location(double latitude, double longitude) {
        JsonObject json = new JsonObject();
        json.addProperty("latitude", latitude);
        json.addProperty("longitude", longitude);
        return json;
    }

    /** As the app reads a zoned date: ISO-8601 with offset, then the zone in brackets. */
    private static String date(long epochMillis) {
        return Instant.ofEpochMilli(epochMillis).atZone(ZONE).format(ISO) + "[" + ZONE.getId() + "]";
    }

}
