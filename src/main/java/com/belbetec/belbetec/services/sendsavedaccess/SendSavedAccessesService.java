/*
 * Runs the saved-accesses upload as a WorkManager job. The constructor injects the use case, so it
 * is ready before WorkManager calls startWork. startWork returns a future that the use case's
 * callbacks complete with success or failure, and WorkManager treats the work as running until
 * that future resolves.
 */
package com.belbetec.belbetec.services.sendsavedaccess;

import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.belbetec.belbetec.BelbeTecApplication;
import com.belbetec.belbetec.di.services.SendSavedAccessesServiceModule;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.accesses.SendSavedAccessesUseCase;
import com.belbetec.belbetec.util.logger.Logger;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SendSavedAccessesService extends ListenableWorker {

    public static final String UNIQUE_TAG = "send_saved_accesses_service_tag";

    @Inject
    SendSavedAccessesUseCase sendSavedAccessesUseCase;

    /**
     * Set in startWork and completed from the use-case callbacks, which can run after startWork
     * has already returned it.
     */
    private ResolvableFuture jobFuture;

    public SendSavedAccessesService(Context context, WorkerParameters params) {
        super(context, params);
        Logger.log("SendSavedAccessesService", "servicio creado");
        inject();
    }

    private void inject() {
        List<Object> modules = new LinkedList<>();
        modules.add(new SendSavedAccessesServiceModule());
        ((BelbeTecApplication) getApplicationContext()).plus(modules).inject(this);
    }

    @Override
    public ListenableFuture<Result> startWork() {
        jobFuture = ResolvableFuture.create();

        Logger.log("SendSavedAccessesService","servicio iniciado");

        sendSavedAccessesUseCase.execute(new SendSavedAccessesUseCase.Callback() {

            @Override
            public void sendSavedAccessesOk() {
                Logger.log("SendSavedAccessesService", "enviados accesos");
                jobFuture.set(Result.success());
            }

            @Override
            public void sendSavedAccessesError(DomainError error) {
                Logger.log("SendSavedAccessesService","error enviando accesos");
                // Result.failure marks the work as failed without a retry; WorkManager retries
                // only when it gets Result.retry.
                jobFuture.set(Result.failure());
            }
        });

        return jobFuture;
    }
}
