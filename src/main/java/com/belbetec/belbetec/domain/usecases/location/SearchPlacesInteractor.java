/*
 * Searches for places matching a text through PlacesDataSource and posts the resulting list
 * through the main thread. execute packs the text and the callback into a map for runOnBackground,
 * and run reads them back by the same keys. There is no error callback. Whatever searchPlaces
 * returns is handed to searchPlacesOk as it is.
 */
package com.belbetec.belbetec.domain.usecases.location;

import com.belbetec.belbetec.data.datasources.places.PlacesDataSource;
import com.belbetec.belbetec.domain.entities.RecentSearchPlace;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchPlacesInteractor extends BaseInteractor implements SearchPlacesUseCase {

    /**
     * Keys shared by execute and run. A mismatch makes run read null for that entry.
     */
    private static final String PARAM_TEXT = "PARAM_TEXT";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PlacesDataSource placesDataSource;

    @Inject
    public SearchPlacesInteractor(MainThread mainThread, Executor executor, PlacesDataSource placesDataSource) {
        super(mainThread, executor);
        this.placesDataSource = placesDataSource;
    }

    @Override
    public void execute(String text, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_TEXT, text);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        // The text is passed as given, with no trimming or length check here.
        List<RecentSearchPlace> places = placesDataSource.searchPlaces((String) params.get(PARAM_TEXT));
        getMainThread().post(() -> callback.searchPlacesOk(places));
    }
}
