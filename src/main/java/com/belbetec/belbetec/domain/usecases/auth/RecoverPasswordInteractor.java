/*
 * Asks UserRepository to start a password recovery for an email. execute packs the email and the
 * callback into a map for runOnBackground, and run reads them back and calls recoverPassword. On
 * success it posts recoverPasswordOk through getMainThread(), with no result value. If the
 * repository throws a RepositoryError, the error is converted with DomainErrorFactory and
 * recoverPasswordError is posted instead.
 */
package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RecoverPasswordInteractor extends BaseInteractor implements RecoverPasswordUseCase {

    private static final String PARAM_EMAIL = "PARAM_EMAIL";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;

    @Inject
    public RecoverPasswordInteractor(MainThread mainThread, Executor executor, UserRepository userRepository) {
        super(mainThread, executor);
        this.userRepository = userRepository;
    }

    @Override
    public void execute(String email, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_EMAIL, email);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        String email = (String) params.get(PARAM_EMAIL);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The email is not checked here, so an empty or malformed address reaches the
            // repository, and a rejection thrown as a RepositoryError comes back as
            // recoverPasswordError.
            userRepository.recoverPassword(email);
            getMainThread().post(() -> callback.recoverPasswordOk());
        } catch (RepositoryError error) {
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
            getMainThread().post(() -> callback.recoverPasswordError(domainError));
        }
    }
}
