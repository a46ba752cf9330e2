package com.belbetec.belbetec.data.datasources.alarm;

/**
 * The app's scheduled alarms.
 */
public interface AlarmDataSource {

    /**
     * Cancels every alarm the app has scheduled and forgets them.
     */
    void cancelAllAlarms();
}
