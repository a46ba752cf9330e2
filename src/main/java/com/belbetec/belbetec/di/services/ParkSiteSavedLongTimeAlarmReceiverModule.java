package com.belbetec.belbetec.di.services;

import com.belbetec.belbetec.services.broadcastreceivers.alarms.parksiteinfo.ParkSiteSavedLongTimeAlarmReceiver;

import dagger.Module;

/**
 * The receiver only needs the notifications data source, which the root graph binds.
 */
@Module(
        injects = {ParkSiteSavedLongTimeAlarmReceiver.class},
        complete = false,
        library = true
)
public class ParkSiteSavedLongTimeAlarmReceiverModule {
}
