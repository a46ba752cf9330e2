/*
 * Serves two jobs through the same run: a place search and storing a recently searched place.
 * execute puts the text and the callback into the map, while remember puts only the place; run
 * tells them apart by whether the place key is present. A search with null text returns the stored
 * recent places plus suggested places from remote config. A non-null text queries the repository
 * with the access token and gives no suggestions.
 */
package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSource;
import com.belbetec.belbetec.domain.entities.RecentSearchPlace;
import com.belbetec.belbetec.domain.entities.remoteconfig.PlaceSuggested;
import com.belbetec.belbetec.domain.entities.remoteconfig.PlacesSuggestedList;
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

public class SearchPlacesInteractor extends BaseInteractor implements SearchPlacesUseCase {

    private final ParkingsRepository parkingsRepository;
    private final Identity identity;
    private final RemoteConfigDataSource remoteConfigDataSource;

    @Inject
    public SearchPlacesInteractor(MainThread mainThread, Executor executor, ParkingsRepository parkingsRepository,
                                  Identity identity, RemoteConfigDataSource remoteConfigDataSource) {
        super(mainThread, executor);
        this.parkingsRepository = parkingsRepository;
        this.identity = identity;
        this.remoteConfigDataSource = remoteConfigDataSource;
    }

    @Override
    public void execute(String text, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("text", text);
        params.put("callback", callback);
        runOnBackground(params);
    }

    @Override
    public void remember(RecentSearchPlace place) {
        Map<String, Object> params = new HashMap<>();
        params.put("place", place);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get("callback");
        String text = (String) params.get("text");
        try {
            // Remember path: the place is stored and run returns without any callback, since
            // remember supplies none.
            if (params.containsKey("place")) {
                parkingsRepository.addRecentSearchPlace((RecentSearchPlace) params.get("place"));
                return;
            }
            // Only null picks the recent places; an empty string still goes to searchPlaces as a
            // text search.
            List<RecentSearchPlace> places = text == null ? parkingsRepository.getRecentSearchPlaces()
                    : parkingsRepository.searchPlaces(text, identity.getIdentity().getAccessToken());
            PlacesSuggestedList suggested = text == null ? remoteConfigDataSource.getParkingPlacesSuggestedList() : null;
            // Suggestions stay null when text was given or when remote config returns no list.
            List<PlaceSuggested> suggestions = suggested == null ? null : suggested.getPlacesSuggested();
            getMainThread().post(() -> callback.searchPlacesOk(places, suggestions));
        } catch (RepositoryError error) {
            // The remember path has no callback, so a RepositoryError from storing a place is not
            // reported anywhere.
            if (callback != null) {
                getMainThread().post(() -> callback.searchPlacesError(DomainErrorFactory.createFromRepositoryError(error)));
            }
        }
    }
}
