/*
 * execute packs the email, the password, the two-factor code (which may be null) and the callback
 * into a map for runOnBackground. run reads them back and calls UserRepository.login with the app
 * name from Config and the locale tag from DeviceInfoDataSource. On success,
 * LoginModel.loginActions runs before loginOk is posted, so the identity is refreshed first. A
 * RepositoryError leads to either twoFactorAuthCodeRequired or loginError, each posted through
 * getMainThread(), and after the first of these the caller calls execute again with the mailed
 * code.
 */
package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.auth.model.LoginModel;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Logs in with email and password and runs the common after-login steps. A login without a code
 * that the server refuses with TWO_FACTOR_AUTH_CODE_INCORRECT means the account needs a two-factor
 * code (the server has mailed one), which is reported apart from the other errors.
 */
public class LoginInteractor extends BaseInteractor implements LoginUseCase {

    private static final String PARAM_EMAIL = "PARAM_EMAIL";
    private static final String PARAM_PASSWORD = "PARAM_PASSWORD";
    /**
     * This value may be stored as null, and run uses that null to tell a first attempt from a
     * retry with a code.
     */
    private static final String PARAM_TWO_FACTOR_AUTH_CODE = "PARAM_TWO_FACTOR_AUTH_CODE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final LoginModel loginModel;
    private final DeviceInfoDataSource deviceInfoDataSource;
    private final Config config;

    @Inject
    public LoginInteractor(MainThread mainThread, Executor executor, UserRepository userRepository, LoginModel loginModel,
                           DeviceInfoDataSource deviceInfoDataSource, Config config) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.loginModel = loginModel;
        this.deviceInfoDataSource = deviceInfoDataSource;
        this.config = config;
    }

    @Override
    public void execute(String email, String password, String twoFactorAuthCode, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_EMAIL, email);
        params.put(PARAM_PASSWORD, password);
        params.put(PARAM_TWO_FACTOR_AUTH_CODE, twoFactorAuthCode);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        String email = (String) params.get(PARAM_EMAIL);
        String password = (String) params.get(PARAM_PASSWORD);
        String twoFactorAuthCode = (String) params.get(PARAM_TWO_FACTOR_AUTH_CODE);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // Positions of UserRepository.login: (username, password, apiKey, language, two-factor
            // code). The repository validates the user and stores it in the keychain.
            userRepository.login(email, password, config.getAppNameForApi(), deviceInfoDataSource.getLocaleRfc3066(),
                    twoFactorAuthCode);
            // This is skipped when login throws, so no after-login steps run for a failed attempt
            // or one still waiting for a code.
            loginModel.loginActions();
            getMainThread().post(() -> callback.loginOk());
        } catch (RepositoryError error) {
            // Both checks are needed. The kind TWO_FACTOR_AUTH_CODE_INCORRECT with a null code
            // means a code is still required, but the same kind after a code was sent means that
            // code was wrong, so it goes to loginError. For example, a first call with null gets
            // twoFactorAuthCodeRequired, and a retry with a mistyped code gets loginError.
            if (twoFactorAuthCode == null && isTwoFactorAuthCodeIncorrect(error)) {
                getMainThread().post(() -> callback.twoFactorAuthCodeRequired());
            } else {
                notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
            }
        }
    }

    private boolean isTwoFactorAuthCodeIncorrect(RepositoryError error) {
        // Only a SimpleRepositoryError carries a Kind, so any other RepositoryError subtype yields
        // false and is reported as an ordinary login error.
        return error instanceof SimpleRepositoryError
                && ((SimpleRepositoryError) error).getKind() == SimpleRepositoryError.Kind.TWO_FACTOR_AUTH_CODE_INCORRECT;
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.loginError(error));
    }
}
