/*
 * Reads the suggested vehicle-inspection places from remote configuration and posts them through
 * the main thread. execute wraps the callback in a map for runOnBackground, and run reads it back
 * by the same key. There is no error callback. A missing list, or a list with no places, is
 * delivered as an empty list.
 */
package com.belbetec.belbetec.domain.usecases.location;

import com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSource;
import com.belbetec.belbetec.domain.entities.remoteconfig.PlaceSuggested;
import com.belbetec.belbetec.domain.entities.remoteconfig.PlacesSuggestedList;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GetVehicleInspectionPlacesSuggestedInteractor extends BaseInteractor
        implements GetVehicleInspectionPlacesSuggestedUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final RemoteConfigDataSource remoteConfigDataSource;

    @Inject
    public GetVehicleInspectionPlacesSuggestedInteractor(MainThread mainThread, Executor executor,
                                                         RemoteConfigDataSource remoteConfigDataSource) {
        super(mainThread, executor);
        this.remoteConfigDataSource = remoteConfigDataSource;
    }

    @Override
    public void execute(Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        PlacesSuggestedList list = remoteConfigDataSource.getVehicleInspectionStationPlacesSuggestedList();
        // Example: a null PlacesSuggestedList, or one whose getPlacesSuggested returns null,
        // yields a new empty ArrayList. The callback then gets an empty list instead of null.
        List<PlaceSuggested> places = list == null || list.getPlacesSuggested() == null
                ? new ArrayList<>() : list.getPlacesSuggested();
        // A non-null list is passed on exactly as the data source returned it, without a copy.
        getMainThread().post(() -> callback.getPlacesSuggestedOk(places));
    }
}
