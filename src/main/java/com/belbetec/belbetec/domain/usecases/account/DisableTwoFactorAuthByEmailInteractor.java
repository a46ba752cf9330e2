/*
 * Disables email two-factor authentication in the background, sending the given code, which may be
 * null, with the access token. run posts one of three outcomes to the callback on the main thread.
 * A successful call gives disableTwoFactorAuthOk, and the null-code refusal gives
 * twoFactorAuthCodeSent. Any other RepositoryError gives disableTwoFactorAuthError with a
 * converted DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Turns off two factor authentication with the code mailed to the user. Without a code the
 * server mails a new one and refuses with TWO_FACTOR_AUTH_CODE_INCORRECT, which is reported as
 * twoFactorAuthCodeSent (as LoginInteractor does for the login code).
 */
public class DisableTwoFactorAuthByEmailInteractor extends BaseInteractor implements DisableTwoFactorAuthByEmailUseCase {

    /**
     * Keys linking execute's stored values to run's reads.
     */
    private static final String PARAM_TWOFACTORAUTHCODE = "PARAM_TWOFACTORAUTHCODE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public DisableTwoFactorAuthByEmailInteractor(MainThread mainThread, Executor executor,
            UserRepository userRepository,
            Identity identity) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
    }

    @Override
    public void execute(String twoFactorAuthCode, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_TWOFACTORAUTHCODE, twoFactorAuthCode);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        // May be null; a null code is what selects the code-request branch in the catch block.
        String twoFactorAuthCode = (String) params.get(PARAM_TWOFACTORAUTHCODE);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            userRepository.disableTwoFactorAuthByEmail(twoFactorAuthCode, identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.disableTwoFactorAuthOk());
        } catch (RepositoryError error) {
            // All three tests are needed. A wrong non-null code must reach the user as an error.
            // The instanceof check guards the cast, so other RepositoryError types fall through to
            // the generic error instead of throwing ClassCastException.
            if (twoFactorAuthCode == null && error instanceof SimpleRepositoryError
                    && ((SimpleRepositoryError) error).getKind() == SimpleRepositoryError.Kind.TWO_FACTOR_AUTH_CODE_INCORRECT) {
                getMainThread().post(() -> callback.twoFactorAuthCodeSent());
                // Returning here keeps the error callback from also being posted for the same
                // failure.
                return;
            }
            // For example, a non-null code that the server rejects with
            // TWO_FACTOR_AUTH_CODE_INCORRECT ends here, not in twoFactorAuthCodeSent.
            getMainThread().post(() -> callback.disableTwoFactorAuthError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
