/*
 * Shows a local notification when the alarm for a long-saved park site fires. onReceive first
 * builds an injection graph from the application graph plus this receiver's module, which fills
 * notificationsDataSource. It then formats a title and a message that carries the numberplate
 * extra, and hands both to the data source.
 */
package com.belbetec.belbetec.services.broadcastreceivers.alarms.parksiteinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.BelbeTecApplication;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.notifications.NotificationsDataSource;
import com.belbetec.belbetec.di.services.ParkSiteSavedLongTimeAlarmReceiverModule;
import com.belbetec.belbetec.util.logger.Logger;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ParkSiteSavedLongTimeAlarmReceiver extends BroadcastReceiver {

    /**
     * The alarm's intent must use this key for the numberplate. If the extra is absent,
     * getStringExtra returns null and null becomes the format argument.
     */
    public static final String PARAM_NUMBERPLATE = "param_numberplate";

    @Inject NotificationsDataSource notificationsDataSource;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("ParkSiteSavedLongTimeAlarmReceiver", "Park Site Long Time Notification");

        // This must run before the data source is used, because the field stays null until
        // injection.
        inject(context);

        String title = context.getString(R.string.park_site_saved_long_time_notification_title);
        String message = context.getString(R.string.park_site_saved_long_time_notification_message, getParamNumberplate(intent));

        notificationsDataSource.sendLocalNotificationForParkSiteSavedLongTime(title, message);
    }

    /**
     * Needs the application context to be an BelbeTecApplication, or the cast throws.
     */
    private void inject(Context context) {
        List<Object> modules = new LinkedList<>();
        modules.add(new ParkSiteSavedLongTimeAlarmReceiverModule());
        ((BelbeTecApplication) context.getApplicationContext())
                .plus(modules).inject(this);
    }

    private String getParamNumberplate(Intent intent) {
        return intent.getStringExtra(PARAM_NUMBERPLATE);
    }
}
