/*
 * Saves loyalty-card numbers keyed by card type. execute stores the map and the callback for
 * runOnBackground. run walks the entries, sending each type and number with the access token to
 * the UserRepository, and posts a single success or error through getMainThread() once the loop
 * ends or breaks off.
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
import java.util.Map;

import javax.inject.Inject;

/**
 * Saves the number of each given loyalty card of the signed-in user, one card after another.
 */
public class SaveLoyaltyCardsInteractor extends BaseInteractor implements SaveLoyaltyCardsUseCase {

    /**
     * Keys linking execute and run; PARAM_NUMBERS holds the caller's map itself, not a copy.
     */
    private static final String PARAM_NUMBERS = "PARAM_NUMBERS";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public SaveLoyaltyCardsInteractor(MainThread mainThread, Executor executor, UserRepository userRepository,
                                      Identity identity) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Map<LoyaltyCard.Type, String> numbers, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_NUMBERS, numbers);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run(Map<String, Object> params) {
        // Unchecked cast: generic types are erased, so a wrongly typed value would only fail when
        // an entry is read.
        Map<LoyaltyCard.Type, String> numbers = (Map<LoyaltyCard.Type, String>) params.get(PARAM_NUMBERS);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // Entries are saved in the given map's iteration order; an empty map makes no calls
            // and still reports success.
            for (Map.Entry<LoyaltyCard.Type, String> number : numbers.entrySet()) {
                // The first RepositoryError ends the loop: cards already sent are not undone, the
                // rest are not attempted, and the caller gets only the error.
                userRepository.saveLoyaltyCard(number.getKey(), number.getValue(), identity.getIdentity().getAccessToken());
            }
            getMainThread().post(() -> callback.saveLoyaltyCardsOk());
        } catch (RepositoryError error) {
            getMainThread().post(() -> callback.saveLoyaltyCardsError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
