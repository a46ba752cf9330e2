/*
 * Signs a user in through a social provider token. Both execute overloads put their arguments and
 * callback into a map and queue run on a background thread; the shorter overload stores no code,
 * so run reads null for it. run attempts the repository login with device details and any
 * promotional code saved from a register deep link. On success it performs the login model's
 * actions, posts loginOk and, when a country code was given, records a social register event. On a
 * RepositoryError it posts loginError and stops.
 */
package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource;
import com.belbetec.belbetec.domain.entities.PromotionalCodeType;
import com.belbetec.belbetec.domain.entities.deeplink.PromotionalCodeOnRegisterDeepLink;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.auth.model.LoginModel;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.util.trackers.EventTracker;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SocialLoginInteractor extends BaseInteractor implements SocialLoginUseCase {

    private static final String PARAM_TYPE = "type";
    private static final String PARAM_TOKEN = "token";
    private static final String PARAM_CALLBACK = "callback";
    private static final String PARAM_CODE = "code";
    private static final String PARAM_COUNTRY_CODE = "country_code";
    private static final String PARAM_EMAIL = "email";
    private UserRepository userRepository;
    private DeviceInfoDataSource deviceInfoDataSource;
    private LoginModel loginModel;
    private EventTracker eventTracker;

    @Inject
    public SocialLoginInteractor(UserRepository userRepository, DeviceInfoDataSource deviceInfoDataSource, LoginModel loginModel, Executor executor, MainThread mainThread, EventTracker eventTracker) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.deviceInfoDataSource = deviceInfoDataSource;
        this.loginModel = loginModel;
        this.eventTracker = eventTracker;
    }

    @Override
    public void execute(TypeSocialLogin type, String token, String countryCode, String email, Callback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        params.put(PARAM_TYPE, type);
        params.put(PARAM_TOKEN, token);
        params.put(PARAM_COUNTRY_CODE, countryCode);
        params.put(PARAM_EMAIL, email);
        runOnBackground(params);
    }

    @Override
    public void execute(TypeSocialLogin type, String token, String code, String countryCode, String email, Callback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        params.put(PARAM_TYPE, type);
        params.put(PARAM_TOKEN, token);
        params.put(PARAM_CODE, code);
        params.put(PARAM_COUNTRY_CODE, countryCode);
        params.put(PARAM_EMAIL, email);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        String token = (String) params.get(PARAM_TOKEN);
        String code = (String) params.get(PARAM_CODE);
        TypeSocialLogin type = (TypeSocialLogin) params.get(PARAM_TYPE);
        String countryCode = (String) params.get(PARAM_COUNTRY_CODE);
        String email = (String) params.get(PARAM_EMAIL);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);

        // Returns false after loginError has already been posted, so none of the success steps
        // below run on failure.
        if (tryToDoLoginAndNotifyError(token, code, type, countryCode, email, callback)) {
            loginModel.loginActions();
            getMainThread().post(() -> callback.loginOk());
            // loginOk is posted first; the tracking call then runs afterwards on the background
            // thread.
            if (isUserRegisteringInThisLogin(params)) {
                trackRegisterEvent();
            }
        }
    }

    /**
     * A non-null country code is taken as a registration: a call with countryCode "ES" sends the
     * register event, one with null does not.
     */
    private boolean isUserRegisteringInThisLogin(Map<String, Object> params) {
        String countryCode = (String) params.get(PARAM_COUNTRY_CODE);
        if (countryCode != null) {
            return true;
        }
        return false;
    }

    private void trackRegisterEvent() {
        boolean isSocialLogin = true;
        eventTracker.sendRegisterEvent(isSocialLogin);
    }

    private boolean tryToDoLoginAndNotifyError(String token, String code, TypeSocialLogin type, String countryCode, String email, Callback callback) {
        try {
            // Fetched here, on the background thread, before the login request is made.
            String deviceDescription = deviceInfoDataSource.getDeviceDescriptionSlow();
            String deviceIdentifier = deviceInfoDataSource.getDeviceIdentifier();
            String promotionalCode = getPromoCode();
            // AUTOMATIC only when a saved code was found; with no saved deep link, both the code
            // and its type go to socialLogin as null.
            PromotionalCodeType promotionalCodeType = promotionalCode == null ? null : PromotionalCodeType.AUTOMATIC;
            // A RepositoryError from socialLogin, or from any earlier call in this block that
            // throws it, lands in the catch below.
            userRepository.socialLogin(token, code, type, deviceIdentifier, deviceDescription, promotionalCode, promotionalCodeType, countryCode, email);
            return true;
        } catch (RepositoryError repositoryError) {
            notifyRepositoryError(repositoryError, callback);
            return false;
        }
    }

    private String getPromoCode() {
        // Yields the code from a deep link saved earlier, or null when none is saved.
        PromotionalCodeOnRegisterDeepLink promotionalCodeOnRegisterDeepLink = userRepository.getSavedPromotionalCodeOnRegisterDeepLink();
        if (promotionalCodeOnRegisterDeepLink != null) {
            return promotionalCodeOnRegisterDeepLink.getPromotionalCode();
        }
        return null;
    }

    private void notifyRepositoryError(RepositoryError repositoryError, Callback callback) {
        // The DomainError is built on the background thread; only the loginError call is posted to
        // the main thread.
        DomainError domainError = DomainErrorFactory.createFromRepositoryError(repositoryError);
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.loginError(domainError);
            }
        });
    }
}
