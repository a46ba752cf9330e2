/*
 * Fetches the inspection products of one station in the background and reports back on the main
 * thread. execute stores the station id and callback under fixed keys. run retrieves them and
 * calls the repository with the user's current access token. It then posts either the product list
 * or a DomainError mapped from the RepositoryError.
 */
package com.belbetec.belbetec.domain.usecases.vehicleinspection;

import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;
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

public class GetVehicleInspectionStationProductsInteractor extends BaseInteractor
        implements GetVehicleInspectionStationProductsUseCase {

    /**
     * Keys into the params map; execute writes and run reads under the same constants.
     */
    private static final String PARAM_STATION_ID = "PARAM_STATION_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final VehicleInspectionRepository vehicleInspectionRepository;
    private final Identity identity;

    @Inject
    public GetVehicleInspectionStationProductsInteractor(MainThread mainThread, Executor executor,
                                                         VehicleInspectionRepository vehicleInspectionRepository,
                                                         Identity identity) {
        super(mainThread, executor);
        this.vehicleInspectionRepository = vehicleInspectionRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long stationId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_STATION_ID, stationId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long stationId = (Long) params.get(PARAM_STATION_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The repository receives the station id unchanged, null included, together with the
            // token that is current when run executes.
            List<VehicleInspectionStationProduct> result = vehicleInspectionRepository.getVehicleInspectionStationProducts(
                    stationId, identity.getIdentity().getAccessToken());
            // The list goes to the callback exactly as returned; an empty list is delivered as
            // success, not as an error.
            getMainThread().post(() -> callback.getVehicleInspectionStationProductsOk(result));
        } catch (RepositoryError error) {
            // The mapping is done before posting, so the main-thread lambda only captures the
            // finished DomainError.
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
            getMainThread().post(() -> callback.getVehicleInspectionStationProductsError(domainError));
        }
    }
}
