/*
 * Looks up parkings by province or location through the parkings repository and returns the list
 * on the main thread. execute puts the province id, the location and the callback into a map under
 * the PARAM_ keys for runOnBackground. run reads them back and calls searchViatParkings with the
 * identity's access token. It then posts searchViatParkingsOk with the list or
 * searchViatParkingsError with a mapped DomainError.
 */
package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.ParkingsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchViatParkingsInteractor extends BaseInteractor implements SearchViatParkingsUseCase {

    /**
     * Keys shared by execute and run; changing one side alone makes run read null for that value.
     */
    private static final String PARAM_PROVINCE_ID = "PARAM_PROVINCE_ID";
    private static final String PARAM_LOCATION = "PARAM_LOCATION";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final ParkingsRepository parkingsRepository;
    private final Identity identity;

    @Inject
    public SearchViatParkingsInteractor(MainThread mainThread, Executor executor, ParkingsRepository parkingsRepository,
                                        Identity identity) {
        super(mainThread, executor);
        this.parkingsRepository = parkingsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long provinceId, Location location, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_PROVINCE_ID, provinceId);
        params.put(PARAM_LOCATION, location);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The province id and the location are both forwarded as given; which one is used when
            // either is null is decided by the repository.
            List<Parking> parkings = parkingsRepository.searchViatParkings((Long) params.get(PARAM_PROVINCE_ID),
                    (Location) params.get(PARAM_LOCATION),
                    identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.searchViatParkingsOk(parkings));
        } catch (RepositoryError error) {
            // Only RepositoryError is reported; DomainErrorFactory runs when the posted lambda
            // runs.
            getMainThread().post(() -> callback.searchViatParkingsError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
