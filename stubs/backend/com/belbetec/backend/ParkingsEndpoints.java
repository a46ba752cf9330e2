/*
 * Part of the stand-in for the app's backend (see BackendServer): the parkings that the back office
 * keeps (position, entrances and doors, opening hours, rates, occupation, what each offers and its
 * booking rules), served as the app's Parking entity reads them.
 */
package com.belbetec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class ParkingsEndpoints extends Endpoints {

    /** The province that addParking gives when none is named (Madrid). */
    public static final long DEFAULT_PROVINCE_ID = 28;

    private final AtomicLong ids = new AtomicLong(1);
    private final Map<Long, Parking> parkings = new LinkedHashMap<>();
    private final List<JsonObject> places = new ArrayList<>();
    private final Map<String, PromoCode> promoCodes = new LinkedHashMap<>();
    private final Map<String, Ticket> tickets = new LinkedHashMap<>();
    private final Map<Long, Ticket> rotations = new LinkedHashMap<>();
    private final List<String> openings = new ArrayList<>();

    /** How long the price that a pay-by-app ticket was shown with may be paid. */
    public static final long TICKET_PRICE_MILLIS = 10 * 60 * 1000;

    /** A stay's exit ticket, paid in the app by its code; paying it makes a rotation. */
    private static final class Ticket {
        final Parking parking;
        final long enteredAt;
        long checkedAt;
        long leftAt;
        long cents;
        long rotationId;
        BackendServer.Account payer;

        Ticket(Parking parking, long enteredAt) {
            this.parking = parking;
            this.enteredAt = enteredAt;
        }
    }

    private static final class PromoCode {
        final String title;
        final String description;
        final int percentOff;

        PromoCode(String title, String description, int percentOff) {
            this.title = title;
            this.description = description;
            this.percentOff = percentOff;
        }
    }

    static final class Parking {
        final long id;
        final String name;
        final double latitude;
        final double longitude;
        String address;
        long provinceId;
        String description;
        String contactPhone;
        String timeZone = "Europe/Madrid";
        String openingType = "AUTOMATIC";
        String customOpenTypeDescription;
        boolean goAndPark;
        boolean goAndParkFast;
        boolean airport;
        boolean aena;
        boolean truck;
        /** Opening hours "HH:MM" to "HH:MM", every day; null is open round the clock. */
        String opensAt;
        String closesAt;
        long centsPerMinute;
        String currency = "EUR";
        /** Free places and capacity; null free places is an occupation that isn't known. */
        Integer freePlaces;
        int capacity;
        final Set<String> services = new LinkedHashSet<>();
        final Set<String> transportServices = new LinkedHashSet<>();
        /** Price of each day (or part of a day) booked; null when the parking takes no bookings. */
        Long bookingCentsPerDay;
        Integer advanceMinutes;
        Integer minStayMinutes;
        Integer maxStayMinutes;
        String tripBeginningText;
        String tripEndingText;
        final List<JsonObject> entrances = new ArrayList<>();
        final List<JsonObject> doors = new ArrayList<>();
        /** Doors that any contract in force opens, whatever the step of its stay (staff, pedestrians). */
        final List<JsonObject> serviceDoors = new ArrayList<>();
        /** The kinds of vehicle let in (names of Vehicle.BodyType) and their largest size, as text. */
        final List<String> allowedVehicles = new ArrayList<>();
        String allowedVehiclesDimensions;
        final List<JsonObject> bookingServices = new ArrayList<>();
        final List<String> images = new ArrayList<>();

        Parking(long id, String name, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    ParkingsEndpoints(BackendServer server) {
        super(server);
    }

    /**
     * A parking open round the clock in the default province, its address its name, one entrance
     * at its position with an entrance and an exit door, 3 cents a minute, 100 free places of 100,
     * nothing more offered and no bookings: its id.
     */
    public long addParking(String name, double latitude, double longitude) {
        return addParking(name, latitude, longitude, name, DEFAULT_PROVINCE_ID, 3, 100, 100);
    }

    /**
     * Adds a parking with its address and province, the rate of a stay in minor units (euros) a
     * minute, and its free places of its capacity; it gets one entrance at its position with an
     * entrance and an exit door, is open round the clock and takes no bookings. Its id.
     */
    public synchronized long addParking(String name, double latitude, double longitude, String address, long provinceId,
                                        long centsPerMinute, int freePlaces, int capacity) {
        Parking parking = new Parking(ids.getAndIncrement(), name, latitude, longitude);
        parking.address = address;
        parking.provinceId = provinceId;
        parking.centsPerMinute = centsPerMinute;
        parking.freePlaces = freePlaces;
        parking.capacity = capacity;
        parkings.put(parking.id, parking);
        addEntrance(parking.id, address, latitude, longitude);
        addDoor(parking.id, "Entrance", "ENTRANCE");
        addDoor(parking.id, "Exit", "EXIT");
        return parking.id;
    }

    /** Adds an entrance (a way in for vehicles, shown on the map) and returns its id. */
    public synchronized long addEntrance(long parkingId, String address, double latitude, double longitude) {
        long id = ids.getAndIncrement();
        JsonObject entrance = new JsonObject();
        entrance.addProperty("idd", id);
        entrance.addProperty("address", address);
        entrance.add("location", location(latitude, longitude));
        parking(parkingId).entrances.add(entrance);
        return id;
    }

    /** Adds a door that the app can open (type ENTRANCE, EXIT or INTERMEDIATE) and returns its id. */
    public synchronized long addDoor(long parkingId, String name, String type) {
        long id = ids.getAndIncrement();
        JsonObject door = new JsonObject();
        door.addProperty("idd", id);
        door.addProperty("name", name);
        door.addProperty("type", type);
        door.add("mediaList", new JsonArray());
        parking(parkingId).doors.add(door);
        return id;
    }

    /** Adds a service door, which any contract of the parking opens while it is in force, and returns its id. */
    public synchronized long addServiceDoor(long parkingId, String name) {
        long id = ids.getAndIncrement();
        JsonObject door = new JsonObject();
        door.addProperty("idd", id);
        door.addProperty("name", name);
        door.add("mediaList", new JsonArray());
        parking(parkingId).serviceDoors.add(door);
        return id;
    }

    /** The kinds of vehicle let in (names of Vehicle.BodyType) and the largest size, as text ("2.10 m high"). */
    public synchronized void setAllowedVehicles(long parkingId, String dimensions, String... bodyTypes) {
        parking(parkingId).allowedVehicles.clear();
        parking(parkingId).allowedVehicles.addAll(Arrays.asList(bodyTypes));
        parking(parkingId).allowedVehiclesDimensions = dimensions;
    }

    /** Adds a service that a booking of the parking may add, at a price in minor units: its id. */
    public synchronized long addBookingService(long parkingId, String name, String description, long cents) {
        long id = ids.getAndIncrement();
        JsonObject service = new JsonObject();
        service.addProperty("idd", id);
        service.addProperty("name", name);
        service.addProperty("description", description);
        service.add("priceMoney", money(cents, parking(parkingId).currency));
        parking(parkingId).bookingServices.add(service);
        return id;
    }

    /** The description, contact phone and the texts for the trip to (beginning) and from (ending) the parking. */
    public synchronized void setDetails(long parkingId, String description, String contactPhone, String tripBeginningText,
                                        String tripEndingText) {
        Parking parking = parking(parkingId);
        parking.description = description;
        parking.contactPhone = contactPhone;
        parking.tripBeginningText = tripBeginningText;
        parking.tripEndingText = tripEndingText;
    }

    /** Opening hours, the same every day ("07:00" to "22:00"); null for both is round the clock. */
    public synchronized void setOpeningHours(long parkingId, String opensAt, String closesAt) {
        parking(parkingId).opensAt = opensAt;
        parking(parkingId).closesAt = closesAt;
    }

    /** How the gates open (a name of Parking.OpeningType) and the text for CUSTOM. */
    public synchronized void setOpeningType(long parkingId, String openingType, String customDescription) {
        parking(parkingId).openingType = openingType;
        parking(parkingId).customOpenTypeDescription = customDescription;
    }

    /** Whether the gates open by number plate (Go&Park), and whether without stopping (fast). */
    public synchronized void setGoAndPark(long parkingId, boolean goAndPark, boolean fast) {
        parking(parkingId).goAndPark = goAndPark;
        parking(parkingId).goAndParkFast = fast;
    }

    /** Makes it an airport parking, run by the airports' operator (AENA) or not, with its transport services to the terminals (BUS, VALET, WALKING). */
    public synchronized void setAirport(long parkingId, boolean aena, String... transportServices) {
        Parking parking = parking(parkingId);
        parking.airport = true;
        parking.aena = aena;
        parking.transportServices.clear();
        parking.transportServices.addAll(Arrays.asList(transportServices));
    }

    /** Makes it a parking for trucks. */
    public synchronized void setTruckParking(long parkingId, boolean truck) {
        parking(parkingId).truck = truck;
    }

    /** What else the parking offers (such as COVERED, CHARGING_POINT, DISABLED_ACCESS, SECURITY, WASHING). */
    public synchronized void setServices(long parkingId, String... services) {
        parking(parkingId).services.clear();
        parking(parkingId).services.addAll(Arrays.asList(services));
    }

    /** The rate of a stay, in minor units of the currency a minute. */
    public synchronized void setRate(long parkingId, long centsPerMinute, String currency) {
        parking(parkingId).centsPerMinute = centsPerMinute;
        parking(parkingId).currency = currency;
    }

    /** Free places of the capacity; null free places when the parking doesn't report them. */
    public synchronized void setOccupation(long parkingId, Integer freePlaces, int capacity) {
        parking(parkingId).freePlaces = freePlaces;
        parking(parkingId).capacity = capacity;
    }

    /**
     * Lets the parking take bookings at a price for each day or part of a day booked, which must
     * start the advance minutes ahead at least and last between the shortest and longest stay
     * (each null when there is no such rule).
     */
    public synchronized void setBookable(long parkingId, long centsPerDay, Integer advanceMinutes, Integer minStayMinutes,
                                         Integer maxStayMinutes) {
        Parking parking = parking(parkingId);
        parking.bookingCentsPerDay = centsPerDay;
        parking.advanceMinutes = advanceMinutes;
        parking.minStayMinutes = minStayMinutes;
        parking.maxStayMinutes = maxStayMinutes;
    }

    /** Adds a picture of the parking at this URL. */
    public synchronized void addImage(long parkingId, String url) {
        parking(parkingId).images.add(url);
    }

    /** The parking as the API gives it (the app's Parking entity), to embed in other areas' answers; null when unknown. */
    public synchronized JsonObject parkingJson(long parkingId) {
        Parking parking = parkings.get(parkingId);
        if (parking == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("idd", parking.id);
        json.addProperty("name", parking.name);
        json.addProperty("description", parking.description);
        json.addProperty("entranceAddress", parking.address);
        json.add("location", location(parking.latitude, parking.longitude));
        json.addProperty("timeZone", parking.timeZone);
        json.addProperty("contactPhone", parking.contactPhone);
        json.addProperty("openingType", parking.openingType);
        json.addProperty("customOpenTypeDescription", parking.customOpenTypeDescription);
        json.addProperty("goAndPark", parking.goAndPark);
        json.addProperty("goAndParkFast", parking.goAndParkFast);
        json.addProperty("airportParking", parking.airport);
        json.addProperty("truckParking", parking.truck);
        json.addProperty("timeTable", parking.opensAt == null ? "24h" : parking.opensAt + " - " + parking.closesAt);
        json.add("timeTableDetail", timeTable(parking));
        json.add("rotationRatePriceByMinute", money(parking.centsPerMinute, parking.currency));
        json.addProperty("tripBeginningText", parking.tripBeginningText);
        json.addProperty("tripEndingText", parking.tripEndingText);
        JsonArray entrances = new JsonArray();
        parking.entrances.forEach(entrance -> entrances.add(entrance.deepCopy()));
        json.add("parkingEntrances", entrances);
        JsonArray media = new JsonArray();
        for (String url : parking.images) {
            JsonObject image = new JsonObject();
            image.addProperty("mediumSizeUrl", url);
            image.addProperty("regularSizeUrl", url);
            media.add(image);
        }
        json.add("mediaList", media);
        json.add("services", strings(parking.services));
        json.add("allowedVehicles", strings(parking.allowedVehicles));
        json.addProperty("allowedVehiclesDimensions", parking.allowedVehiclesDimensions);
        JsonArray bookingServices = new JsonArray();
        parking.bookingServices.forEach(service -> bookingServices.add(service.deepCopy()));
        json.add("bookingServiceList", bookingServices);
        return json;
    }

    /** The doors of the parking as the app's Door entity reads them, for the contracts that open them. */
    public synchronized JsonArray doorsJson(long parkingId) {
        JsonArray doors = new JsonArray();
        parking(parkingId).doors.forEach(door -> doors.add(door.deepCopy()));
        return doors;
    }

    /** The service doors of the parking as the app's Door entity reads them. */
    public synchronized JsonArray serviceDoorsJson(long parkingId) {
        JsonArray doors = new JsonArray();
        parking(parkingId).serviceDoors.forEach(door -> doors.add(door.deepCopy()));
        return doors;
    }

    private static JsonArray strings(java.util.Collection<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    /** A place that the place search finds by its name ("Name, town"). */
    public synchronized void addPlace(String name, double latitude, double longitude) {
        JsonObject place = new JsonObject();
        place.addProperty("name", name);
        place.add("location", location(latitude, longitude));
        places.add(place);
    }

    /** A promotional code that takes the percentage off the price of the bookings it is searched with. */
    public synchronized void addPromoCode(String code, String title, String description, int percentOff) {
        promoCodes.put(code.toUpperCase(Locale.ROOT), new PromoCode(title, description, percentOff));
    }

    /** The ticket of a stay that entered the parking at that time (server clock), to pay by its code. */
    public synchronized void addPayByAppTicket(long parkingId, String code, long enteredAtMillis) {
        tickets.put(code, new Ticket(parking(parkingId), enteredAtMillis));
    }

    /** The doors opened for the rotations paid here, as "rotationId:doorId", oldest first. */
    public synchronized List<String> doorOpenings() {
        return new ArrayList<>(openings);
    }

    /** The ids of the parkings, oldest first. */
    public synchronized List<Long> parkingIds() {
        return new ArrayList<>(parkings.keySet());
    }

    @Override
    synchronized BackendServer.Answer route(String method, String path, Map<String, String> query, JsonObject body,
                                            BackendServer.Account account) {
        if (method.equals("GET") && path.matches("/parkings/\\d+")) {
            JsonObject parking = parkingJson(Long.parseLong(path.split("/")[2]));
            return parking == null ? server.fail(404, "UNKNOWN") : server.ok(parking);
        }
        if (method.equals("GET") && path.equals("/parkings/search")) {
            return server.ok(search(query));
        }
        if (path.matches("/pay-by-app-tickets/[^/]+(/confirmation)?")) {
            Ticket ticket = tickets.get(path.split("/")[2]);
            if (ticket == null) {
                return server.fail(404, "UNKNOWN");
            }
            if (ticket.rotationId != 0) {
                return server.fail(409, "PAY_BY_APP_TICKET_GRACE_PERIOD");
            }
            return method.equals("GET") ? server.ok(price(ticket)) : confirm(ticket, body, account);
        }
        if (method.equals("POST") && path.matches("/rotations/\\d+/doors/\\d+/opening")) {
            String[] parts = path.split("/");
            Ticket ticket = rotations.get(Long.parseLong(parts[2]));
            if (ticket == null) {
                return null;
            }
            boolean door = ticket.parking.doors.stream().anyMatch(d -> d.get("idd").getAsLong() == Long.parseLong(parts[4]));
            if (ticket.payer != account || !door) {
                return server.fail(404, "UNKNOWN");
            }
            openings.add(parts[2] + ":" + parts[4]);
            return server.ok(null);
        }
        if (method.equals("GET") && path.equals("/places")) {
            String text = query.getOrDefault("text", "").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            places.stream().filter(place -> place.get("name").getAsString().toLowerCase(Locale.ROOT).contains(text))
                    .forEach(found::add);
            return server.ok(found);
        }
        return null;
    }

    /**
     * The parkings within the radius of the centre that pass the filter, nearest first or cheapest
     * first; with dates, bookings are priced (less the promotional code's share) and a parking is
     * available when it takes bookings, the dates keep its rules and it has free places.
     */
    private JsonObject search(Map<String, String> query) {
        double latitude = Double.parseDouble(query.get("latitude"));
        double longitude = Double.parseDouble(query.get("longitude"));
        double radius = Double.parseDouble(query.get("radius"));
        boolean hasDates = query.containsKey("startDate");
        long start = hasDates ? Long.parseLong(query.get("startDate")) : 0;
        long end = hasDates ? Long.parseLong(query.get("endDate")) : 0;
        String code = query.get("promoCode");
        PromoCode promo = code == null ? null : promoCodes.get(code.toUpperCase(Locale.ROOT));
        List<Parking> found = new ArrayList<>();
        for (Parking parking : parkings.values()) {
            if (distanceKm(latitude, longitude, parking.latitude, parking.longitude) * 1000 <= radius && passes(parking, query)
                    && (!flag(query, "onlyAvailableForBooking") || !hasDates || available(parking, start, end))) {
                found.add(parking);
            }
        }
        boolean byPrice = "PRICE".equals(query.get("sortMode"));
        found.sort(Comparator.comparingDouble(parking -> byPrice
                ? (hasDates ? (available(parking, start, end) ? bookingCents(parking, start, end) : Long.MAX_VALUE) : parking.centsPerMinute)
                : distanceKm(latitude, longitude, parking.latitude, parking.longitude) * 1000));
        JsonArray items = new JsonArray();
        for (Parking parking : found) {
            JsonObject item = new JsonObject();
            item.add("parking", parkingJson(parking.id));
            boolean available = !hasDates || available(parking, start, end);
            item.addProperty("available", available);
            if (hasDates && available) {
                long cents = bookingCents(parking, start, end);
                item.add("price", money(promo == null ? cents : cents * (100 - promo.percentOff) / 100, parking.currency));
            }
            item.addProperty("freePlaces", parking.freePlaces);
            item.addProperty("capacity", parking.capacity);
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("parkings", items);
        result.addProperty("promoCodeValid", promo != null);
        if (promo != null) {
            result.addProperty("promoCodeTitle", promo.title);
            result.addProperty("promoCodeDescription", promo.description);
        }
        return result;
    }

    /** The ticket priced now: each minute begun of the stay at the parking's rate. */
    private JsonObject price(Ticket ticket) {
        ticket.checkedAt = server.now();
        ticket.leftAt = ticket.checkedAt;
        ticket.cents = (ticket.leftAt - ticket.enteredAt + 59999) / 60000 * ticket.parking.centsPerMinute;
        return ticketJson(ticket);
    }

    private JsonObject ticketJson(Ticket ticket) {
        JsonObject json = new JsonObject();
        json.addProperty("code", tickets.entrySet().stream().filter(e -> e.getValue() == ticket).findFirst().get().getKey());
        json.add("parking", parkingJson(ticket.parking.id));
        json.addProperty("startDate", date(ticket.enteredAt, ticket.parking.timeZone));
        json.addProperty("endDate", date(ticket.leftAt, ticket.parking.timeZone));
        json.add("totalAmount", money(ticket.cents, ticket.parking.currency));
        return json;
    }

    /** Charges the price last shown, while it holds, to the wallet: the stay becomes a rotation. */
    private BackendServer.Answer confirm(Ticket ticket, JsonObject body, BackendServer.Account account) {
        if (ticket.checkedAt == 0 || server.now() - ticket.checkedAt > TICKET_PRICE_MILLIS) {
            return server.fail(409, "PAY_BY_APP_TICKET_CHECK_PRICE_EXPIRED");
        }
        if (!server.payments.charge(account, body.get("walletId").getAsLong(), ticket.cents, "rotation", ticket.parking.name)) {
            return server.fail(402, "NOT_ENOUGH_FUNDS_IN_WALLET");
        }
        ticket.rotationId = ids.getAndIncrement();
        ticket.payer = account;
        rotations.put(ticket.rotationId, ticket);
        JsonObject rotation = ticketJson(ticket);
        rotation.remove("code");
        rotation.addProperty("idd", ticket.rotationId);
        rotation.add("intermediateDoorList", new JsonArray());
        rotation.add("serviceDoorList", new JsonArray());
        return server.ok(rotation);
    }

    /** A date as the app reads it: ISO 8601 with its offset, then the zone. */
    static String date(long millis, String zone) {
        return java.time.ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), java.time.ZoneId.of(zone))
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")) + "[" + zone + "]";
    }

    private static boolean passes(Parking parking, Map<String, String> query) {
        return (!"AIRPARKINGS".equals(query.get("parkingType")) || parking.airport)
                && (!flag(query, "onlyGoAndPark") || parking.goAndPark)
                && (!flag(query, "onlyAena") || parking.aena)
                && (!flag(query, "bus") || parking.transportServices.contains("BUS"))
                && (!flag(query, "valet") || parking.transportServices.contains("VALET"))
                && (!flag(query, "walking") || parking.transportServices.contains("WALKING"))
                && (!flag(query, "truck") || parking.truck)
                && (!flag(query, "open24h") || parking.opensAt == null);
    }

    private static boolean flag(Map<String, String> query, String name) {
        return Boolean.parseBoolean(query.get(name));
    }

    /** Whether a booking from start to end keeps the parking's rules and finds a free place. */
    private boolean available(Parking parking, long start, long end) {
        long minutes = (end - start) / 60000;
        return parking.bookingCentsPerDay != null && end > start
                && (parking.advanceMinutes == null || start >= server.now() + parking.advanceMinutes * 60000L)
                && (parking.minStayMinutes == null || minutes >= parking.minStayMinutes)
                && (parking.maxStayMinutes == null || minutes <= parking.maxStayMinutes)
                && (parking.freePlaces == null || parking.freePlaces > 0);
    }

    /** Each day or part of a day booked costs the day's price. */
    long bookingCents(Parking parking, long start, long end) {
        long day = 24 * 60 * 60000L;
        return (end - start + day - 1) / day * parking.bookingCentsPerDay;
    }

    Parking parking(long parkingId) {
        Parking parking = parkings.get(parkingId);
        if (parking == null) {
            throw new IllegalArgumentException("No parking " + parkingId);
        }
        return parking;
    }

    static JsonObject location(double latitude, double longitude) {
        JsonObject location = new JsonObject();
        location.addProperty("latitude", latitude);
        location.addProperty("longitude", longitude);
        return location;
    }

    /** Every day, from the opening to the closing time, or the whole day. */
    private static JsonObject timeTable(Parking parking) {
        JsonObject interval = new JsonObject();
        JsonArray days = new JsonArray();
        for (String day : new String[]{"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"}) {
            days.add(day);
        }
        interval.add("daysOfWeek", days);
        interval.add("start", time(parking.opensAt == null ? "00:00:00" : parking.opensAt + ":00"));
        interval.add("end", time(parking.closesAt == null ? "23:59:59" : parking.closesAt + ":00"));
        JsonArray intervals = new JsonArray();
        intervals.add(interval);
        JsonObject timeTable = new JsonObject();
        timeTable.add("intervals", intervals);
        return timeTable;
    }

    private static JsonObject time(String hhmmss) {
        String[] parts = hhmmss.split(":");
        JsonObject time = new JsonObject();
        time.addProperty("hour", Integer.parseInt(parts[0]));
        time.addProperty("minute", Integer.parseInt(parts[1]));
        time.addProperty("second", Integer.parseInt(parts[2]));
        return time;
    }
}
