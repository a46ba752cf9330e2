package com.belbetec.belbetec.data.datasources.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.data.datasources.alarm.entities.AlarmConfig;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.services.broadcastreceivers.alarms.parksiteinfo.ParkSiteSavedLongTimeAlarmReceiver;
import com.belbetec.belbetec.services.broadcastreceivers.alarms.ticket.TicketEndedAlarmReceiver;
import com.belbetec.belbetec.services.broadcastreceivers.alarms.ticket.TicketFewMinutesRemainingAlarmReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Alarms on the system AlarmManager. The scheduled ones are listed in the key chain, which is how
 * they are found again to be cancelled. A ticket alarm's request code comes from its type and the
 * ticket id, so scheduling it again replaces it; there is one park site alarm at a time.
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
    public void setTicketEndedAlarm(String ticketId, long triggerAtMillis) {
        setAlarm(AlarmConfig.AlarmType.TICKET_ENDED, requestCode(AlarmConfig.AlarmType.TICKET_ENDED, ticketId),
                TicketEndedAlarmReceiver.PARAM_TICKET_ID, ticketId, triggerAtMillis);
    }

    @Override
    public void setTicketFewMinutesRemainingAlarm(String ticketId, long triggerAtMillis) {
        setAlarm(AlarmConfig.AlarmType.TICKET_FEW_MINUTES_REMAINING,
                requestCode(AlarmConfig.AlarmType.TICKET_FEW_MINUTES_REMAINING, ticketId),
                TicketFewMinutesRemainingAlarmReceiver.PARAM_TICKET_ID, ticketId, triggerAtMillis);
    }

    @Override
    public void cancelTicketAlarms(String ticketId) {
        List<AlarmConfig> kept = new ArrayList<>();
        for (AlarmConfig alarm : getStoredAlarms()) {
            boolean isTicketAlarm = alarm.getType() == AlarmConfig.AlarmType.TICKET_ENDED
                    || alarm.getType() == AlarmConfig.AlarmType.TICKET_FEW_MINUTES_REMAINING;
            if (isTicketAlarm && Objects.equals(alarm.getEntityId(), ticketId)) {
                cancel(alarm);
            } else {
                kept.add(alarm);
            }
        }
        // Alarms stored before may have been lost; cancel by request code too.
        cancel(new AlarmConfig(AlarmConfig.AlarmType.TICKET_ENDED, requestCode(AlarmConfig.AlarmType.TICKET_ENDED, ticketId), 0, ticketId));
        cancel(new AlarmConfig(AlarmConfig.AlarmType.TICKET_FEW_MINUTES_REMAINING,
                requestCode(AlarmConfig.AlarmType.TICKET_FEW_MINUTES_REMAINING, ticketId), 0, ticketId));
        replaceStoredAlarms(kept);
    }

    @Override
    public void setParkSiteSavedLongTimeAlarm(String numberPlate, long triggerAtMillis) {
        setAlarm(AlarmConfig.AlarmType.PARK_SITE_SAVED_LONG_TIME, AlarmConfig.AlarmType.PARK_SITE_SAVED_LONG_TIME.ordinal(),
                ParkSiteSavedLongTimeAlarmReceiver.PARAM_NUMBERPLATE, numberPlate, triggerAtMillis);
    }

    @Override
    public void cancelAllAlarms() {
        for (AlarmConfig alarm : getStoredAlarms()) {
            cancel(alarm);
        }
        try {
            keyChainDataSource.clearAllAlarms();
        } catch (KeyChainDataSourceError e) {
            // The list is already gone or unreadable; nothing more to forget.
        }
    }

    private void setAlarm(AlarmConfig.AlarmType type, int requestCode, String extra, String value, long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(context, type.getReceiverClass());
        intent.putExtra(extra, value);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        try {
            keyChainDataSource.saveAlarm(new AlarmConfig(type, requestCode, triggerAtMillis, value));
        } catch (KeyChainDataSourceError ignored) {
            // The alarm still fires; it can only be cancelled by its request code.
        }
    }

    private void cancel(AlarmConfig alarm) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Extras take no part in PendingIntent matching, so receiver + request code find the
        // scheduled broadcast.
        Intent intent = new Intent(context, alarm.getType().getReceiverClass());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarm.getRequestCode(), intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
            pendingIntent.cancel();
        }
    }

    private List<AlarmConfig> getStoredAlarms() {
        try {
            List<AlarmConfig> alarms = keyChainDataSource.getAlarms(new NotNullCriteria());
            return alarms != null ? alarms : new ArrayList<>();
        } catch (KeyChainDataSourceError nothingStored) {
            return new ArrayList<>();
        }
    }

    private void replaceStoredAlarms(List<AlarmConfig> alarms) {
        try {
            keyChainDataSource.clearAllAlarms();
            for (AlarmConfig alarm : alarms) {
                keyChainDataSource.saveAlarm(alarm);
            }
        } catch (KeyChainDataSourceError ignored) {
            // A lost entry only means that alarm cannot be found again by the list.
        }
    }

    private static int requestCode(AlarmConfig.AlarmType type, String ticketId) {
        return (type.name() + ":" + ticketId).hashCode();
    }
}
