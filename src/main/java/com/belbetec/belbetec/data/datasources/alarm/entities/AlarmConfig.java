package com.belbetec.belbetec.data.datasources.alarm.entities;

import com.belbetec.belbetec.services.broadcastreceivers.alarms.parksiteinfo.ParkSiteSavedLongTimeAlarmReceiver;
import com.belbetec.belbetec.services.broadcastreceivers.alarms.ticket.TicketEndedAlarmReceiver;
import com.belbetec.belbetec.services.broadcastreceivers.alarms.ticket.TicketFewMinutesRemainingAlarmReceiver;

/**
 * A scheduled alarm, kept in the key chain so it can be cancelled later. The broadcast it fires
 * is identified by its type (which names the receiver) and its request code.
 */
public class AlarmConfig {

    /**
     * Kinds of alarm, each delivered to its own receiver.
     */
    public enum AlarmType {
        TICKET_ENDED(TicketEndedAlarmReceiver.class),
        TICKET_FEW_MINUTES_REMAINING(TicketFewMinutesRemainingAlarmReceiver.class),
        PARK_SITE_SAVED_LONG_TIME(ParkSiteSavedLongTimeAlarmReceiver.class);

        private final Class<?> receiverClass;

        AlarmType(Class<?> receiverClass) {
            this.receiverClass = receiverClass;
        }

        public Class<?> getReceiverClass() {
            return receiverClass;
        }
    }

    private AlarmType type;
    private int requestCode;
    private long triggerAtMillis;
    private String entityId;

    /**
     * @param entityId id of what the alarm is about (e.g. the ticket), or null
     */
    public AlarmConfig(AlarmType type, int requestCode, long triggerAtMillis, String entityId) {
        this.type = type;
        this.requestCode = requestCode;
        this.triggerAtMillis = triggerAtMillis;
        this.entityId = entityId;
    }

    public AlarmType getType() {
        return type;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public long getTriggerAtMillis() {
        return triggerAtMillis;
    }

    public String getEntityId() {
        return entityId;
    }
}
