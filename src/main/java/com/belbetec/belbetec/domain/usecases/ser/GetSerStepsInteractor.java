/*
 * Loads the steps a vehicle may buy in a street-parking zone and picks the default step to
 * preselect. execute stores the zone, rate, vehicle, request time and callback in a map. run calls
 * SerRepository with the zone's id and the access token, then reads the default step from
 * RemoteConfigDataSource and posts both together. The Madrid default step is chosen when the zone
 * belongsToMadridCentral, and the generic one otherwise.
 */
package com.belbetec.belbetec.domain.usecases.ser;

import com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSource;
import com.belbetec.belbetec.domain.entities.SerStepsResult;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.entities.remoteconfig.DefaultStep;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.SerRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class GetSerStepsInteractor extends BaseInteractor implements GetSerStepsUseCase {

    private static final String PARAM_SER_ZONE = "PARAM_SER_ZONE";
    private static final String PARAM_RATE_ID = "PARAM_RATE_ID";
    private static final String PARAM_VEHICLE_ID = "PARAM_VEHICLE_ID";
    private static final String PARAM_REQUEST_TIME = "PARAM_REQUEST_TIME";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final SerRepository serRepository;
    private final RemoteConfigDataSource remoteConfigDataSource;
    private final Identity identity;

    @Inject
    public GetSerStepsInteractor(MainThread mainThread, Executor executor, SerRepository serRepository,
                                 RemoteConfigDataSource remoteConfigDataSource, Identity identity) {
        super(mainThread, executor);
        this.serRepository = serRepository;
        this.remoteConfigDataSource = remoteConfigDataSource;
        this.identity = identity;
    }

    @Override
    public void execute(SerZone serZone, Long rateId, Long vehicleId, Date requestTime, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_SER_ZONE, serZone);
        params.put(PARAM_RATE_ID, rateId);
        params.put(PARAM_VEHICLE_ID, vehicleId);
        params.put(PARAM_REQUEST_TIME, requestTime);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        // serZone must not be null: both its id and its zone kind are read, and only
        // RepositoryError is caught.
        SerZone serZone = (SerZone) params.get(PARAM_SER_ZONE);
        try {
            // rateId, vehicleId and requestTime are passed through unchecked, so nulls reach the
            // repository as they are.
            SerStepsResult result = serRepository.getSerSteps(serZone.getIdd(),
                    (Long) params.get(PARAM_RATE_ID), (Long) params.get(PARAM_VEHICLE_ID),
                    (Date) params.get(PARAM_REQUEST_TIME), identity.getIdentity().getAccessToken());
            // This is read only after the steps arrive, so a failed request never touches remote
            // config. For example, a Madrid Central zone gets getMadridDefaultStep and any other
            // zone gets getSerDefaultStep.
            DefaultStep defaultStep = serZone.belongsToMadridCentral() ? remoteConfigDataSource.getMadridDefaultStep()
                    : remoteConfigDataSource.getSerDefaultStep();
            getMainThread().post(() -> callback.getSerStepsOk(result, defaultStep));
        } catch (RepositoryError error) {
            // Here the error is mapped inside the lambda, so DomainErrorFactory runs on the main
            // thread.
            getMainThread().post(() -> callback.getSerStepsError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
