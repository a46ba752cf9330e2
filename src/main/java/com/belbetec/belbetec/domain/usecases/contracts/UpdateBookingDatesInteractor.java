/*
 * Sends a booking's new start and end dates to ContractsRepository together with the signed-in
 * user's access token. execute stores the booking, both dates and the callback in a map under
 * string-literal keys and calls runOnBackground. run casts them back and makes the repository
 * call, then posts updateBookingDatesOk or, on RepositoryError, a DomainError built by
 * DomainErrorFactory.
 */
package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.ContractsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UpdateBookingDatesInteractor extends BaseInteractor implements UpdateBookingDatesUseCase {

    private final ContractsRepository contractsRepository;
    /**
     * Source of the access token; it is read inside run when the update executes, not when execute
     * is called.
     */
    private final Identity identity;

    @Inject
    public UpdateBookingDatesInteractor(MainThread mainThread, Executor executor, ContractsRepository contractsRepository, Identity identity) {
        super(mainThread, executor);
        this.contractsRepository = contractsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Booking booking, Date startDate, Date endDate, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // These literals must match the ones in run exactly; a typo on either side yields null for
        // that value.
        params.put("booking", booking);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("callback", callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get("callback");
        try {
            contractsRepository.updateBookingDates((Booking) params.get("booking"), (Date) params.get("startDate"),
                    (Date) params.get("endDate"), identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.updateBookingDatesOk());
        } catch (RepositoryError error) {
            getMainThread().post(() -> callback.updateBookingDatesError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
