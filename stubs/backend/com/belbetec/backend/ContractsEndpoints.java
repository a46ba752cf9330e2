/*
 * Part of the stand-in for the app's backend (see BackendServer): the parking contracts of each
 * account (bookings, rotations, season ticket contracts, booked parking passes) with their stays,
 * doors and openings, cancellations, extensions, date and vehicle changes, the accesses the app
 * saved offline, and the street parking tickets that the list of contracts shows beside them.
 */
package com.belbetec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class ContractsEndpoints extends Endpoints {

    /** The API collection of each kind of parking contract, as its paths name it. */
    public static final String BOOKINGS = "bookings";
    public static final String ROTATIONS = "rotations";
    public static final String SEASON_TICKETS = "season-ticket-contracts";
    public static final String PASSES = "booked-parking-passes";

    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<Long, Contract> contracts = new LinkedHashMap<>();
    private final List<JsonObject> accesses = new ArrayList<>();
    private final List<String> serviceDoorOpenings = new ArrayList<>();
    private final Set<Long> appOpenedParkings = new HashSet<>();
    private final Set<Long> antipassbackParkings = new HashSet<>();
    private boolean accessesServiceDown;

    static final class Contract {
        final long id;
        final String kind;
        final BackendServer.Account account;
        final long parkingId;
        final Long walletId;
        final String localId = UUID.randomUUID().toString();
        long vehicleId;
        long start;
        Long end;
        /** A booking's or a pass's price, a rotation's amount once it ends, a season ticket's monthly price. */
        long cents;
        Long cancelableUntil;
        boolean expandable;
        boolean vehicleChangeable;
        boolean datesChangeable;
        Integer entryInAdvanceMinutes;
        String promoCode;
        String promoConditions;
        String name;
        int passes;
        int availablePasses;
        boolean cancellable;
        Long stayId;
        long stayStart;
        boolean gone;

        Contract(long id, String kind, BackendServer.Account account, long parkingId, long vehicleId, Long walletId) {
            this.id = id;
            this.kind = kind;
            this.account = account;
            this.parkingId = parkingId;
            this.vehicleId = vehicleId;
            this.walletId = walletId;
        }
    }

    ContractsEndpoints(BackendServer server) {
        super(server);
    }

    /* Set-up, as the back office or a purchase would leave things */

    /**
     * A booking paid with the wallet from start to end (epoch millis) at a price: free to cancel
     * until a day before it starts, extendable, its vehicle and dates changeable. Its id.
     */
    public synchronized long addBooking(BackendServer.Account account, long parkingId, long vehicleId, long walletId,
                                        long start, long end, long priceCents) {
        Contract booking = add(BOOKINGS, account, parkingId, vehicleId, walletId, start, end);
        booking.cents = priceCents;
        booking.cancelableUntil = start - DAY;
        booking.expandable = true;
        booking.vehicleChangeable = true;
        booking.datesChangeable = true;
        return booking.id;
    }

    /**
     * The rules of a booking: until when it may be cancelled (null: never), whether it may be
     * extended and its vehicle and dates changed, and how early before its start the vehicle may
     * come in (null: not before).
     */
    public synchronized void setBookingRules(long bookingId, Long cancelableUntil, boolean expandable,
                                             boolean vehicleChangeable, boolean datesChangeable,
                                             Integer entryInAdvanceMinutes) {
        Contract booking = contracts.get(bookingId);
        booking.cancelableUntil = cancelableUntil;
        booking.expandable = expandable;
        booking.vehicleChangeable = vehicleChangeable;
        booking.datesChangeable = datesChangeable;
        booking.entryInAdvanceMinutes = entryInAdvanceMinutes;
    }

    /** The promotional code that a booking was bought with, and its conditions. */
    public synchronized void setPromoCode(long bookingId, String code, String conditions) {
        contracts.get(bookingId).promoCode = code;
        contracts.get(bookingId).promoConditions = conditions;
    }

    /** A rotation (pay as you stay) that began now, its vehicle inside: its id. */
    public synchronized long addRotation(BackendServer.Account account, long parkingId, long vehicleId, long walletId) {
        Contract rotation = add(ROTATIONS, account, parkingId, vehicleId, walletId, server.now(), null);
        enter(rotation, server.now());
        return rotation.id;
    }

    /**
     * A monthly season ticket of this name and price (minor units) from start until end (null:
     * renewed every month): its id.
     */
    public synchronized long addSeasonTicketContract(BackendServer.Account account, long parkingId, long vehicleId,
                                                     long walletId, String name, long centsPerMonth, long start, Long end) {
        Contract contract = add(SEASON_TICKETS, account, parkingId, vehicleId, walletId, start, end);
        contract.name = name;
        contract.cents = centsPerMonth;
        return contract.id;
    }

    /** A pass of so many entries from start to end, bought at a price and cancellable while unused: its id. */
    public synchronized long addBookedParkingPass(BackendServer.Account account, long parkingId, long vehicleId,
                                                  long walletId, int passes, long priceCents, long start, long end) {
        Contract pass = add(PASSES, account, parkingId, vehicleId, walletId, start, end);
        pass.passes = passes;
        pass.availablePasses = passes;
        pass.cents = priceCents;
        pass.cancellable = true;
        return pass.id;
    }

    /** The parking's gates open from the app over Bluetooth, and whether it keeps the order entrance, exit (antipassback). */
    public synchronized void setAppOpening(long parkingId, boolean bluetooth, boolean antipassback) {
        if (bluetooth) {
            appOpenedParkings.add(parkingId);
        }
        if (antipassback) {
            antipassbackParkings.add(parkingId);
        }
    }

    /** While down, the service that takes the accesses saved offline answers with a server error. */
    public synchronized void setAccessesServiceDown(boolean down) {
        accessesServiceDown = down;
    }

    /** The contract's vehicle goes in at this moment, as an entrance door would record it. */
    public synchronized void enter(String kind, long contractId, long at) {
        Contract contract = contract(kind, contractId);
        contract.availablePasses -= kind.equals(PASSES) ? 1 : 0;
        enter(contract, at);
    }

    /* What the tests look at */

    /** The contract as the app reads it, or null once it is cancelled or over. */
    public synchronized JsonObject contractJson(long contractId) {
        Contract contract = contracts.get(contractId);
        return contract == null || contract.gone ? null : json(contract);
    }

    /** The id of the stay in progress on the contract, or null. */
    public synchronized Long stayId(long contractId) {
        return contracts.get(contractId).stayId;
    }

    /** The service doors opened, as "contractId:doorId", oldest first. */
    public synchronized List<String> serviceDoorOpenings() {
        return new ArrayList<>(serviceDoorOpenings);
    }

    /** The accesses the app sent after saving them offline, oldest first. */
    public synchronized List<JsonObject> receivedAccesses() {
        return new ArrayList<>(accesses);
    }

    @Override
    synchronized BackendServer.Answer route(String method, String path, Map<String, String> query, JsonObject body,
                                            BackendServer.Account account) {
        String[] parts = path.split("/");
        if (method.equals("GET") && path.equals("/contracts")) {
            return server.ok(contractsOf(account));
        }
        if (method.equals("GET") && path.equals("/stays/current")) {
            return server.ok(stays(account));
        }
        if (method.equals("POST") && path.matches("/stays/\\d+/finish")) {
            return finishStay(account, Long.parseLong(parts[2]), body.get("endDate").getAsLong());
        }
        if (method.equals("POST") && path.equals("/rotations")) {
            return newRotation(account, body);
        }
        if (method.equals("POST") && path.equals("/accesses")) {
            return savedAccesses(account, body.getAsJsonArray("items"));
        }
        if (parts.length < 4 || !path.matches("/[a-z-]+/\\d+/.*")) {
            return null;
        }
        Contract contract = contracts.get(Long.parseLong(parts[2]));
        if (contract == null || contract.gone || contract.account != account || !contract.kind.equals(parts[1])) {
            return kinds().contains(parts[1]) ? server.fail(404, "NOT_VALID_CONTRACT") : null;
        }
        String action = method + " " + path.substring(path.indexOf('/', parts[1].length() + 2));
        if (action.equals("GET /doors")) {
            return server.ok(server.parkings.doorsJson(contract.parkingId));
        }
        if (method.equals("POST") && action.matches("POST /doors/\\d+/opening")) {
            return open(contract, Long.parseLong(parts[4]), server.now());
        }
        switch (action) {
            case "POST /cancellation":
                return cancel(contract);
            case "POST /extension":
                return extend(contract, body.get("endDate").getAsLong());
            case "GET /dates-availability":
                return datesAvailability(contract, Long.parseLong(query.get("startDate")), Long.parseLong(query.get("endDate")));
            case "PUT /dates":
                return changeDates(contract, body.get("startDate").getAsLong(), body.get("endDate").getAsLong());
            case "PUT /vehicle":
                return changeVehicle(contract, body.get("vehicleId").getAsLong());
            default:
                return null;
        }
    }

    private static List<String> kinds() {
        return List.of(BOOKINGS, ROTATIONS, SEASON_TICKETS, PASSES);
    }

    private Contract add(String kind, BackendServer.Account account, long parkingId, long vehicleId, Long walletId,
                         long start, Long end) {
        Contract contract = new Contract(ids.getAndIncrement(), kind, account, parkingId, vehicleId, walletId);
        contract.start = start;
        contract.end = end;
        contracts.put(contract.id, contract);
        return contract;
    }

    private Contract contract(String kind, long id) {
        Contract contract = contracts.get(id);
        if (contract == null || !contract.kind.equals(kind)) {
            throw new IllegalArgumentException("No " + kind + " " + id);
        }
        return contract;
    }

    /** Live: not cancelled, and not over unless its vehicle is still inside. */
    private boolean live(Contract contract) {
        return !contract.gone && (contract.end == null || server.now() < contract.end || contract.stayId != null);
    }

    private JsonObject contractsOf(BackendServer.Account account) {
        JsonObject answer = new JsonObject();
        for (String kind : kinds()) {
            JsonArray list = new JsonArray();
            for (Contract contract : contracts.values()) {
                if (contract.account == account && contract.kind.equals(kind) && live(contract)) {
                    list.add(json(contract));
                }
            }
            answer.add(listName(kind), list);
        }
        JsonArray tickets = new JsonArray();
        for (JsonObject ticket : server.tickets.ticketsOf(account)) {
            tickets.add(ticket);
        }
        answer.add("serTickets", tickets);
        return answer;
    }

    private JsonObject stays(BackendServer.Account account) {
        JsonObject answer = new JsonObject();
        for (String kind : kinds()) {
            JsonArray list = new JsonArray();
            for (Contract contract : contracts.values()) {
                if (contract.account == account && contract.kind.equals(kind) && contract.stayId != null) {
                    JsonObject stay = new JsonObject();
                    stay.addProperty("idd", contract.stayId);
                    stay.addProperty("startDateStay", date(contract.stayStart, contract));
                    stay.add(stayField(kind), json(contract));
                    list.add(stay);
                }
            }
            answer.add(stayListName(kind), list);
        }
        return answer;
    }

    private static String listName(String kind) {
        switch (kind) {
            case BOOKINGS:
                return "bookings";
            case ROTATIONS:
                return "rotations";
            case SEASON_TICKETS:
                return "seasonTicketContracts";
            default:
                return "bookedParkingPasses";
        }
    }

    private static String stayField(String kind) {
        switch (kind) {
            case BOOKINGS:
                return "booking";
            case ROTATIONS:
                return "rotation";
            case SEASON_TICKETS:
                return "seasonTicketContract";
            default:
                return "bookedParkingPass";
        }
    }

    private static String stayListName(String kind) {
        return (kind.equals(SEASON_TICKETS) ? "seasonTicket" : stayField(kind)) + "StayList";
    }

    /* Doors and stays */

    private void enter(Contract contract, long at) {
        contract.stayId = ids.getAndIncrement();
        contract.stayStart = at;
    }

    /**
     * An entrance starts a stay while the contract is in force (a pass spends one entry), an exit
     * ends it; an intermediate door opens only with the vehicle inside; a service door opens
     * while the contract is in force.
     */
    private BackendServer.Answer open(Contract contract, long doorId, long at) {
        for (JsonElement door : server.parkings.serviceDoorsJson(contract.parkingId)) {
            if (door.getAsJsonObject().get("idd").getAsLong() == doorId) {
                if (!inForce(contract, at)) {
                    return server.fail(409, "NOT_VALID_CONTRACT");
                }
                serviceDoorOpenings.add(contract.id + ":" + doorId);
                return server.ok(null);
            }
        }
        String type = null;
        for (JsonElement door : server.parkings.doorsJson(contract.parkingId)) {
            if (door.getAsJsonObject().get("idd").getAsLong() == doorId) {
                type = door.getAsJsonObject().get("type").getAsString();
            }
        }
        if (type == null) {
            return server.fail(404, "UNKNOWN");
        }
        boolean inside = contract.stayId != null;
        if (type.equals("ENTRANCE")) {
            if (inside) {
                return server.fail(409, "HAS_ONGOING_STAY");
            }
            if (!inForce(contract, at)) {
                return server.fail(409, contract.kind.equals(ROTATIONS) ? "ROTATION_NOT_ACTIVE" : "STAY_OUT_OF_SCHEDULE");
            }
            if (contract.kind.equals(PASSES)) {
                if (contract.availablePasses == 0) {
                    return server.fail(409, "BOOKED_PARKING_PASS_NOT_AVAIBLE");
                }
                contract.availablePasses--;
            }
            enter(contract, at);
        } else if (!inside) {
            return server.fail(409, "NOT_VALID_CONTRACT");
        } else if (type.equals("EXIT")) {
            return leave(contract, at);
        }
        return server.ok(null);
    }

    private boolean inForce(Contract contract, long at) {
        long from = contract.start;
        if (contract.entryInAdvanceMinutes != null) {
            from -= TimeUnit.MINUTES.toMillis(contract.entryInAdvanceMinutes);
        }
        return at >= from && (contract.end == null || at < contract.end);
    }

    /** Ends the stay; a rotation ends with it and is charged each minute begun at the parking's rate. */
    private BackendServer.Answer leave(Contract contract, long at) {
        if (contract.kind.equals(ROTATIONS)) {
            long minutes = Math.max(1, (at - contract.start + 59999) / 60000);
            JsonObject rate = server.parkings.parkingJson(contract.parkingId).getAsJsonObject("rotationRatePriceByMinute");
            long cents = minutes * rate.get("amount").getAsLong();
            contract.cents = cents;
            contract.end = at;
            if (!server.payments.charge(contract.account, contract.walletId, cents, "rotation", parkingName(contract),
                    json(contract))) {
                contract.cents = 0;
                contract.end = null;
                return server.fail(402, "NOT_ENOUGH_FUNDS_IN_WALLET");
            }
            contract.gone = true;
        }
        contract.stayId = null;
        return server.ok(null);
    }

    private BackendServer.Answer finishStay(BackendServer.Account account, long stayId, long endDate) {
        for (Contract contract : contracts.values()) {
            if (contract.account == account && Long.valueOf(stayId).equals(contract.stayId)) {
                if (endDate < contract.stayStart || endDate > server.now()) {
                    return server.fail(400, "UNKNOWN");
                }
                return leave(contract, endDate);
            }
        }
        return server.fail(404, "UNKNOWN");
    }

    private BackendServer.Answer newRotation(BackendServer.Account account, JsonObject body) {
        long walletId = body.get("walletId").getAsLong();
        long vehicleId = body.get("vehicleId").getAsLong();
        long parkingId = body.get("parkingId").getAsLong();
        if (!server.payments.mayUse(account, walletId) || server.vehicles.vehicleJson(account, vehicleId) == null
                || server.parkings.parkingJson(parkingId) == null) {
            return server.fail(400, "UNKNOWN");
        }
        for (Contract contract : contracts.values()) {
            if (contract.vehicleId == vehicleId && contract.stayId != null) {
                return server.fail(409, "VEHICLE_ACTIVE_ON_ANOTHER_CONTRACT");
            }
        }
        Contract rotation = add(ROTATIONS, account, parkingId, vehicleId, walletId, server.now(), null);
        return server.ok(json(rotation));
    }

    /** Each access the app saved offline opens its door at the moment it was saved. */
    private BackendServer.Answer savedAccesses(BackendServer.Account account, JsonArray items) {
        if (accessesServiceDown) {
            return server.fail(503, "UNKNOWN");
        }
        for (JsonElement item : items) {
            JsonObject access = item.getAsJsonObject();
            for (Contract contract : contracts.values()) {
                if (contract.account == account && contract.localId.equals(access.get("contractLocalIdd").getAsString())) {
                    open(contract, access.get("doorIdd").getAsLong(), access.get("date").getAsLong());
                }
            }
            accesses.add(access);
        }
        return server.ok(null);
    }

    /* Changes to a contract */

    /**
     * A booking before its cancellation limit and a pass not yet used are refunded; a season
     * ticket ends with no refund; a rotation can't be cancelled.
     */
    private BackendServer.Answer cancel(Contract contract) {
        long now = server.now();
        switch (contract.kind) {
            case BOOKINGS:
                if (contract.cancelableUntil == null || now >= contract.cancelableUntil) {
                    return server.fail(409, "CANCEL_BOOKING_OUT_OF_TIME");
                }
                server.payments.credit(contract.account, contract.walletId, contract.cents, "booking", parkingName(contract),
                        json(contract));
                break;
            case PASSES:
                if (!contract.cancellable || contract.availablePasses < contract.passes) {
                    return server.fail(409, "CANCEL_BOOKED_PARKING_PASS_OUT_OF_TIME");
                }
                server.payments.credit(contract.account, contract.walletId, contract.cents, "bookedparkingpass", parkingName(contract),
                        json(contract));
                break;
            case SEASON_TICKETS:
                if (contract.stayId != null) {
                    return server.fail(409, "CURRENT_STAY_ON_SEASON_TICKET_CONTRACT");
                }
                break;
            default:
                return server.fail(409, "NOT_VALID_CONTRACT");
        }
        contract.gone = true;
        return server.ok(null);
    }

    /** Every day begun is paid at the booking's price a day. */
    private long bookingPrice(Contract booking, long start, long end) {
        long days = Math.max(1, (booking.end - booking.start + DAY - 1) / DAY);
        return Math.max(1, (end - start + DAY - 1) / DAY) * (booking.cents / days);
    }

    private BackendServer.Answer extend(Contract booking, long endDate) {
        if (!booking.kind.equals(BOOKINGS) || !booking.expandable || server.now() >= booking.end || endDate <= booking.end) {
            return server.fail(409, "BOOKING_NOT_AVAILABLE");
        }
        long cents = bookingPrice(booking, booking.start, endDate) - booking.cents;
        JsonObject extended = json(booking);
        extended.addProperty("endDate", date(endDate, booking));
        if (cents > 0 && !server.payments.charge(booking.account, booking.walletId, cents, "booking", parkingName(booking),
                extended)) {
            return server.fail(402, "NOT_ENOUGH_FUNDS_IN_WALLET");
        }
        booking.cents += Math.max(0, cents);
        booking.end = endDate;
        return server.ok(json(booking));
    }

    private BackendServer.Answer datesAvailability(Contract booking, long start, long end) {
        if (!booking.kind.equals(BOOKINGS) || !booking.datesChangeable || end <= start || start < server.now()) {
            return server.fail(409, "BOOKING_NOT_AVAILABLE");
        }
        long price = bookingPrice(booking, start, end);
        String currency = server.payments.walletJson(booking.walletId).getAsJsonObject("moneyAmount").get("currency").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("startDate", start);
        answer.addProperty("endDate", end);
        answer.add("totalPriceMoney", ParkingsEndpoints.money(price - booking.cents, currency));
        answer.add("actualPriceMoney", ParkingsEndpoints.money(price, currency));
        answer.add("previousPriceMoney", ParkingsEndpoints.money(booking.cents, currency));
        return server.ok(answer);
    }

    /** The difference with the new price is charged, or refunded when the new dates cost less. */
    private BackendServer.Answer changeDates(Contract booking, long start, long end) {
        if (!booking.kind.equals(BOOKINGS) || !booking.datesChangeable || end <= start || start < server.now()
                || booking.stayId != null) {
            return server.fail(409, "BOOKING_NOT_AVAILABLE");
        }
        long price = bookingPrice(booking, start, end);
        long difference = price - booking.cents;
        JsonObject moved = json(booking);
        moved.addProperty("startDate", date(start, booking));
        moved.addProperty("endDate", date(end, booking));
        if (difference > 0
                && !server.payments.charge(booking.account, booking.walletId, difference, "booking", parkingName(booking), moved)) {
            return server.fail(402, "NOT_ENOUGH_FUNDS_IN_WALLET");
        } else if (difference < 0) {
            server.payments.credit(booking.account, booking.walletId, -difference, "booking", parkingName(booking), moved);
        }
        booking.cents = price;
        if (booking.cancelableUntil != null) {
            booking.cancelableUntil += start - booking.start;
        }
        booking.start = start;
        booking.end = end;
        return server.ok(json(booking));
    }

    private BackendServer.Answer changeVehicle(Contract contract, long vehicleId) {
        boolean changeable = contract.kind.equals(SEASON_TICKETS) || contract.kind.equals(BOOKINGS) && contract.vehicleChangeable;
        if (!changeable || contract.stayId != null || server.vehicles.vehicleJson(contract.account, vehicleId) == null) {
            return server.fail(409, "VEHICLE_ACTIVE_ON_ANOTHER_CONTRACT");
        }
        contract.vehicleId = vehicleId;
        return server.ok(json(contract));
    }

    /* The contract as the app's entities read it */

    private String parkingName(Contract contract) {
        return server.parkings.parkingJson(contract.parkingId).get("name").getAsString();
    }

    private JsonObject json(Contract contract) {
        JsonObject parking = server.parkings.parkingJson(contract.parkingId);
        parking.addProperty("bluetoothAperture", appOpenedParkings.contains(contract.parkingId));
        parking.addProperty("antipassbackActive", antipassbackParkings.contains(contract.parkingId));
        String currency = contract.walletId == null ? "EUR"
                : server.payments.walletJson(contract.walletId).getAsJsonObject("moneyAmount").get("currency").getAsString();
        JsonObject json = new JsonObject();
        json.addProperty("idd", contract.id);
        json.addProperty("localIdd", contract.localId);
        json.add("parking", parking);
        json.add("vehicle", server.vehicles.vehicleJson(contract.account, contract.vehicleId));
        json.addProperty("startDate", date(contract.start, contract));
        json.addProperty("endDate", contract.end == null ? null : date(contract.end, contract));
        JsonArray intermediateDoors = new JsonArray();
        for (JsonElement door : server.parkings.doorsJson(contract.parkingId)) {
            if (door.getAsJsonObject().get("type").getAsString().equals("INTERMEDIATE")) {
                intermediateDoors.add(door);
            }
        }
        json.add("intermediateDoorList", intermediateDoors);
        json.add("serviceDoorList", server.parkings.serviceDoorsJson(contract.parkingId));
        switch (contract.kind) {
            case BOOKINGS:
                json.addProperty("locator", "B" + contract.id);
                json.addProperty("entryInAdvanceMinutes", contract.entryInAdvanceMinutes);
                json.addProperty("expandable", contract.expandable);
                json.addProperty("cancelableLimitDate", contract.cancelableUntil == null ? null
                        : date(contract.cancelableUntil, contract));
                json.addProperty("vehicleChangeable", contract.vehicleChangeable);
                json.addProperty("datesChangeable", contract.datesChangeable);
                json.add("wallet", server.payments.walletJson(contract.walletId));
                JsonObject product = new JsonObject();
                product.addProperty("description", "Booking at " + parking.get("name").getAsString());
                json.add("bookingProduct", product);
                json.add("bookingServiceList", new JsonArray());
                json.add("priceMoney", ParkingsEndpoints.money(contract.cents, currency));
                json.addProperty("promoCode", contract.promoCode);
                json.addProperty("promoCodeConditions", contract.promoConditions);
                for (String service : server.parkings.parking(contract.parkingId).transportServices) {
                    JsonObject transport = new JsonObject();
                    transport.addProperty("name", service);
                    json.add("transportService", transport);
                }
                break;
            case ROTATIONS:
                json.add("totalAmount", ParkingsEndpoints.money(contract.cents, currency));
                break;
            case SEASON_TICKETS:
                JsonObject seasonTicket = new JsonObject();
                seasonTicket.addProperty("idd", contract.id);
                seasonTicket.addProperty("name", contract.name);
                seasonTicket.add("pricePerMonthMoney", ParkingsEndpoints.money(contract.cents, currency));
                seasonTicket.add("timeTableDetail", parking.get("timeTableDetail"));
                json.add("seasonTicket", seasonTicket);
                json.addProperty("identifier", "S" + contract.id);
                if (contract.end == null) {
                    json.addProperty("renewalDate", date(nextMonth(contract.start), contract));
                }
                break;
            default:
                json.addProperty("numPasses", contract.passes);
                json.addProperty("numAvailablePasses", contract.availablePasses);
                json.add("price", ParkingsEndpoints.money(contract.cents, currency));
                json.addProperty("cancellable", contract.cancellable && contract.availablePasses == contract.passes);
                break;
        }
        return json;
    }

    /** The first renewal after now: the day of the month the contract started. */
    private long nextMonth(long start) {
        java.time.ZonedDateTime date = Instant.ofEpochMilli(start).atZone(ZoneId.of("Europe/Madrid"));
        while (date.toInstant().toEpochMilli() <= server.now()) {
            date = date.plusMonths(1);
        }
        return date.toInstant().toEpochMilli();
    }

    /** A moment as the app's ZonedDateTime reads it, in the parking's time zone. */
    private String date(long millis, Contract contract) {
        String zone = server.parkings.parkingJson(contract.parkingId).get("timeZone").getAsString();
        return Instant.ofEpochMilli(millis).atZone(ZoneId.of(zone)).format(ISO) + "[" + zone + "]";
    }
}
