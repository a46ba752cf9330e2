/*
 * Part of the stand-in for the app's backend (see BackendServer): the vehicles of each account, the
 * brand and model catalogue that the back office keeps, and Go&Park, the gate opening by number
 * plate, which one account at a time may hold for a plate, with the car parks that offer it and
 * their entrances.
 */
package com.belbetec.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class VehiclesEndpoints extends Endpoints {

    private static final int NUMBER_PLATE_MAX_LENGTH = 10;

    private final AtomicLong ids = new AtomicLong(1);
    private final Map<Long, Vehicle> vehicles = new LinkedHashMap<>();
    private final Map<Long, String> brands = new LinkedHashMap<>();
    private final Map<Long, Model> models = new LinkedHashMap<>();
    /** Who holds Go&Park for each plate (in its plain form, see plain()). */
    private final Map<String, BackendServer.Account> autoOpenByPlate = new LinkedHashMap<>();

    private static final class Vehicle {
        final long id;
        final BackendServer.Account account;
        final String numberPlate;
        String bodyType;
        Model model;
        String alias;
        String useType;
        String fuelType;
        String environmentalLabel;
        Long goAndParkWalletId;

        Vehicle(long id, BackendServer.Account account, String numberPlate) {
            this.id = id;
            this.account = account;
            this.numberPlate = numberPlate;
        }
    }

    private static final class Model {
        final long id;
        final long brandId;
        final String bodyType;
        final String name;

        Model(long id, long brandId, String bodyType, String name) {
            this.id = id;
            this.brandId = brandId;
            this.bodyType = bodyType;
            this.name = name;
        }
    }

    VehiclesEndpoints(BackendServer server) {
        super(server);
    }

    /** Adds a brand to the catalogue; it is offered for each body type that one of its models has. */
    public synchronized long addBrand(String name) {
        long id = ids.getAndIncrement();
        brands.put(id, name);
        return id;
    }

    /** Adds a model of a brand for a body type (a name of Vehicle.BodyType, such as "BODY_TYPE_TRUCK"). */
    public synchronized long addModel(long brandId, String bodyType, String name) {
        if (!brands.containsKey(brandId)) {
            throw new IllegalArgumentException("No brand " + brandId);
        }
        long id = ids.getAndIncrement();
        models.put(id, new Model(id, brandId, bodyType, name));
        return id;
    }

    /** A private petrol car with no model or alias, as the account's own: its id. */
    public long addVehicle(BackendServer.Account account, String numberPlate) {
        return addVehicle(account, numberPlate, "BODY_TYPE_CAR", null, null, "USE_TYPE_PRIVATE", "FUEL_TYPE_GASOLINE");
    }

    /**
     * Adds a vehicle to the account and returns its id. The types are the names of Vehicle's enums;
     * modelId (from addModel, may be null) gives the brand and the model; alias may be null.
     */
    public synchronized long addVehicle(BackendServer.Account account, String numberPlate, String bodyType, Long modelId,
                                        String alias, String useType, String fuelType) {
        Vehicle vehicle = new Vehicle(ids.getAndIncrement(), account, numberPlate.toUpperCase(Locale.ROOT));
        vehicle.bodyType = bodyType;
        vehicle.model = modelId == null ? null : models.get(modelId);
        vehicle.alias = alias;
        vehicle.useType = useType;
        vehicle.fuelType = fuelType;
        vehicles.put(vehicle.id, vehicle);
        return vehicle.id;
    }

    /** Sets the environmental label (a name of Vehicle.EnviromentalLabel, or null) that the authorities give the vehicle. */
    public synchronized void setEnvironmentalLabel(long vehicleId, String label) {
        vehicles.get(vehicleId).environmentalLabel = label;
    }

    /**
     * Gives the vehicle's plate Go&Park, its openings charged to the wallet; false when another
     * account holds it for that plate.
     */
    public synchronized boolean enableGoAndPark(long vehicleId, Long walletId) {
        Vehicle vehicle = vehicles.get(vehicleId);
        BackendServer.Account holder = autoOpenByPlate.get(plain(vehicle.numberPlate));
        if (holder != null && holder != vehicle.account) {
            return false;
        }
        autoOpenByPlate.put(plain(vehicle.numberPlate), vehicle.account);
        vehicle.goAndParkWalletId = walletId;
        return true;
    }

    /** The ids of the account's vehicles, oldest first. */
    public synchronized List<Long> vehicleIds(BackendServer.Account account) {
        List<Long> ids = new ArrayList<>();
        for (Vehicle vehicle : vehicles.values()) {
            if (vehicle.account == account) {
                ids.add(vehicle.id);
            }
        }
        return ids;
    }

    /** The vehicle as the API gives it (the app's Vehicle entity), or null when it isn't the account's. */
    public synchronized JsonObject vehicleJson(BackendServer.Account account, long vehicleId) {
        Vehicle vehicle = vehicles.get(vehicleId);
        if (vehicle == null || vehicle.account != account) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("idd", vehicle.id);
        json.addProperty("numberPlate", vehicle.numberPlate);
        if (vehicle.model != null) {
            json.addProperty("brand", brands.get(vehicle.model.brandId));
            json.addProperty("model", vehicle.model.name);
        }
        json.addProperty("alias", vehicle.alias);
        json.addProperty("useType", vehicle.useType);
        json.addProperty("bodyType", vehicle.bodyType);
        json.addProperty("fuelType", vehicle.fuelType);
        json.addProperty("enviromentalLabel", vehicle.environmentalLabel);
        json.addProperty("autoOpenPermission", hasGoAndPark(vehicle));
        return json;
    }

    /** The wallet that the vehicle's Go&Park openings are charged to, or null when it has no Go&Park. */
    public synchronized Long goAndParkWalletId(long vehicleId) {
        Vehicle vehicle = vehicles.get(vehicleId);
        return hasGoAndPark(vehicle) ? vehicle.goAndParkWalletId : null;
    }

    @Override
    synchronized BackendServer.Answer route(String method, String path, Map<String, String> query, JsonObject body,
                                            BackendServer.Account account) {
        String[] parts = path.split("/");
        if (method.equals("GET") && path.equals("/vehicles")) {
            JsonArray list = new JsonArray();
            for (long id : vehicleIds(account)) {
                list.add(vehicleJson(account, id));
            }
            return server.ok(list);
        }
        if (method.equals("POST") && path.equals("/vehicles")) {
            return add(account, body);
        }
        if (method.equals("GET") && path.equals("/vehicles/auto-open-permission")) {
            String plate = query.get("numberPlate");
            return server.ok(BackendServer.singleton("autoOpenPermission",
                    plate != null && autoOpenByPlate.containsKey(plain(plate))));
        }
        if (path.matches("/vehicles/\\d+")) {
            Vehicle vehicle = vehicles.get(Long.parseLong(parts[2]));
            if (vehicle == null || vehicle.account != account) {
                return server.fail(404, "UNKNOWN");
            }
            if (method.equals("PUT")) {
                return update(vehicle, body);
            }
            if (method.equals("DELETE")) {
                if (hasGoAndPark(vehicle)) {
                    autoOpenByPlate.remove(plain(vehicle.numberPlate));
                }
                vehicles.remove(vehicle.id);
                return server.ok(null);
            }
        }
        if (method.equals("GET") && path.equals("/vehicle-brands")) {
            return server.ok(brands(query.get("bodyType"), query.get("name")));
        }
        if (method.equals("GET") && path.matches("/vehicle-brands/\\d+/models")) {
            long brandId = Long.parseLong(parts[2]);
            return brands.containsKey(brandId)
                    ? server.ok(models(brandId, query.get("bodyType"), query.get("search")))
                    : server.fail(404, "UNKNOWN");
        }
        return null;
    }

    /**
     * A plate is required, of at most ten characters and new among the account's vehicles; a model
     * must be of the body type; Go&Park, when asked for, must be free for the plate.
     */
    private BackendServer.Answer add(BackendServer.Account account, JsonObject body) {
        String plate = BackendServer.string(body, "numberPlate");
        if (plate == null || plain(plate).isEmpty() || plate.trim().length() > NUMBER_PLATE_MAX_LENGTH) {
            return server.fail(400, "UNKNOWN");
        }
        for (Vehicle other : vehicles.values()) {
            if (other.account == account && plain(other.numberPlate).equals(plain(plate))) {
                return server.fail(409, "VEHICLE_NUMBER_PLATE_DUPLICATE");
            }
        }
        String bodyType = BackendServer.string(body, "bodyType");
        Long modelId = has(body, "modelId") ? body.get("modelId").getAsLong() : null;
        if (!fits(modelId, bodyType)) {
            return server.fail(400, "UNKNOWN");
        }
        BackendServer.Account holder = autoOpenByPlate.get(plain(plate));
        boolean enableAutoOpen = BackendServer.bool(body, "enableAutoOpen");
        if (enableAutoOpen && holder != null && holder != account) {
            return server.fail(409, "VEHICLE_AUTO_OPEN_FOR_OTHER_USER");
        }
        String useType = BackendServer.string(body, "useType");
        long id = addVehicle(account, plate.trim(), bodyType, modelId, BackendServer.string(body, "alias"),
                useType == null ? "UNKNOWN" : useType, "UNKNOWN");
        if (enableAutoOpen) {
            enableGoAndPark(id, walletId(body));
        }
        return server.ok(vehicleJson(account, id));
    }

    /** Changes the fields that the body holds; a model must be of the body type the vehicle ends with. */
    private BackendServer.Answer update(Vehicle vehicle, JsonObject body) {
        String bodyType = has(body, "bodyType") ? BackendServer.string(body, "bodyType") : vehicle.bodyType;
        Model model = vehicle.model;
        if (has(body, "modelId")) {
            long modelId = body.get("modelId").getAsLong();
            if (!fits(modelId, bodyType)) {
                return server.fail(400, "UNKNOWN");
            }
            model = models.get(modelId);
        } else if (model != null && !model.bodyType.equals(bodyType)) {
            return server.fail(400, "UNKNOWN");
        }
        if (has(body, "enableAutoOpen")) {
            if (BackendServer.bool(body, "enableAutoOpen")) {
                if (!enableGoAndPark(vehicle.id, walletId(body) != null ? walletId(body) : vehicle.goAndParkWalletId)) {
                    return server.fail(409, "VEHICLE_AUTO_OPEN_FOR_OTHER_USER");
                }
            } else if (hasGoAndPark(vehicle)) {
                autoOpenByPlate.remove(plain(vehicle.numberPlate));
            }
        }
        vehicle.bodyType = bodyType;
        vehicle.model = model;
        if (has(body, "alias")) {
            vehicle.alias = BackendServer.string(body, "alias");
        }
        if (has(body, "useType")) {
            vehicle.useType = BackendServer.string(body, "useType");
        }
        if (has(body, "fuelType")) {
            vehicle.fuelType = BackendServer.string(body, "fuelType");
        }
        return server.ok(vehicleJson(vehicle.account, vehicle.id));
    }

    private boolean fits(Long modelId, String bodyType) {
        return modelId == null || models.containsKey(modelId) && models.get(modelId).bodyType.equals(bodyType);
    }

    /** Brands with a model of the body type whose name holds the text, by name. */
    private JsonArray brands(String bodyType, String name) {
        List<Long> found = new ArrayList<>();
        for (Model model : models.values()) {
            if (model.bodyType.equals(bodyType) && !found.contains(model.brandId) && holds(brands.get(model.brandId), name)) {
                found.add(model.brandId);
            }
        }
        found.sort(Comparator.comparing(brands::get));
        JsonArray list = new JsonArray();
        for (long id : found) {
            list.add(entry(id, brands.get(id)));
        }
        return list;
    }

    /** The brand's models of the body type whose name holds the text, by name. */
    private JsonArray models(long brandId, String bodyType, String search) {
        List<Model> found = new ArrayList<>();
        for (Model model : models.values()) {
            if (model.brandId == brandId && (bodyType == null || model.bodyType.equals(bodyType)) && holds(model.name, search)) {
                found.add(model);
            }
        }
        found.sort(Comparator.comparing(model -> model.name));
        JsonArray list = new JsonArray();
        for (Model model : found) {
            list.add(entry(model.id, model.name));
        }
        return list;
    }

    private static JsonObject entry(long id, String name) {
        JsonObject entry = new JsonObject();
        entry.addProperty("idd", id);
        entry.addProperty("name", name);
        return entry;
    }

    private static boolean holds(String name, String text) {
        return text == null || name.toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT));
    }

    private boolean hasGoAndPark(Vehicle vehicle) {
        return autoOpenByPlate.get(plain(vehicle.numberPlate)) == vehicle.account;
    }

    private static Long walletId(JsonObject body) {
        return has(body, "walletId") ? body.get("walletId").getAsLong() : null;
    }

    private static boolean has(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull();
    }

    /** The plate as cameras read it: letters and digits only, in capitals. */
    private static String plain(String plate) {
        return plate.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT);
    }
}
