/*
 * Enqueues SendSavedAccessesService through WorkManager as one-time unique work that runs only
 * while a network is connected.
 */
package com.belbetec.belbetec.services.sendsavedaccess;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import javax.inject.Inject;

/**
 * Has SendSavedAccessesService run once the phone is online; a run still waiting is kept.
 */
public class SendSavedAccessesScheduler {

    private final Context context;

    @Inject
    public SendSavedAccessesScheduler(Context context) {
        this.context = context;
    }

    public void schedule() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SendSavedAccessesService.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        // With KEEP, a call made while work under UNIQUE_TAG is still pending does nothing, so
        // repeated calls never queue duplicate sends.
        WorkManager.getInstance(context).enqueueUniqueWork(SendSavedAccessesService.UNIQUE_TAG, ExistingWorkPolicy.KEEP, request);
    }
}
