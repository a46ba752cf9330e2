package com.belbetec.belbetec.di.services;

import com.belbetec.belbetec.services.broadcastreceivers.alarms.ticket.TicketFewMinutesRemainingAlarmReceiver;

import dagger.Module;

/**
 * The receiver only needs the notifications data source, which the root graph binds.
 */
@Module(
        injects = {TicketFewMinutesRemainingAlarmReceiver.class},
        complete = false,
        library = true
)
public class TicketFewMinutesRemainingAlarmReceiverModule {
}
