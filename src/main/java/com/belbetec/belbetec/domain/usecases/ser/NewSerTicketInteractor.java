/*
 * Buys a street-parking ticket and keeps its alarms in step with it. execute boxes all ten
 * arguments into a map under the PARAM_ keys. run unpacks them and sends them with the access
 * token to SerRepository.newSerTicket. SerTicketModel then cancels and re-arms the new ticket's
 * alarms before the ticket is posted to the callback on the main thread. A RepositoryError is
 * mapped to a DomainError and posted instead, and in that case no alarm is touched.
 */
package com.belbetec.belbetec.domain.usecases.ser;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.SerStepsResult;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.domain.usecases.ser.model.SerTicketModel;
import com.belbetec.belbetec.repository.SerRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Buys a street-parking ticket, then arms its end and few-minutes-left alarms.
 */
public class NewSerTicketInteractor extends BaseInteractor implements NewSerTicketUseCase {

    private static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    private static final String PARAM_VEHICLE_ID = "PARAM_VEHICLE_ID";
    private static final String PARAM_SER_ZONE_ID = "PARAM_SER_ZONE_ID";
    private static final String PARAM_RATE_ID = "PARAM_RATE_ID";
    private static final String PARAM_FARE_MONEY = "PARAM_FARE_MONEY";
    private static final String PARAM_REQUEST_TIME = "PARAM_REQUEST_TIME";
    private static final String PARAM_MINUTE = "PARAM_MINUTE";
    private static final String PARAM_LOCATION = "PARAM_LOCATION";
    private static final String PARAM_SER_STEPS_RESULT = "PARAM_SER_STEPS_RESULT";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final SerRepository serRepository;
    /**
     * This is the same model class the unpark use case uses. It cancels a ticket's old alarms and
     * arms only the ones still in the future.
     */
    private final SerTicketModel serTicketModel;
    private final Identity identity;

    @Inject
    public NewSerTicketInteractor(MainThread mainThread, Executor executor, SerRepository serRepository,
                                  SerTicketModel serTicketModel, Identity identity) {
        super(mainThread, executor);
        this.serRepository = serRepository;
        this.serTicketModel = serTicketModel;
        this.identity = identity;
    }

    @Override
    public void execute(Long walletId, Long vehicleId, Long serZoneId, Long rateId, Money fareMoney, Date requestTime,
                        int minute, Location location, SerStepsResult serStepsResult, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_VEHICLE_ID, vehicleId);
        params.put(PARAM_SER_ZONE_ID, serZoneId);
        params.put(PARAM_RATE_ID, rateId);
        params.put(PARAM_FARE_MONEY, fareMoney);
        params.put(PARAM_REQUEST_TIME, requestTime);
        params.put(PARAM_MINUTE, minute);
        params.put(PARAM_LOCATION, location);
        params.put(PARAM_SER_STEPS_RESULT, serStepsResult);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long walletId = (Long) params.get(PARAM_WALLET_ID);
        Long vehicleId = (Long) params.get(PARAM_VEHICLE_ID);
        Long serZoneId = (Long) params.get(PARAM_SER_ZONE_ID);
        Long rateId = (Long) params.get(PARAM_RATE_ID);
        Money fareMoney = (Money) params.get(PARAM_FARE_MONEY);
        Date requestTime = (Date) params.get(PARAM_REQUEST_TIME);
        // execute always stores the primitive minute autoboxed, so this cast and unboxing never
        // meet null.
        int minute = (Integer) params.get(PARAM_MINUTE);
        Location location = (Location) params.get(PARAM_LOCATION);
        SerStepsResult serStepsResult = (SerStepsResult) params.get(PARAM_SER_STEPS_RESULT);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // All ten values go to the server unchanged, including the SerStepsResult the caller
            // passes; nothing is checked here.
            SerTicket ticket = serRepository.newSerTicket(walletId, vehicleId, serZoneId, rateId, fareMoney, requestTime,
                    minute, location, serStepsResult, identity.getIdentity().getAccessToken());
            // This runs before the success post, so the alarms are set by the time the caller
            // hears of the ticket. For example, a ticket ending at 10:30 and bought at 10:00 gets
            // a reminder at 10:25 and an end alarm at 10:30.
            serTicketModel.resetTicketAlarms(ticket);
            // The ticket posted is the server's, the same object whose end date set the alarms.
            getMainThread().post(() -> callback.newTicketOk(ticket));
        } catch (RepositoryError error) {
            // The error is mapped on the background thread before posting.
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
            getMainThread().post(() -> callback.newTicketError(domainError));
        }
    }
}
