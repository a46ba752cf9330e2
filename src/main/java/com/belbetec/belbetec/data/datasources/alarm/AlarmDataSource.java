package com.belbetec.belbetec.data.datasources.alarm;

/**
 * The app's scheduled alarms.
 */
public interface AlarmDataSource {

    /**
     * Cancels every alarm the app has scheduled and forgets them.
     */
    void cancelAllAlarms();

    /**
     * Schedules the "ticket ended" notification of the ticket, replacing a previous one.
     */
    void setTicketEndedAlarm(String ticketId, long triggerAtMillis);

    /**
     * Schedules the "few minutes remaining" notification of the ticket, replacing a previous one.
     */
    void setTicketFewMinutesRemainingAlarm(String ticketId, long triggerAtMillis);

    /**
     * Cancels both ticket alarms of the ticket.
     */
    void cancelTicketAlarms(String ticketId);

    /**
     * Schedules the reminder that the vehicle is still at its saved park site, replacing the one of
     * the park site saved before.
     */
    void setParkSiteSavedLongTimeAlarm(String numberPlate, long triggerAtMillis);
}
