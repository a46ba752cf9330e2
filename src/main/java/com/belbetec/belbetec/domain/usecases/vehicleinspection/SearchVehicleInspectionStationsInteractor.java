/*
 * Searches inspection stations near a coordinate and works out how far each one is from it.
 * execute boxes the arguments into a parameter map for runOnBackground. run unpacks them and
 * queries the repository with the current access token. It then computes haversine distances
 * locally and posts the stations together with an id-to-metres map to the main thread. A
 * RepositoryError becomes a DomainError and goes to the error callback instead.
 */
package com.belbetec.belbetec.domain.usecases.vehicleinspection;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.VehicleInspectionRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchVehicleInspectionStationsInteractor extends BaseInteractor implements SearchVehicleInspectionStationsUseCase {

    /**
     * Parameter map keys; the two coordinates are stored boxed as Double and unboxed again in run.
     */
    private static final String PARAM_LATITUDE = "PARAM_LATITUDE";
    private static final String PARAM_LONGITUDE = "PARAM_LONGITUDE";
    private static final String PARAM_RADIUS_IN_KM = "PARAM_RADIUS_IN_KM";
    private static final String PARAM_FUEL_TYPE = "PARAM_FUEL_TYPE";
    private static final String PARAM_BODY_TYPE = "PARAM_BODY_TYPE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";
    /**
     * Mean Earth radius used by haversineKm; METRES_IN_KM converts its kilometre result to metres.
     */
    private static final double EARTH_RADIUS_KM = 6371.0;
    private static final double METRES_IN_KM = 1000.0;

    private final VehicleInspectionRepository vehicleInspectionRepository;
    private final Identity identity;

    @Inject
    public SearchVehicleInspectionStationsInteractor(MainThread mainThread, Executor executor, VehicleInspectionRepository vehicleInspectionRepository, Identity identity) {
        super(mainThread, executor);
        this.vehicleInspectionRepository = vehicleInspectionRepository;
        this.identity = identity;
    }

    @Override
    public void execute(double latitude, double longitude, Float radiusInKm, Vehicle.FuelType fuelType, Vehicle.BodyType bodyType, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_LATITUDE, latitude);
        params.put(PARAM_LONGITUDE, longitude);
        params.put(PARAM_RADIUS_IN_KM, radiusInKm);
        params.put(PARAM_FUEL_TYPE, fuelType);
        params.put(PARAM_BODY_TYPE, bodyType);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        // execute takes primitive doubles, so these entries are always non-null Double values.
        double latitude = (Double) params.get(PARAM_LATITUDE);
        double longitude = (Double) params.get(PARAM_LONGITUDE);
        // radiusInKm, fuelType and bodyType may be null and are passed to the repository
        // unchanged.
        Float radiusInKm = (Float) params.get(PARAM_RADIUS_IN_KM);
        Vehicle.FuelType fuelType = (Vehicle.FuelType) params.get(PARAM_FUEL_TYPE);
        Vehicle.BodyType bodyType = (Vehicle.BodyType) params.get(PARAM_BODY_TYPE);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            List<VehicleInspectionStation> result = vehicleInspectionRepository.searchVehicleInspectionStations(latitude, longitude,
                    radiusInKm, fuelType, bodyType, identity.getIdentity().getAccessToken());
            notifyOk(callback, result, getDistancesInMetres(latitude, longitude, result));
        } catch (RepositoryError error) {
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    /**
     * Great-circle distance from the search point to each station, keyed by station id. Stations
     * without a location are left out of the map.
     */
    private Map<Long, Float> getDistancesInMetres(double latitude, double longitude, List<VehicleInspectionStation> stations) {
        // A fresh map is built for each call; if two stations share an id, the later station's
        // distance replaces the earlier one.
        Map<Long, Float> distances = new HashMap<>();
        // A null result still yields an empty map, so the callback never receives a null distance
        // map.
        if (stations == null) {
            return distances;
        }
        for (VehicleInspectionStation station : stations) {
            Location location = station.getLocation();
            if (location != null) {
                // Example: a station exactly one degree of latitude north of the search point is
                // about 111.195 km away, stored as roughly 111195 metres; the double is narrowed
                // to float here.
                distances.put(station.getIdd(), (float) (METRES_IN_KM * haversineKm(latitude, longitude,
                        location.getLatitude(), location.getLongitude())));
            }
        }
        return distances;
    }

    private double haversineKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        // a is the haversine of the central angle; in the one-degree example dLon is 0 and a is
        // the square of sin(0.00873), about 7.615e-5.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // 2·atan2(√a, √(1−a)) is the central angle in radians, 0.017453 in the example, and
        // multiplying it by 6371 gives about 111.195 km.
        return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Both helpers post to the main thread, so this interactor's callbacks run there whether the
     * search succeeded or failed.
     */
    private void notifyOk(Callback callback, List<VehicleInspectionStation> result, Map<Long, Float> distances) {
        getMainThread().post(() -> callback.searchVehicleInspectionStationsOk(result, distances));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.searchVehicleInspectionStationsError(error));
    }
}
