/*
 * Manages the two alarms of a street-parking ticket through AlarmDataSource. resetTicketAlarms is
 * the core: it cancels both alarms by ticket id and arms each one only if its time is still ahead
 * of LocalTimeDataSource's clock. resetAllTicketAlarms first looks the ticket up by id among the
 * contracts in KeyChainDataSource.
 */
package com.belbetec.belbetec.domain.usecases.ser.model;

import com.belbetec.belbetec.data.datasources.alarm.AlarmDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.SerTicket;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Keeps the two alarms of a street-parking ticket: one a few minutes before it ends and one when
 * it ends. Alarms whose time has passed are not armed.
 */
public class SerTicketModel {

    /**
     * Five minutes, or 300000 ms, subtracted from the end time to place the reminder.
     */
    static final long FEW_MINUTES_BEFORE_END_MILLIS = TimeUnit.MINUTES.toMillis(5);

    private final AlarmDataSource alarmDataSource;
    private final KeyChainDataSource keyChainDataSource;
    private final LocalTimeDataSource localTimeDataSource;

    @Inject
    public SerTicketModel(AlarmDataSource alarmDataSource, KeyChainDataSource keyChainDataSource,
                          LocalTimeDataSource localTimeDataSource) {
        this.alarmDataSource = alarmDataSource;
        this.keyChainDataSource = keyChainDataSource;
        this.localTimeDataSource = localTimeDataSource;
    }

    /**
     * Cancels the alarms of the ticket and arms them again from the stored ticket. A ticket that is
     * not stored keeps no alarm.
     */
    public void resetAllTicketAlarms(String serTicketId) {
        SerTicket serTicket = findStoredSerTicket(serTicketId);
        if (serTicket != null) {
            resetTicketAlarms(serTicket);
        } else {
            // Without a stored ticket there is no end date, so the old alarms are only cancelled.
            alarmDataSource.cancelTicketAlarms(serTicketId);
        }
    }

    public void resetTicketAlarms(SerTicket serTicket) {
        String serTicketId = String.valueOf(serTicket.getIdd());
        // Cancelling first drops alarms set for an earlier end time. A ticket with no end date is
        // left with no alarm at all.
        alarmDataSource.cancelTicketAlarms(serTicketId);
        if (serTicket.getEndDate() == null || serTicket.getEndDate().getDate() == null) {
            return;
        }
        long endMillis = serTicket.getEndDate().getDate().getTime();
        long nowMillis = localTimeDataSource.getCurrenTimeInMilis();
        long fewMinutesLeftMillis = endMillis - FEW_MINUTES_BEFORE_END_MILLIS;
        // The comparisons are strict, so a time equal to now is not armed. For example, with an
        // end of 10:30 and now at 10:27, the reminder time is 10:25, already past, so only the end
        // alarm is set.
        if (fewMinutesLeftMillis > nowMillis) {
            alarmDataSource.setTicketFewMinutesRemainingAlarm(serTicketId, fewMinutesLeftMillis);
        }
        if (endMillis > nowMillis) {
            alarmDataSource.setTicketEndedAlarm(serTicketId, endMillis);
        }
    }

    private SerTicket findStoredSerTicket(String serTicketId) {
        try {
            List<Contract> contracts = keyChainDataSource.getMyContracts(new NotNullCriteria());
            if (contracts == null) {
                return null;
            }
            for (Contract contract : contracts) {
                // Ids are compared in String form, the same form the alarm ids are built from
                // getIdd in resetTicketAlarms.
                if (contract instanceof SerTicket
                        && String.valueOf(((SerTicket) contract).getIdd()).equals(serTicketId)) {
                    return (SerTicket) contract;
                }
            }
        } catch (KeyChainDataSourceError ignored) {
            // Nothing stored.
        }
        return null;
    }
}
