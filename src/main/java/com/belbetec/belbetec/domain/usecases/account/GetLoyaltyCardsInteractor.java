/*
 * Runs the loyalty-card lookup away from the caller: execute stores only the callback in the
 * parameter map for runOnBackground, and run fetches the list with the current access token, then
 * posts either the list or a DomainError through getMainThread().
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.LoyaltyCard;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads the signed-in user's transport loyalty cards from the server.
 */
public class GetLoyaltyCardsInteractor extends BaseInteractor implements GetLoyaltyCardsUseCase {

    /**
     * Only key in the map; execute and run must use the same one.
     */
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public GetLoyaltyCardsInteractor(MainThread mainThread, Executor executor, UserRepository userRepository,
                                     Identity identity) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The list goes to the callback exactly as the repository returned it, with no
            // filtering or copying here.
            List<LoyaltyCard> cards = userRepository.getLoyaltyCards(identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.getLoyaltyCardsOk(cards));
        } catch (RepositoryError error) {
            // Unlike GetInvoiceDataInteractor, the conversion to DomainError happens inside the
            // posted lambda, so it runs when the posted task runs.
            getMainThread().post(() -> callback.getLoyaltyCardsError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
