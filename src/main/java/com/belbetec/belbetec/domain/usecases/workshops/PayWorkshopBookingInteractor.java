/*
 * Pays a workshop booking and reports the outcome through the main thread. execute packs its six
 * arguments into a map under the PARAM_ keys and hands it to runOnBackground. run, which the base
 * class declares, reads the same keys back and pays through the repository with the signed-in
 * user's access token. After a successful payment it removes the booking's awaiting-payment
 * notification, then posts success or a translated error to the callback.
 */
package com.belbetec.belbetec.domain.usecases.workshops;

import com.belbetec.belbetec.data.datasources.notifications.NotificationsDataSource;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.WorkshopRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PayWorkshopBookingInteractor extends BaseInteractor implements PayWorkshopBookingUseCase {

    /**
     * Map keys shared by execute and run. A key or value type changed on one side only makes run
     * read null or throw ClassCastException at the cast.
     */
    private static final String PARAM_WORKSHOP_BOOKING_ID = "PARAM_WORKSHOP_BOOKING_ID";
    private static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    private static final String PARAM_AMOUNT = "PARAM_AMOUNT";
    private static final String PARAM_VEHICLE_VERSION_ID = "PARAM_VEHICLE_VERSION_ID";
    private static final String PARAM_WORKSHOP_CRITERIA_ID = "PARAM_WORKSHOP_CRITERIA_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final WorkshopRepository workshopRepository;
    private final NotificationsDataSource notificationsDataSource;
    private final Identity identity;

    @Inject
    public PayWorkshopBookingInteractor(MainThread mainThread,
                                        Executor executor,
                                        WorkshopRepository workshopRepository,
                                        NotificationsDataSource notificationsDataSource,
                                        Identity identity) {
        super(mainThread, executor);
        this.workshopRepository = workshopRepository;
        this.notificationsDataSource = notificationsDataSource;
        this.identity = identity;
    }

    @Override
    public void execute(Long workshopBookingId, Long walletId, Money amount, Long vehicleVersionId, Long workshopCriteriaId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_WORKSHOP_BOOKING_ID, workshopBookingId);
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_AMOUNT, amount);
        params.put(PARAM_VEHICLE_VERSION_ID, vehicleVersionId);
        params.put(PARAM_WORKSHOP_CRITERIA_ID, workshopCriteriaId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long workshopBookingId = (Long) params.get(PARAM_WORKSHOP_BOOKING_ID);
        Long walletId = (Long) params.get(PARAM_WALLET_ID);
        Money amount = (Money) params.get(PARAM_AMOUNT);
        Long vehicleVersionId = (Long) params.get(PARAM_VEHICLE_VERSION_ID);
        Long workshopCriteriaId = (Long) params.get(PARAM_WORKSHOP_CRITERIA_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        // The token is read when run executes, not when execute is called, so it is the one the
        // identity holds at payment time.
        String accessToken = identity.getIdentity().getAccessToken();
        try {
            // Payment comes first. If it throws RepositoryError, the notification removal and the
            // success post are skipped, the notification stays, and the catch block runs instead.
            workshopRepository.payWorkshopBooking(workshopBookingId, walletId, amount, vehicleVersionId, workshopCriteriaId, accessToken);
            notificationsDataSource.removeNotificationForWorkshopBookingAwaitingPayment(workshopBookingId);
            // The callback is posted to the main thread rather than called here, so it does not
            // run on the thread doing the payment.
            getMainThread().post(callback::payWorkshopBookingOk);
        } catch (RepositoryError error) {
            // The repository error is turned into a DomainError before posting, and kept in an
            // effectively final local so the lambda can capture it.
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
            getMainThread().post(() -> callback.payWorkshopBookingError(domainError));
        }
    }
}
