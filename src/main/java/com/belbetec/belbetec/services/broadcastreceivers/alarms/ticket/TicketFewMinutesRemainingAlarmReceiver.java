/*
 * Posts a local ticket notification with a title and a description when the few-minutes-remaining
 * alarm fires. onReceive first calls inject, which extends the application graph with this
 * receiver's module to fill notificationsDataSource. Only then does it read both strings and pass
 * them on with the ticket id taken from the intent.
 */
package com.belbetec.belbetec.services.broadcastreceivers.alarms.ticket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.BelbeTecApplication;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.notifications.NotificationsDataSource;
import com.belbetec.belbetec.di.services.TicketFewMinutesRemainingAlarmReceiverModule;
import com.belbetec.belbetec.util.logger.Logger;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class TicketFewMinutesRemainingAlarmReceiver extends BroadcastReceiver {

    /**
     * The intent that fires this alarm must carry the ticket id under this key, or the id reaches
     * the data source as null.
     */
    public static final String PARAM_TICKET_ID = "param_ticket_id";

    @Inject NotificationsDataSource notificationsDataSource;

    /**
     * Builds a graph from the application graph plus this receiver's module; the application
     * context must be an BelbeTecApplication.
     */
    private void inject(Context context) {
        List<Object> modules = new LinkedList<>();
        modules.add(new TicketFewMinutesRemainingAlarmReceiverModule());
        ((BelbeTecApplication) context.getApplicationContext())
                .plus(modules).inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("Ticket few minutes remaining", "Ticket few minutes remaining");
        // This has to come before the send call below, which dereferences the injected field.
        inject(context);
        String title = context.getString(R.string.few_minutes_to_ticket_end_notification);
        String description = context.getString(R.string.few_minutes_to_ticket_end_notification_description);
        notificationsDataSource.sendLocalNotificationForTicket(getParamTicketId(intent), title, description);
    }

    private String getParamTicketId(Intent intent) {
        return intent.getStringExtra(PARAM_TICKET_ID);
    }
}
