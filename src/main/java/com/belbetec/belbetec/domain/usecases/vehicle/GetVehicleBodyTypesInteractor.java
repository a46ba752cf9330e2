/*
 * Returns the vehicle body types a user may pick, posted to a callback on the main thread. The
 * list is built in memory on the background thread and holds only BODY_TYPE_TRUCK.
 */
package com.belbetec.belbetec.domain.usecases.vehicle;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleBodyTypesUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GetVehicleBodyTypesInteractor extends BaseInteractor
        implements GetVehicleBodyTypesUseCase {

    /**
     * execute stores the callback here instead of in a parameter map, and the posted task reads it
     * when it runs on the main thread.
     */
    Callback callback = null;

    @Inject
    public GetVehicleBodyTypesInteractor(MainThread mainThread, Executor executor) {
        super(mainThread, executor);
    }

    @Override
    public void execute(Callback callback) {

        this.callback = callback;

        // Passes no parameters, since run reads nothing from the map.
        runOnBackground(null);
    }

    @Override
    public void run(Map<String, Object> params) {
        notifySuccess(getVehicleBodyTypes());
    }

    private List<Vehicle.BodyType> getVehicleBodyTypes() {
        // A new list is built on each run, so each callback receives its own instance.
        List<Vehicle.BodyType> bodyTypes = new ArrayList<>();
        bodyTypes.add(Vehicle.BodyType.BODY_TYPE_TRUCK);

        return bodyTypes;
    }

    private void notifySuccess(List<Vehicle.BodyType> vehicleBodyTypes) {
        getMainThread().post(() -> {
            callback.getVehicleBodyTypesOk(vehicleBodyTypes);
        });
    }
}
