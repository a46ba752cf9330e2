/*
 * Cancels a workshop booking by its id through the workshop repository. execute stores the booking
 * id and callback for runOnBackground. run reads the access token, asks the repository to cancel,
 * and posts either a no-argument success or a converted error through getMainThread(). Success
 * carries no data, so callers must reload any booking state they show.
 */
package com.belbetec.belbetec.domain.usecases.workshops;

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

public class CancelWorkshopBookingInteractor extends BaseInteractor implements CancelWorkshopBookingUseCase {

    private static final String PARAM_WORKSHOP_BOOKING_ID = "PARAM_WORKSHOP_BOOKING_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final WorkshopRepository workshopRepository;
    private final Identity identity;

    @Inject
    public CancelWorkshopBookingInteractor(MainThread mainThread,
                                           Executor executor,
                                           WorkshopRepository workshopRepository,
                                           Identity identity) {
        super(mainThread, executor);
        this.workshopRepository = workshopRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long workshopBookingId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_WORKSHOP_BOOKING_ID, workshopBookingId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long workshopBookingId = (Long) params.get(PARAM_WORKSHOP_BOOKING_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        // The token is read before the try, so the catch below covers only the repository call;
        // the catch handles RepositoryError alone in any case.
        String accessToken = identity.getIdentity().getAccessToken();
        try {
            workshopRepository.cancelWorkshopBooking(workshopBookingId, accessToken);
            // The method reference is posted as the task, and cancelWorkshopBookingOk takes no
            // arguments. The repository's cancel call gives back nothing that is used here.
            getMainThread().post(callback::cancelWorkshopBookingOk);
        } catch (RepositoryError error) {
            // Conversion happens before posting, so the lambda captures a ready DomainError.
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
            getMainThread().post(() -> callback.cancelWorkshopBookingError(domainError));
        }
    }
}
