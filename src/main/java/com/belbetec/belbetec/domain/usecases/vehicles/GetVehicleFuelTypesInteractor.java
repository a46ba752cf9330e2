/*
 * Builds the fuel type list locally from the enum, with no repository or access token involved. It
 * still goes through runOnBackground and posts the result to the main thread, like the interactors
 * that call a repository.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lists the selectable fuel types: every known one, in declaration order, without UNKNOWN.
 */
public class GetVehicleFuelTypesInteractor extends BaseInteractor implements GetVehicleFuelTypesUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    @Inject
    public GetVehicleFuelTypesInteractor(MainThread mainThread, Executor executor) {
        super(mainThread, executor);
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
        List<Vehicle.FuelType> types = new ArrayList<>();
        // values() returns a new array on each call, so the list is rebuilt every time and shares
        // no state between calls.
        for (Vehicle.FuelType type : Vehicle.FuelType.values()) {
            if (type != Vehicle.FuelType.UNKNOWN) {
                types.add(type);
            }
        }
        // If UNKNOWN were the only constant, an empty list would still be posted as success.
        getMainThread().post(() -> callback.getVehicleFuelTypesOk(types));
    }
}
