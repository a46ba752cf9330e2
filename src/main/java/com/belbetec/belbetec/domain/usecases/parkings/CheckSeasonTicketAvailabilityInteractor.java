/*
 * Asks the parkings repository whether a season ticket is available for a parking and a vehicle,
 * and reports the answer on the main thread. execute packs its arguments into a map under the
 * PARAM_ constants and hands it to runOnBackground. run reads them back under the same keys and
 * calls the repository with the current identity's access token. It then posts either the result
 * or a mapped error to the callback.
 */
package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.ParkingsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CheckSeasonTicketAvailabilityInteractor extends BaseInteractor implements CheckSeasonTicketAvailabilityUseCase {

    /**
     * Map keys shared by execute and run; a key renamed in one place but not the other makes run
     * read null for that value.
     */
    private static final String PARAM_PARKING_ID = "PARAM_PARKING_ID";
    private static final String PARAM_SEASON_TICKET_ID = "PARAM_SEASON_TICKET_ID";
    private static final String PARAM_VEHICLE_ID = "PARAM_VEHICLE_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final ParkingsRepository parkingsRepository;
    private final Identity identity;

    @Inject
    public CheckSeasonTicketAvailabilityInteractor(MainThread mainThread, Executor executor, ParkingsRepository parkingsRepository, Identity identity) {
        super(mainThread, executor);
        this.parkingsRepository = parkingsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long parkingId, Long seasonTicketId, Long vehicleId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_PARKING_ID, parkingId);
        params.put(PARAM_SEASON_TICKET_ID, seasonTicketId);
        params.put(PARAM_VEHICLE_ID, vehicleId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long parkingId = (Long) params.get(PARAM_PARKING_ID);
        Long seasonTicketId = (Long) params.get(PARAM_SEASON_TICKET_ID);
        Long vehicleId = (Long) params.get(PARAM_VEHICLE_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The token is read inside run, so it comes from the identity as it is when the job
            // runs, not when execute was called.
            Boolean result = parkingsRepository.checkSeasonTicketAvailability(parkingId, seasonTicketId, vehicleId, identity.getIdentity().getAccessToken());
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // Only RepositoryError reaches the callback; DomainErrorFactory turns it into the
            // DomainError the callback expects.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback, Boolean result) {
        // The Boolean is unboxed into the callback's boolean parameter inside the posted lambda.
        getMainThread().post(() -> callback.checkSeasonTicketAvailabilityOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.checkSeasonTicketAvailabilityError(error));
    }
}
