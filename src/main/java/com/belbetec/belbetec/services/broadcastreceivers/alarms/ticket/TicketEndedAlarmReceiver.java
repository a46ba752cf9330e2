/*
 * Posts a local notification for a ticket when its end alarm fires. onReceive injects
 * notificationsDataSource through the application graph plus this receiver's module. It then sends
 * the ticket id from the intent with a fixed title and an empty description.
 */
package com.belbetec.belbetec.services.broadcastreceivers.alarms.ticket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.BelbeTecApplication;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.notifications.NotificationsDataSource;
import com.belbetec.belbetec.di.services.TicketEndedAlarmReceiverModule;
import com.belbetec.belbetec.util.logger.Logger;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class TicketEndedAlarmReceiver extends BroadcastReceiver {

    /**
     * This key differs from the one TicketFewMinutesRemainingAlarmReceiver uses, so each alarm's
     * intent has to be built with its own receiver's constant.
     */
    public static final String PARAM_TICKET_ID = "ticket_id";

    @Inject NotificationsDataSource notificationsDataSource;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("Ticket ended", "Ticket ended");
        // Injection comes before the data source call, because the field is null until then.
        inject(context);
        String title = context.getString(R.string.ticket_end_notification);
        notificationsDataSource.sendLocalNotificationForTicket(getParamTicketId(intent), title, "");
    }

    private void inject(Context context) {
        List<Object> modules = new LinkedList<>();
        modules.add(new TicketEndedAlarmReceiverModule());
        ((BelbeTecApplication) context.getApplicationContext())
                .plus(modules).inject(this);
    }

    private String getParamTicketId(Intent intent) {
        return intent.getStringExtra(PARAM_TICKET_ID);
    }
}
