/*
 * Part of the stand-in for the app's backend (see BackendServer): the towns whose street-parking
 * fines may be paid in the app and their fines, by bulletin number, paid once from a wallet;
 * tow-away notices; Plus Driver subscriptions (personal, or for one number plate, bought from a
 * wallet and cancelled), the fines found for the plates they cover and the dates of the next fines
 * and licence points look-ups; insurance estimates and their call-back requests.
 */
package com.belbetec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class FinesEndpoints extends Endpoints {

    private static final ZoneId ZONE = ZoneId.of("Europe/Madrid");
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** How often the traffic authorities are asked for a covered plate's fines, and for the licence points. */
    static final long FINES_LOOK_UP_EVERY = 7 * DAY;
    static final long POINTS_LOOK_UP_EVERY = 30 * DAY;
    private static final String CURRENCY = "EUR";

    private final AtomicLong ids = new AtomicLong(1);
    private final Map<Long, String> towns = new LinkedHashMap<>();
    /** Fines by town id and bulletin number: see key(). */
    private final Map<String, Fine> fines = new HashMap<>();
    private final Map<Long, Retreat> retreats = new HashMap<>();
    private final Map<Long, Subscription> subscriptions = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> plateFines = new HashMap<>();
    private final Map<String, Estimate> estimates = new HashMap<>();
    private long numberPlateSubscriptionCents = 1200;

    private static final class Fine {
        String bulletinNumber;
        long townId;
        long authId;
        String plate;
        String location;
        long cents;
        long issuedAt;
        long dueAt;
        boolean paid;
    }

    private static final class Retreat {
        BackendServer.Account account;
        JsonObject json;
    }

    private static final class Subscription {
        long id;
        BackendServer.Account account;
        String type;
        String plate;
        long start;
        long cents;
        boolean cancelled;
    }

    private static final class Estimate {
        BackendServer.Account account;
        final List<String> callRequests = new ArrayList<>();
    }

    FinesEndpoints(BackendServer server) {
        super(server);
    }

    /* Set-up, as the back office (or the town's fines service) would do it */

    /** A town whose fines may be paid in the app: its id. */
    public synchronized long addFineTown(String name) {
        long id = ids.getAndIncrement();
        towns.put(id, name);
        return id;
    }

    /**
     * A street-parking fine of the town, on this plate, that may be paid (cancelled) for this
     * amount in euro cents until dueAt (epoch millis).
     */
    public synchronized void addFine(long townId, String bulletinNumber, String numberPlate, String location,
                                     long cents, long issuedAt, long dueAt) {
        Fine fine = new Fine();
        fine.bulletinNumber = bulletinNumber;
        fine.townId = townId;
        fine.authId = ids.getAndIncrement();
        fine.plate = numberPlate;
        fine.location = location;
        fine.cents = cents;
        fine.issuedAt = issuedAt;
        fine.dueAt = dueAt;
        fines.put(key(townId, bulletinNumber), fine);
    }

    /** Whether the fine was paid. */
    public synchronized boolean finePaid(long townId, String bulletinNumber) {
        return fines.get(key(townId, bulletinNumber)).paid;
    }

    /** The fine is paid outside the app (at the town's office or a bank). */
    public synchronized void payFineElsewhere(long townId, String bulletinNumber) {
        fines.get(key(townId, bulletinNumber)).paid = true;
    }

    /** A notice to the account that the vehicle with this plate was towed to a place: its id. */
    public synchronized long addRetreatNotification(BackendServer.Account account, String numberPlate, String place,
                                                    double latitude, double longitude, String title, String text) {
        long id = ids.getAndIncrement();
        Retreat retreat = new Retreat();
        retreat.account = account;
        retreat.json = new JsonObject();
        retreat.json.addProperty("idd", String.valueOf(id));
        retreat.json.addProperty("numberPlate", numberPlate);
        retreat.json.addProperty("newLocationDescription", place);
        JsonObject location = new JsonObject();
        location.addProperty("latitude", latitude);
        location.addProperty("longitude", longitude);
        retreat.json.add("newLocation", location);
        retreat.json.addProperty("title", title);
        retreat.json.addProperty("description", text);
        retreats.put(id, retreat);
        return id;
    }

    /** The yearly price, in euro cents, of a number-plate subscription bought from now on. */
    public synchronized void setNumberPlateSubscriptionPrice(long cents) {
        numberPlateSubscriptionCents = cents;
    }

    /**
     * A subscription started now, for the plate, or personal (all the account's vehicles and its
     * licence points) when numberPlate is null: its id.
     */
    public synchronized long addPlusDriverSubscription(BackendServer.Account account, String numberPlate, long yearCents) {
        return subscribe(account, numberPlate == null ? "PERSONAL" : "NUMBER_PLATE",
                numberPlate == null ? null : plain(numberPlate), yearCents).id;
    }

    /** A fine that the traffic authorities published for the plate (dates in epoch millis). */
    public synchronized void addPlusDriverFine(String numberPlate, String fileNumber, String organism,
                                               String description, long date, long publishedAt, long cents) {
        JsonObject fine = new JsonObject();
        fine.addProperty("fileNumber", fileNumber);
        fine.addProperty("numberPlate", plain(numberPlate));
        fine.addProperty("organism", organism);
        fine.addProperty("description", description);
        fine.addProperty("date", iso(date));
        fine.addProperty("publicationDate", iso(publishedAt));
        fine.add("price", PaymentsEndpoints.money(cents, CURRENCY));
        plateFines.computeIfAbsent(plain(numberPlate), plate -> new ArrayList<>()).add(fine);
    }

    /** The types and plates of the account's subscriptions that are not cancelled ("PERSONAL", "NUMBER_PLATE 1234ABC"). */
    public synchronized List<String> plusDriverSubscriptions(BackendServer.Account account) {
        List<String> list = new ArrayList<>();
        for (Subscription subscription : subscriptions.values()) {
            if (subscription.account == account && !subscription.cancelled) {
                list.add(subscription.plate == null ? subscription.type : subscription.type + " " + subscription.plate);
            }
        }
        return list;
    }

    /** An insurance estimate that the account asked for one of its vehicles: its id. */
    public synchronized String addMutuaEstimate(BackendServer.Account account) {
        Estimate estimate = new Estimate();
        estimate.account = account;
        String id = "E" + ids.getAndIncrement();
        estimates.put(id, estimate);
        return id;
    }

    /** The call-back requests made for the estimate, as "name, phone". */
    public synchronized List<String> callRequests(String estimateId) {
        return new ArrayList<>(estimates.get(estimateId).callRequests);
    }

    /* Router */

    @Override
    synchronized BackendServer.Answer route(String method, String path, Map<String, String> query, JsonObject body,
                                            BackendServer.Account account) {
        String[] parts = path.split("/");
        if (method.equals("GET") && path.equals("/fine-towns")) {
            JsonArray list = new JsonArray();
            towns.forEach((id, name) -> {
                JsonObject town = new JsonObject();
                town.addProperty("idd", id);
                town.addProperty("name", name);
                list.add(town);
            });
            return server.ok(list);
        }
        if (path.matches("/fines/[^/]+(/payment)?")) {
            Fine fine = fines.get(key(parse(method.equals("GET") ? query.get("townId") : BackendServer.string(body, "townId")),
                    parts[2]));
            if (fine == null) {
                return server.fail(404, "FINE_NOT_FOUND");
            }
            if (fine.paid) {
                return server.fail(409, "FINE_ALREADY_CANCELED");
            }
            return method.equals("GET") ? server.ok(fineJson(fine)) : pay(fine, body, account);
        }
        if (method.equals("GET") && path.matches("/retreat-notifications/\\d+")) {
            Retreat retreat = retreats.get(Long.parseLong(parts[2]));
            return retreat == null || retreat.account != account ? server.fail(404, "UNKNOWN") : server.ok(retreat.json);
        }
        if (path.startsWith("/plus-driver/")) {
            return plusDriver(method, path, query, body, account);
        }
        if (method.equals("POST") && path.matches("/mutua-estimates/[^/]+/call-request")) {
            Estimate estimate = estimates.get(parts[2]);
            if (estimate == null || estimate.account != account) {
                return server.fail(404, "UNKNOWN");
            }
            estimate.callRequests.add(BackendServer.string(body, "name") + ", " + BackendServer.string(body, "phone"));
            return server.ok(null);
        }
        return null;
    }

    /** The fine is paid only for its own type, authorization and amount, before its due date, with a wallet that covers it. */
    private BackendServer.Answer pay(Fine fine, JsonObject body, BackendServer.Account account) {
        if (server.now() > fine.dueAt) {
            return server.fail(409, "FINE_DUE_DATE_OUT_OF_TIME");
        }
        JsonElement amount = body.getAsJsonObject("amount") == null ? null : body.getAsJsonObject("amount").get("amount");
        if (!"ser".equals(BackendServer.string(body, "fineType")) || !Long.valueOf(fine.authId).equals(parse(BackendServer.string(body, "authId")))
                || amount == null || amount.getAsLong() != fine.cents) {
            return server.fail(400, "FINE_INVALID");
        }
        Long walletId = parse(BackendServer.string(body, "walletId"));
        if (walletId == null || !server.payments.charge(account, walletId, fine.cents, "fine",
                "Fine " + fine.bulletinNumber, fineJson(fine))) {
            return server.fail(402, "NOT_ENOUGH_FUNDS_IN_WALLET");
        }
        fine.paid = true;
        return server.ok(null);
    }

    private BackendServer.Answer plusDriver(String method, String path, Map<String, String> query, JsonObject body,
                                            BackendServer.Account account) {
        if (method.equals("GET") && path.equals("/plus-driver/subscriptions")) {
            JsonArray list = new JsonArray();
            for (Subscription subscription : subscriptions.values()) {
                if (subscription.account == account && !subscription.cancelled) {
                    list.add(subscriptionJson(subscription));
                }
            }
            return server.ok(list);
        }
        if (method.equals("GET") && path.equals("/plus-driver/number-plate-subscription-price")) {
            return server.ok(PaymentsEndpoints.money(numberPlateSubscriptionCents, CURRENCY));
        }
        if (method.equals("POST") && path.equals("/plus-driver/subscriptions")) {
            String plate = plain(BackendServer.string(body, "numberPlate"));
            if (!"NUMBER_PLATE".equals(BackendServer.string(body, "type")) || !plate.matches("[A-Z0-9]{4,10}")) {
                return server.fail(400, "PLUS_DRIVER_NUMBER_PLATE_INVALID");
            }
            if (plusDriverSubscriptions(account).contains("NUMBER_PLATE " + plate)) {
                return server.fail(409, "PLUS_DRIVER_NUMBER_PLATE_SUBSCRIPTION_DUPLICATED");
            }
            Long walletId = parse(BackendServer.string(body, "walletId"));
            if (walletId == null || !server.payments.charge(account, walletId, numberPlateSubscriptionCents,
                    "plusdriver", "Plus Driver " + plate)) {
                return server.fail(402, "NOT_ENOUGH_FUNDS_IN_WALLET");
            }
            return server.ok(subscriptionJson(subscribe(account, "NUMBER_PLATE", plate, numberPlateSubscriptionCents)));
        }
        if (method.equals("POST") && path.matches("/plus-driver/subscriptions/\\d+/cancellation")) {
            Subscription subscription = subscriptions.get(Long.parseLong(path.split("/")[3]));
            if (subscription == null || subscription.account != account || subscription.cancelled) {
                return server.fail(404, "UNKNOWN");
            }
            subscription.cancelled = true;
            return server.ok(null);
        }
        if (method.equals("GET") && path.equals("/plus-driver/fines")) {
            String plate = plain(query.get("numberPlate"));
            if (!covers(account, plate)) {
                return server.fail(403, "UNKNOWN");
            }
            return server.ok(plateFines.getOrDefault(plate, new ArrayList<>()));
        }
        return null;
    }

    /** Whether a subscription of the account covers the plate: its own, or a personal one and a vehicle of the account. */
    private boolean covers(BackendServer.Account account, String plate) {
        List<String> active = plusDriverSubscriptions(account);
        if (active.contains("NUMBER_PLATE " + plate)) {
            return true;
        }
        if (active.contains("PERSONAL")) {
            for (long vehicleId : server.vehicles.vehicleIds(account)) {
                if (plain(BackendServer.string(server.vehicles.vehicleJson(account, vehicleId), "numberPlate")).equals(plate)) {
                    return true;
                }
            }
        }
        return false;
    }

    private Subscription subscribe(BackendServer.Account account, String type, String plate, long cents) {
        Subscription subscription = new Subscription();
        subscription.id = ids.getAndIncrement();
        subscription.account = account;
        subscription.type = type;
        subscription.plate = plate;
        subscription.start = server.now();
        subscription.cents = cents;
        subscriptions.put(subscription.id, subscription);
        return subscription;
    }

    private JsonObject subscriptionJson(Subscription subscription) {
        JsonObject json = new JsonObject();
        json.addProperty("idd", subscription.id);
        json.addProperty("type", subscription.type);
        json.addProperty("numberPlate", subscription.plate);
        json.addProperty("startDate", iso(subscription.start));
        json.add("price", PaymentsEndpoints.money(subscription.cents, CURRENCY));
        json.addProperty("nextFinesRequestDate", iso(next(subscription.start, FINES_LOOK_UP_EVERY)));
        if (subscription.type.equals("PERSONAL")) {
            json.addProperty("nextPointsRequestDate", iso(next(subscription.start, POINTS_LOOK_UP_EVERY)));
        }
        return json;
    }

    /** The first look-up after now of those made every period since the start. */
    private long next(long start, long period) {
        return start + ((server.now() - start) / period + 1) * period;
    }

    private JsonObject fineJson(Fine fine) {
        JsonObject json = new JsonObject();
        json.addProperty("bulletinNumber", fine.bulletinNumber);
        json.addProperty("townId", fine.townId);
        json.addProperty("fineType", "ser");
        json.addProperty("authId", fine.authId);
        json.addProperty("issueDate", iso(fine.issuedAt));
        json.addProperty("dueDate", iso(fine.dueAt));
        json.addProperty("locationName", fine.location);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("numberPlate", fine.plate);
        json.add("vehicle", vehicle);
        json.add("amountMoney", PaymentsEndpoints.money(fine.cents, CURRENCY));
        return json;
    }

    private static String key(Long townId, String bulletinNumber) {
        return townId + "/" + bulletinNumber;
    }

    private static Long parse(String number) {
        try {
            return number == null ? null : Long.valueOf(number);
        } catch (NumberFormatException notANumber) {
            return null;
        }
    }

    /** A plate as the authorities keep it: upper case, without spaces or dashes. */
    private static String plain(String plate) {
        return plate == null ? "" : plate.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
    }

    /** A date as the app reads a ZonedDateTime. */
    static String iso(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").format(Instant.ofEpochMilli(millis).atZone(ZONE))
                + "[" + ZONE.getId() + "]";
    }
}
