/*
 * Part of the stand-in for the app's backend (see BackendServer): the VIA-T toll devices (mobes) of
 * each account, the wallet each one charges and the vehicle it is tied to, its transits (payments
 * from that wallet), and the search of the parkings (ParkingsEndpoints) whose gates open with it,
 * by province or near a position.
 */
package com.belbetec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public class ViatEndpoints extends Endpoints {

    /** How far from the searched position a parking is still near, in kilometres. */
    static final double NEAR_KM = 50;
    private static final TimeZone ZONE = TimeZone.getTimeZone("Europe/Madrid");

    private final AtomicLong ids = new AtomicLong(1);
    private final Map<Long, Mobe> mobes = new LinkedHashMap<>();

    static final class Mobe {
        final long id;
        final BackendServer.Account account;
        final String serialNumber;
        final boolean active;
        final long startFee;
        long walletId;
        Long vehicleId;
        /** The device's transits, oldest first. */
        final List<JsonObject> transits = new ArrayList<>();

        Mobe(long id, BackendServer.Account account, String serialNumber, boolean active, long startFee) {
            this.id = id;
            this.account = account;
            this.serialNumber = serialNumber;
            this.active = active;
            this.startFee = startFee;
        }
    }

    ViatEndpoints(BackendServer server) {
        super(server);
    }

    /* Set-up, as the back office would do it */

    /** A device of the account with this serial number (PAN), charged to the wallet, its yearly fee counted from today. */
    public synchronized long addMobe(BackendServer.Account account, String serialNumber, boolean active, long walletId) {
        Mobe mobe = new Mobe(ids.getAndIncrement(), account, serialNumber, active, server.now());
        mobe.walletId = walletId;
        mobes.put(mobe.id, mobe);
        return mobe.id;
    }

    /** The device passes a toll: its wallet pays the cents; false, and no transit, when the wallet can't. */
    public synchronized boolean addTransit(long mobeId, long cents, String concept) {
        Mobe mobe = mobes.get(mobeId);
        JsonObject transit = new JsonObject();
        transit.addProperty("idd", ids.getAndIncrement());
        transit.add("mobe", mobeJson(mobe));
        Calendar now = Calendar.getInstance(ZONE);
        now.setTimeInMillis(server.now());
        transit.addProperty("entranceDate", iso(now));
        if (!server.payments.charge(mobe.account, mobe.walletId, cents, "pagateliatoll", concept, transit)) {
            return false;
        }
        for (JsonObject movement : server.payments.movements(mobe.walletId)) {
            if ("pagateliatoll".equals(BackendServer.string(movement, "entityType"))) {
                mobe.transits.add(movement);
                return true;
            }
        }
        return false;
    }

    /** The wallet the device charges. */
    public synchronized long walletId(long mobeId) {
        return mobes.get(mobeId).walletId;
    }

    /** The vehicle the device is tied to, or null. */
    public synchronized Long vehicleId(long mobeId) {
        return mobes.get(mobeId).vehicleId;
    }

    /* Router */

    @Override
    synchronized BackendServer.Answer route(String method, String path, Map<String, String> query, JsonObject body,
                                            BackendServer.Account account) {
        if (method.equals("GET") && path.equals("/parkings/viat")) {
            return server.ok(viatParkings(query));
        }
        String[] parts = path.split("/");
        if (parts.length < 2 || !parts[1].equals("mobes")) {
            return null;
        }
        if (parts.length == 2) {
            JsonArray list = new JsonArray();
            mobes.values().stream().filter(mobe -> mobe.account == account).forEach(mobe -> list.add(mobeJson(mobe)));
            return method.equals("GET") ? server.ok(list) : null;
        }
        Mobe mobe = mobes.get(Long.parseLong(parts[2]));
        if (mobe == null || mobe.account != account || parts.length != 4) {
            return server.fail(404, "UNKNOWN");
        }
        switch (method + " " + parts[3]) {
            case "GET movements":
                int page = Integer.parseInt(query.getOrDefault("page", "0"));
                int size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
                JsonArray list = new JsonArray();
                for (int i = mobe.transits.size() - 1 - page * size; i >= 0 && list.size() < size; i--) {
                    list.add(mobe.transits.get(i));
                }
                return server.ok(list);
            case "PUT vehicle":
                long vehicleId = body.get("vehicleId").getAsLong();
                if (server.vehicles.vehicleJson(account, vehicleId) == null) {
                    return server.fail(404, "UNKNOWN");
                }
                if (mobes.values().stream().anyMatch(other -> other != mobe && Long.valueOf(vehicleId).equals(other.vehicleId))) {
                    return server.fail(409, "PAGATELIA_NUMBER_PLATE_ALREADY_TAKEN");
                }
                mobe.vehicleId = vehicleId;
                return server.ok(mobeJson(mobe));
            case "PUT wallet":
                long walletId = body.get("walletId").getAsLong();
                if (!server.payments.mayUse(account, walletId)) {
                    return server.fail(403, "WALLET_FORBIDDEN_FOR_VIAT");
                }
                if (!server.payments.walletJson(walletId).has("creditCard")) {
                    return server.fail(409, "WALLET_WITH_NO_CREDIT_CARD_FOR_VIAT");
                }
                mobe.walletId = walletId;
                return server.ok(mobeJson(mobe));
            default:
                return server.fail(404, "UNKNOWN");
        }
    }

    private JsonObject mobeJson(Mobe mobe) {
        JsonObject json = new JsonObject();
        json.addProperty("idd", mobe.id);
        json.addProperty("serialNumber", mobe.serialNumber);
        json.addProperty("active", mobe.active);
        json.add("wallet", server.payments.walletJson(mobe.walletId));
        if (mobe.vehicleId != null) {
            json.add("vehicle", server.vehicles.vehicleJson(mobe.account, mobe.vehicleId));
        }
        Calendar fee = Calendar.getInstance(ZONE);
        fee.setTimeInMillis(mobe.startFee);
        json.addProperty("startFeeDate", iso(fee));
        while (fee.getTimeInMillis() <= server.now()) {
            fee.add(Calendar.YEAR, 1);
        }
        json.addProperty("nextFeeDate", iso(fee));
        return json;
    }

    /** The parkings whose gates open with the device: in the province asked for, or near the position, nearest first. */
    private JsonArray viatParkings(Map<String, String> query) {
        List<Long> found = new ArrayList<>();
        for (long parkingId : server.parkings.parkingIds()) {
            ParkingsEndpoints.Parking parking = server.parkings.parking(parkingId);
            boolean inPlace = query.containsKey("provinceId")
                    ? parking.provinceId == Long.parseLong(query.get("provinceId"))
                    : km(parking, query) <= NEAR_KM;
            if (parking.openingType.startsWith("VIA_T") && inPlace) {
                found.add(parkingId);
            }
        }
        if (!query.containsKey("provinceId")) {
            found.sort(Comparator.comparingDouble(parkingId -> km(server.parkings.parking(parkingId), query)));
        }
        JsonArray list = new JsonArray();
        found.forEach(parkingId -> list.add(server.parkings.parkingJson(parkingId)));
        return list;
    }

    /** Great-circle distance from the parking to the position of the query. */
    private static double km(ParkingsEndpoints.Parking parking, Map<String, String> query) {
        return distanceKm(Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")),
                parking.latitude, parking.longitude);
    }

    private static String iso(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        format.setTimeZone(ZONE);
        return format.format(calendar.getTime());
    }
}
