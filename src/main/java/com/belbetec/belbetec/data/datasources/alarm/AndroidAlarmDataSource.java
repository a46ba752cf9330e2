package com.belbetec.belbetec.data.datasources.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.data.datasources.alarm.entities.AlarmConfig;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;

import java.util.List;

import javax.inject.Inject;

/**
 * Alarms on the system AlarmManager. The scheduled ones are listed in the key chain, which is how
 * they are found again to be cancelled.
 */
public class AndroidAlarmDataSource implements AlarmDataSource {

    private final Context context;
    private final KeyChainDataSource keyChainDataSource;

    @Inject
    public AndroidAlarmDataSource(Context context, KeyChainDataSource keyChainDataSource) {
        this.context = context;
        this.keyChainDataSource = keyChainDataSource;
    }

    @Override
    public void cancelAllAlarms() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            List<AlarmConfig> alarms = keyChainDataSource.getAlarms(new NotNullCriteria());
            if (alarms != null && alarmManager != null) {
                for (AlarmConfig alarm : alarms) {
                    // Extras take no part in PendingIntent matching, so receiver + request code
                    // find the scheduled broadcast.
                    Intent intent = new Intent(context, alarm.getType().getReceiverClass());
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarm.getRequestCode(), intent,
                            PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                    if (pendingIntent != null) {
                        alarmManager.cancel(pendingIntent);
                        pendingIntent.cancel();
                    }
                }
            }
        } catch (KeyChainDataSourceError e) {
            // Nothing stored: no alarm to cancel.
        }

        try {
            keyChainDataSource.clearAllAlarms();
        } catch (KeyChainDataSourceError e) {
            // The list is already gone or unreadable; nothing more to forget.
        }
    }
}
