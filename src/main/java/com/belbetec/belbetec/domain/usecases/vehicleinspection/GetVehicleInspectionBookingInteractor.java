/*
 * Fetches one vehicle inspection booking by id in the background and delivers it to the caller's
 * callback on the main thread. execute only stores the id and callback in a parameter map. run
 * reads them back, attaches the signed-in user's access token and calls the repository. Repository
 * failures are mapped to DomainError and reported through the error callback instead of being
 * thrown.
 */
package com.belbetec.belbetec.domain.usecases.vehicleinspection;

import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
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

public class GetVehicleInspectionBookingInteractor extends BaseInteractor implements GetVehicleInspectionBookingUseCase {

    /**
     * Keys that execute and run both use to pass values through the parameter map; each side must
     * use the same constant.
     */
    private static final String PARAM_VEHICLE_INSPECTION_BOOKING_ID = "PARAM_VEHICLE_INSPECTION_BOOKING_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final VehicleInspectionRepository vehicleInspectionRepository;
    private final Identity identity;

    @Inject
    public GetVehicleInspectionBookingInteractor(MainThread mainThread,
                                                 Executor executor,
                                                 VehicleInspectionRepository vehicleInspectionRepository,
                                                 Identity identity) {
        super(mainThread, executor);
        this.vehicleInspectionRepository = vehicleInspectionRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long vehicleInspectionBookingId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_VEHICLE_INSPECTION_BOOKING_ID, vehicleInspectionBookingId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long vehicleInspectionBookingId = (Long) params.get(PARAM_VEHICLE_INSPECTION_BOOKING_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        // The token is read at run time, so a sign-in change between execute and run means the
        // newer token is sent.
        String accessToken = identity.getIdentity().getAccessToken();
        try {
            VehicleInspectionBooking result = vehicleInspectionRepository.getVehicleInspectionBooking(vehicleInspectionBookingId, accessToken);
            getMainThread().post(() -> callback.getVehicleInspectionBookingOk(result));
        } catch (RepositoryError error) {
            // The error is converted before posting, so the lambda captures a finished DomainError
            // and no repository error type reaches the main thread.
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
            getMainThread().post(() -> callback.getVehicleInspectionBookingError(domainError));
        }
    }
}
