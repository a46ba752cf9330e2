/*
 * Reports the promotional code saved from a register deep link. run reads the saved link from
 * UserRepository on the background path and posts its code through getMainThread(). Reading does
 * not remove the link; LoginModel.loginActions deletes it after a login, so this can be called any
 * number of times before then.
 */
package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.domain.entities.deeplink.PromotionalCodeOnRegisterDeepLink;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class GetSavedPromotionalCodeOnRegisterDeepLinkInteractor extends BaseInteractor
        implements GetSavedPromotionalCodeOnRegisterDeepLinkUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;

    @Inject
    public GetSavedPromotionalCodeOnRegisterDeepLinkInteractor(MainThread mainThread, Executor executor,
                                                               UserRepository userRepository) {
        super(mainThread, executor);
        this.userRepository = userRepository;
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
        PromotionalCodeOnRegisterDeepLink deepLink = userRepository.getSavedPromotionalCodeOnRegisterDeepLink();
        // A missing link becomes a null code rather than a failure, which is why this use case has
        // no error callback.
        String promotionalCode = deepLink != null ? deepLink.getPromotionalCode() : null;
        getMainThread().post(() -> callback.getSavedPromotionalCodeOk(promotionalCode));
    }
}
