package com.belbetec.belbetec.di.services;

import com.belbetec.belbetec.services.broadcastreceivers.alarms.ticket.TicketEndedAlarmReceiver;

import dagger.Module;

/**
 * The receiver only needs the notifications data source, which the root graph binds.
 */
@Module(
        injects = {TicketEndedAlarmReceiver.class},
        complete = false,
        library = true
)
public class TicketEndedAlarmReceiverModule {
}
