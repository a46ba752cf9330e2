/*
 * Checks in the background whether the signed-in user has GDPR conditions still to accept, and
 * reports one of three outcomes on the main thread. execute wraps the callback in a parameter map
 * for runOnBackground. run fetches the conditions with the user's access token and chooses the
 * callback method from the result.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.GdprConditions;
import com.belbetec.belbetec.domain.error.DomainError;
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

public class GetGdprConditionsInteractor extends BaseInteractor implements GetGdprConditionsUseCase {

    /**
     * Key under which execute stores the callback and run reads it back.
     */
    public static final String PARAM_CALLBACK = "CALLBACK";

    private UserRepository userRepository;
    private Identity identity;

    @Inject
    public GetGdprConditionsInteractor(MainThread mainThread, Executor executor, UserRepository userRepository, Identity identity) {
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
    public void run(Map<String, Object> parameters) {
        Callback callback = (Callback) parameters.get(PARAM_CALLBACK);
        try {
            GdprConditions gdprConditions = userRepository.getGdprConditions(identity.getIdentity().getAccessToken());
            // A null result is taken to mean the latest conditions are already accepted; any
            // non-null object is passed on as new conditions awaiting acceptance.
            if (gdprConditions == null) {
                notifyLastGdprConditionsAlreadyAccepted(callback);
            } else {
                notifyNewGdprConditionsPendingToAccept(callback, gdprConditions);
            }
        } catch (RepositoryError error) {
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    /**
     * Each notify method takes its arguments as finals so the posted Runnable can call the
     * callback later on the main thread.
     */
    private void notifyNewGdprConditionsPendingToAccept(final Callback callback, final GdprConditions gdprConditions) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.newGdprConditionsPendingToAccept(gdprConditions);
            }
        });
    }

    private void notifyLastGdprConditionsAlreadyAccepted(final Callback callback) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.lastGdprConditionsAlreadyAccepted();
            }
        });
    }

    private void notifyError(final Callback callback, final DomainError error) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getGdprConditionsError(error);
            }
        });
    }
}
