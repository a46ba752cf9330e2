/*
 * Builds the list of vehicle use types offered to the user, entirely from the enum, with no
 * repository or token involved. execute wraps only the callback in a map for runOnBackground, and
 * run builds the list and posts it. There is no error path, so the callback's single method is the
 * only outcome.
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
 * Lists the selectable use types: every known one, in declaration order, without UNKNOWN.
 */
public class GetVehicleUseTypesInteractor extends BaseInteractor implements GetVehicleUseTypesUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    @Inject
    public GetVehicleUseTypesInteractor(MainThread mainThread, Executor executor) {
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
        List<Vehicle.UseType> types = new ArrayList<>();
        // values() returns constants in declaration order, and skipping UNKNOWN keeps that order;
        // for an enum declared as A, UNKNOWN, B the result would be [A, B].
        for (Vehicle.UseType type : Vehicle.UseType.values()) {
            if (type != Vehicle.UseType.UNKNOWN) {
                types.add(type);
            }
        }
        // A new list is built on every run, so callers never share one instance.
        getMainThread().post(() -> callback.getVehicleUseTypesOk(types));
    }
}
