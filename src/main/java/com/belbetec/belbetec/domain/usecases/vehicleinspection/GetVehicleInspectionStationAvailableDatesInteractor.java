/*
 * Loads the free appointment dates for a station and product pair without blocking the caller.
 * execute bundles stationId, productId and the callback into a map for runOnBackground. run
 * extracts them, adds the current access token and asks the repository for the dates. The list, or
 * a DomainError converted from a RepositoryError, is then posted so the callback runs on the main
 * thread.
 */
package com.belbetec.belbetec.domain.usecases.vehicleinspection;

import com.belbetec.belbetec.domain.entities.ZonedDateTime;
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

public class GetVehicleInspectionStationAvailableDatesInteractor extends BaseInteractor implements GetVehicleInspectionStationAvailableDatesUseCase {

    /**
     * Parameter map keys; run casts each value back, so the type put under a key in execute must
     * match the cast in run.
     */
    private static final String PARAM_STATION_ID = "PARAM_STATION_ID";
    private static final String PARAM_PRODUCT_ID = "PARAM_PRODUCT_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final VehicleInspectionRepository vehicleInspectionRepository;
    private final Identity identity;

    @Inject
    public GetVehicleInspectionStationAvailableDatesInteractor(MainThread mainThread,
                                                               Executor executor,
                                                               VehicleInspectionRepository vehicleInspectionRepository,
                                                               Identity identity) {
        super(mainThread, executor);
        this.vehicleInspectionRepository = vehicleInspectionRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long stationId, Long productId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_STATION_ID, stationId);
        params.put(PARAM_PRODUCT_ID, productId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        // Both ids are Long and may be null; run passes them to the repository without checking
        // them.
        Long stationId = (Long) params.get(PARAM_STATION_ID);
        Long productId = (Long) params.get(PARAM_PRODUCT_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        String accessToken = identity.getIdentity().getAccessToken();
        try {
            // The list is handed to the callback as the repository returned it, with no sorting or
            // filtering here.
            List<ZonedDateTime> result = vehicleInspectionRepository.getVehicleInspectionStationAvailableDates(stationId, productId, accessToken);
            getMainThread().post(() -> callback.getVehicleInspectionStationAvailableDatesOk(result));
        } catch (RepositoryError error) {
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
            // A caught RepositoryError is reported through the error method rather than being
            // rethrown to the caller.
            getMainThread().post(() -> callback.getVehicleInspectionStationAvailableDatesError(domainError));
        }
    }
}
