/*
 * Lists the street-parking zones at a location. execute puts the location and callback into a map
 * for runOnBackground. run passes the location unchanged, with the identity's access token, to
 * SerRepository. It posts the returned list, or the DomainError mapped from a RepositoryError, to
 * the callback on the main thread.
 */
package com.belbetec.belbetec.domain.usecases.ser;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.SerRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GetSerZonesInteractor extends BaseInteractor implements GetSerZonesUseCase {

    private static final String PARAM_LOCATION = "PARAM_LOCATION";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final SerRepository serRepository;
    private final Identity identity;

    @Inject
    public GetSerZonesInteractor(MainThread mainThread, Executor executor, SerRepository serRepository, Identity identity) {
        super(mainThread, executor);
        this.serRepository = serRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Location location, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_LOCATION, location);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The list is handed over exactly as the repository returns it, with no null or empty
            // check.
            List<SerZone> zones = serRepository.getSerZones((Location) params.get(PARAM_LOCATION),
                    identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.getSerZonesOk(zones));
        } catch (RepositoryError error) {
            // Mapping happens inside the posted lambda, on the main thread. Exceptions other than
            // RepositoryError are not caught here, and no callback is posted for them.
            getMainThread().post(() -> callback.getSerZonesError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
