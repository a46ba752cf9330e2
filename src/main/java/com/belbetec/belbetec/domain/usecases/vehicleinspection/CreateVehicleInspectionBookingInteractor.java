/*
 * Books an inspection without blocking the caller. execute packs the six arguments and the
 * callback into a map under fixed keys and hands it to runOnBackground. run unpacks them, reads
 * the current access token, calls the repository once and posts the outcome to the main thread. A
 * RepositoryError is turned into a DomainError before it is posted, so callers only see domain
 * errors. The interactor keeps no per-call state outside that map, so each execute call carries
 * its own arguments.
 */
package com.belbetec.belbetec.domain.usecases.vehicleinspection;

import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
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
import java.util.Map;

import javax.inject.Inject;

public class CreateVehicleInspectionBookingInteractor extends BaseInteractor implements CreateVehicleInspectionBookingUseCase {

    /**
     * Map keys shared by execute and run; if a key is changed in one place but not the other, run
     * reads null for that argument.
     */
    private static final String PARAM_STATION_ID = "PARAM_STATION_ID";
    private static final String PARAM_PRODUCT_ID = "PARAM_PRODUCT_ID";
    private static final String PARAM_VEHICLE_ID = "PARAM_VEHICLE_ID";
    private static final String PARAM_DATE = "PARAM_DATE";
    private static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final VehicleInspectionRepository vehicleInspectionRepository;
    private final Identity identity;

    @Inject
    public CreateVehicleInspectionBookingInteractor(MainThread mainThread,
                                                    Executor executor,
                                                    VehicleInspectionRepository vehicleInspectionRepository,
                                                    Identity identity) {
        super(mainThread, executor);
        this.vehicleInspectionRepository = vehicleInspectionRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long stationId, Long productId, Long vehicleId, ZonedDateTime date, Long walletId, Callback callback) {
        // HashMap accepts null values, so a null walletId or date is stored as-is and reaches the
        // repository unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_STATION_ID, stationId);
        params.put(PARAM_PRODUCT_ID, productId);
        params.put(PARAM_VEHICLE_ID, vehicleId);
        params.put(PARAM_DATE, date);
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long stationId = (Long) params.get(PARAM_STATION_ID);
        Long productId = (Long) params.get(PARAM_PRODUCT_ID);
        Long vehicleId = (Long) params.get(PARAM_VEHICLE_ID);
        ZonedDateTime date = (ZonedDateTime) params.get(PARAM_DATE);
        Long walletId = (Long) params.get(PARAM_WALLET_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        // The token is read when run executes rather than when execute was called, so it reflects
        // the identity at that moment.
        String accessToken = identity.getIdentity().getAccessToken();
        try {
            VehicleInspectionBooking result = vehicleInspectionRepository.createVehicleInspectionBooking(stationId, productId, vehicleId, date, walletId, accessToken);
            // Posting puts the callback on the main thread; result is effectively final, as the
            // lambda capture requires.
            getMainThread().post(() -> callback.createVehicleInspectionBookingOk(result));
        } catch (RepositoryError error) {
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
            getMainThread().post(() -> callback.createVehicleInspectionBookingError(domainError));
        }
    }
}
