/*
 * Registers a new account with email and password. execute packs its arguments and the callback
 * into a map under the PARAM_ keys and queues run on a background thread. run unpacks them, adds
 * the device language and calls the repository. On success it clears any saved promotional-code
 * deep link, records a non-social register event and posts registerOk to the main thread. Any
 * RepositoryError on that path becomes a DomainError posted to registerError, and the steps after
 * the failing call are skipped.
 */
package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource;
import com.belbetec.belbetec.domain.entities.PromotionalCodeType;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.util.trackers.EventTracker;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RegisterInteractor extends BaseInteractor implements RegisterUseCase {

    /**
     * Map keys shared by execute and run; a key written in one must match the key read in the
     * other, or run gets null for that value.
     */
    private static final String PARAM_NAME = "name";
    private static final String PARAM_LASTNAME = "lastname";
    private static final String PARAM_EMAIL = "email";
    private static final String PARAM_PASSWORD = "password";
    private static final String PARAM_PROMO_CODE = "promo_code_param";
    private static final String PARAM_PROMO_CODE_TYPE = "promo_code_param_type";
    private static final String PARAM_CALLBACK = "callback";
    private static final String PARAM_COUNTRY_CODE = "country_code";

    DeviceInfoDataSource deviceInfoDataSource;
    UserRepository userRepository;
    private EventTracker eventTracker;

    @Inject
    public RegisterInteractor(MainThread mainThread, Executor executor, DeviceInfoDataSource deviceInfoDataSource, UserRepository userRepository, EventTracker eventTracker) {
        super(mainThread, executor);
        this.deviceInfoDataSource = deviceInfoDataSource;
        this.userRepository = userRepository;
        this.eventTracker = eventTracker;
    }

    @Override
    public void execute(String name, String lastname, String email, String password, String promoCode, PromotionalCodeType promotionalCodeType, String countryCode, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_NAME, name);
        params.put(PARAM_LASTNAME, lastname);
        params.put(PARAM_EMAIL, email);
        params.put(PARAM_PASSWORD, password);
        params.put(PARAM_PROMO_CODE, promoCode);
        params.put(PARAM_PROMO_CODE_TYPE, promotionalCodeType);
        // The callback travels in the same map, so each queued run reports to the callback of its
        // own call.
        params.put(PARAM_CALLBACK, callback);
        params.put(PARAM_COUNTRY_CODE,countryCode);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        final RegisterUseCase.Callback callback = (RegisterUseCase.Callback) params.get(PARAM_CALLBACK);
        final String name = (String) params.get(PARAM_NAME);
        final String lastname = (String) params.get(PARAM_LASTNAME);
        final String email = (String) params.get(PARAM_EMAIL);
        final String password = (String) params.get(PARAM_PASSWORD);;
        final String promoCode = (String) params.get(PARAM_PROMO_CODE);
        final PromotionalCodeType promoType = (PromotionalCodeType) params.get(PARAM_PROMO_CODE_TYPE);
        final String countryCode = (String) params.get(PARAM_COUNTRY_CODE);
        try {
            // Device locale as an RFC 3066 language tag, such as en-US, passed to register as the
            // account's language code.
            String languageCode = deviceInfoDataSource.getLocaleRfc3066();
            userRepository.register(name, lastname, email, password, languageCode, promoCode, promoType, countryCode);
            // Reached only after register returns without error, so a failed registration leaves
            // the saved promotional code in place for a retry.
            userRepository.deleteSavedPromotionalCodeOnRegisterDeepLink();
            trackRegisterEvent();
            registerOk(callback);
        } catch (RepositoryError repositoryError) {
            // The error is converted here on the background thread; only the callback invocation
            // is posted to the main thread.
            final DomainError domainError = DomainErrorFactory.createFromRepositoryError(repositoryError);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.registerError(domainError);
                }
            });

        }
    }

    private void trackRegisterEvent() {
        // false marks this as an email registration, as opposed to the social login path, which
        // sends true.
        boolean isSocialLogin = false;
        eventTracker.sendRegisterEvent(isSocialLogin);
    }

    /**
     * Posts registerOk so the callback runs on the main thread rather than on the background
     * worker.
     */
    private void registerOk(final RegisterUseCase.Callback callback) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.registerOk();
            }
        });
    }

}
