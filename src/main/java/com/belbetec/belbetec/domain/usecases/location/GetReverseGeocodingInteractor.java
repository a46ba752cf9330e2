/*
 * Turns a latitude and longitude into an Address through PlacesDataSource and posts the outcome
 * through the main thread. execute boxes both coordinates and the callback into a map for
 * runOnBackground. run reads them back by the same keys and unboxes them. A null address becomes
 * an UNKNOWN domain error, so the caller hears either getReverseGeodingOk or
 * getReverseGeocodingError.
 */
package com.belbetec.belbetec.domain.usecases.location;

import com.belbetec.belbetec.data.datasources.places.PlacesDataSource;
import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Finds the street address of a point.
 */
public class GetReverseGeocodingInteractor extends BaseInteractor implements GetReverseGeocodingUseCase {

    private static final String PARAM_LATITUDE = "PARAM_LATITUDE";
    private static final String PARAM_LONGITUDE = "PARAM_LONGITUDE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PlacesDataSource placesDataSource;

    @Inject
    public GetReverseGeocodingInteractor(MainThread mainThread, Executor executor, PlacesDataSource placesDataSource) {
        super(mainThread, executor);
        this.placesDataSource = placesDataSource;
    }

    @Override
    public void execute(double latitude, double longitude, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // The double is autoboxed to Double here, which is why run casts to Double before
        // unboxing. Storing any other numeric type under this key would make that cast throw
        // ClassCastException.
        params.put(PARAM_LATITUDE, latitude);
        params.put(PARAM_LONGITUDE, longitude);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        double latitude = (Double) params.get(PARAM_LATITUDE);
        double longitude = (Double) params.get(PARAM_LONGITUDE);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            Address result = placesDataSource.getAddressFromLocation(latitude, longitude);
            if (result == null) {
                // A null lookup carries no cause, so UNKNOWN is the kind reported.
                throw new SimpleDomainError(SimpleDomainError.Kind.UNKNOWN);
            }
            notifyOk(callback, result);
        } catch (DomainError error) {
            // Both the UNKNOWN error thrown above and any DomainError from getAddressFromLocation
            // end here.
            notifyError(callback, error);
        }
    }

    private void notifyOk(Callback callback, Address result) {
        getMainThread().post(() -> callback.getReverseGeodingOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getReverseGeocodingError(error));
    }
}
