/*
 * Searches the parkings repository for parkings around a location and posts the
 * ParkingSearchResult to the callback on the main thread. execute stores the centre, radius,
 * filter, promo code and callback under literal string keys and hands the map to runOnBackground.
 * run reads each value back with a cast and passes them, with the identity's access token, to
 * searchParkings.
 */
package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.ParkingSearchResult;
import com.belbetec.belbetec.domain.entities.SearchParkingsFilter;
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

public class SearchParkingsInteractor extends BaseInteractor implements SearchParkingsUseCase {

    private final ParkingsRepository parkingsRepository;
    private final Identity identity;

    @Inject
    public SearchParkingsInteractor(MainThread mainThread, Executor executor, ParkingsRepository parkingsRepository,
                                    Identity identity) {
        super(mainThread, executor);
        this.parkingsRepository = parkingsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Location center, float radius, SearchParkingsFilter filter, String promoCode, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("center", center);
        // The float radius is autoboxed to Float when stored, and run casts it back with (Float),
        // so it must stay a float; a double stored here would fail that cast.
        params.put("radius", radius);
        params.put("filter", filter);
        params.put("promoCode", promoCode);
        params.put("callback", callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        // The literal keys here must match those written in execute exactly.
        Callback callback = (Callback) params.get("callback");
        try {
            ParkingSearchResult result = parkingsRepository.searchParkings((Location) params.get("center"),
                    (Float) params.get("radius"), (SearchParkingsFilter) params.get("filter"), (String) params.get("promoCode"),
                    identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.searchParkingsOk(result));
        } catch (RepositoryError error) {
            // The error is mapped with DomainErrorFactory inside the posted lambda, so the
            // conversion happens when MainThread runs it.
            getMainThread().post(() -> callback.searchParkingsError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
