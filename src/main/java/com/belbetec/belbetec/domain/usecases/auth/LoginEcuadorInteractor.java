/*
 * execute packs the email, the password and the callback under three keys for runOnBackground, and
 * run reads them back and calls loginEcuador. Then LoginModel.loginActions runs and loginOk is
 * posted through getMainThread(). If loginEcuador throws a RepositoryError, loginActions is
 * skipped and a DomainError from DomainErrorFactory goes to loginError instead. The order matters
 * because loginActions refreshes the identity from the stored user, so it must come after a
 * successful login.
 */
package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.auth.model.LoginModel;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Logs in with e-mail and password and runs the common after-login steps.
 */
public class LoginEcuadorInteractor extends BaseInteractor implements LoginEcuadorUseCase {

    private static final String PARAM_EMAIL = "PARAM_EMAIL";
    private static final String PARAM_PASSWORD = "PARAM_PASSWORD";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final LoginModel loginModel;

    @Inject
    public LoginEcuadorInteractor(MainThread mainThread, Executor executor, UserRepository userRepository, LoginModel loginModel) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.loginModel = loginModel;
    }

    @Override
    public void execute(String email, String password, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_EMAIL, email);
        params.put(PARAM_PASSWORD, password);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        String email = (String) params.get(PARAM_EMAIL);
        String password = (String) params.get(PARAM_PASSWORD);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // Positional order of UserRepositoryImp.loginEcuador: (phone, prefix, email, password). This
            // login is by e-mail, so phone and prefix stay empty. The repository stores the user.
            userRepository.loginEcuador(null, null, email, password);
            loginModel.loginActions();
            notifyOk(callback);
        } catch (RepositoryError error) {
            // The repository failure becomes a DomainError here, before posting, so callers only
            // ever handle domain errors.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback) {
        // Posting through getMainThread() runs the callback there rather than on the background
        // path that called run.
        getMainThread().post(() -> callback.loginOk());
    }

    private void notifyError(Callback callback, DomainError error) {
        // The error is already built when this is called, so the lambda only forwards it.
        getMainThread().post(() -> callback.loginError(error));
    }
}
