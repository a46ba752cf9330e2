/*
 * Checks root status through DeviceInfoDataSource as a use case. execute puts the callback into a
 * map for runOnBackground, run calls isDeviceRooted, and notifyOk posts the boolean to
 * getDeviceRooted through getMainThread(). There is no error callback, so any exception from the
 * data source escapes run unreported.
 */
package com.belbetec.belbetec.domain.usecases.device;

import com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Tells whether the device is rooted.
 */
public class NotifyIfDeviceIsRootedInteractor extends BaseInteractor implements NotifyIfDeviceIsRootedUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final DeviceInfoDataSource deviceInfoDataSource;

    @Inject
    public NotifyIfDeviceIsRootedInteractor(MainThread mainThread, Executor executor, DeviceInfoDataSource deviceInfoDataSource) {
        super(mainThread, executor);
        this.deviceInfoDataSource = deviceInfoDataSource;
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
        // Both outcomes are reported through getDeviceRooted; false is an answer, not a failure.
        boolean result = deviceInfoDataSource.isDeviceRooted();
        notifyOk(callback, result);
    }

    private void notifyOk(Callback callback, boolean result) {
        getMainThread().post(() -> callback.getDeviceRooted(result));
    }
}
