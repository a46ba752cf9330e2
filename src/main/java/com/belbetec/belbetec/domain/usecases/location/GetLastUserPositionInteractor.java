/*
 * Reads the device's last known location and delivers it to the caller through the main thread.
 * execute puts the callback in a map for runOnBackground, and run reads it back by the same key
 * before querying DeviceLocation. A null location is turned into a domain error, so the caller
 * hears either getUserPositionOk or getUserPositionError. No repository or access token is
 * involved.
 */
package com.belbetec.belbetec.domain.usecases.location;

import com.belbetec.belbetec.device.location.DeviceLocation;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Gives the device's last known position.
 */
public class GetLastUserPositionInteractor extends BaseInteractor implements GetLastUserPositionUseCase {

    /**
     * The key must match between execute and run, or run gets a null callback.
     */
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final DeviceLocation deviceLocation;

    @Inject
    public GetLastUserPositionInteractor(MainThread mainThread, Executor executor, DeviceLocation deviceLocation) {
        super(mainThread, executor);
        this.deviceLocation = deviceLocation;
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
        try {
            Location result = deviceLocation.getLastKnownLocation();
            if (result == null) {
                // No fix: location is off or not permitted.
                throw new SimpleDomainError(SimpleDomainError.Kind.USER_LOCATION_LOCATION_SERVICES_DISABLED);
            }
            notifyOk(callback, result);
        } catch (DomainError error) {
            // Catches both the error thrown above and any DomainError raised by
            // getLastKnownLocation, so both end in the same error callback.
            notifyError(callback, error);
        }
    }

    private void notifyOk(Callback callback, Location result) {
        // The callback runs inside the posted task, not directly in run.
        getMainThread().post(() -> callback.getUserPositionOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getUserPositionError(error));
    }
}
