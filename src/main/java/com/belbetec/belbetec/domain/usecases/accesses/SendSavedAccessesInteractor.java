/*
 * Sends the door accesses saved while offline through AccessModel and reports the outcome on the
 * main thread. execute packs the callback into a params map and hands it to runOnBackground. run
 * reads the callback back by the same key and calls the model. It then posts sendSavedAccessesOk,
 * or sendSavedAccessesError if a DomainError was thrown, through MainThread.
 */
package com.belbetec.belbetec.domain.usecases.accesses;

import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.accesses.model.AccessModel;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SendSavedAccessesInteractor extends BaseInteractor implements SendSavedAccessesUseCase {

    /**
     * Key under which execute stores the callback and run reads it back; both sides must use this
     * same constant.
     */
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final AccessModel accessModel;

    @Inject
    public SendSavedAccessesInteractor(MainThread mainThread, Executor executor, AccessModel accessModel) {
        super(mainThread, executor);
        this.accessModel = accessModel;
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
            accessModel.sendSavedAccesses();
            // Reached only if sendSavedAccesses returned without throwing.
            notifyOk(callback);
        } catch (DomainError error) {
            // The model throws domain errors directly, so unlike the account interactors no
            // DomainErrorFactory conversion is needed here.
            notifyError(callback, error);
        }
    }

    private void notifyOk(Callback callback) {
        getMainThread().post(() -> callback.sendSavedAccessesOk());
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.sendSavedAccessesError(error));
    }
}
