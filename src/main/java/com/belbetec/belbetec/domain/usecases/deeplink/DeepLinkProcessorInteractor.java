/*
 * Reads a pending deep link in the background, runs any actions needed before navigation, tells
 * the callback on the main thread to navigate, then runs follow-up actions. The callback is kept
 * in a field by execute and read by the posted lambdas when they run. A Taksee link logs in first,
 * and if that login throws a domain error the caller is told there is no deep link instead of
 * navigating. Mutua links and promotional code links get their follow-up work only after
 * navigation has been posted.
 */
package com.belbetec.belbetec.domain.usecases.deeplink;

import com.belbetec.belbetec.data.datasources.device.deeplink.DeepLinkDataSource;
import com.belbetec.belbetec.domain.entities.deeplink.DeepLink;
import com.belbetec.belbetec.domain.entities.deeplink.PromotionalCodeOnRegisterDeepLink;
import com.belbetec.belbetec.domain.entities.deeplink.mutua.MutuaDeepLink;
import com.belbetec.belbetec.domain.entities.deeplink.taksee.TakseeDeepLink;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.domain.usecases.deeplink.model.MutuaDeepLinkModel;
import com.belbetec.belbetec.domain.usecases.deeplink.model.TakseeDeepLinkModel;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.util.trackers.AppsFlyerDeepLinkWrapper;

import java.util.Map;

import javax.inject.Inject;

public class DeepLinkProcessorInteractor extends BaseInteractor implements DeepLinkProcessorUseCase {

    private DeepLinkDataSource deepLinkDataSource;

    private DeepLinkProcessorUseCase.Callback callback;

    private Identity identity;
    private UserRepository userRepository;

    private MutuaDeepLinkModel mutuaDeepLinkModel;
    private TakseeDeepLinkModel takseeDeepLinkModel;

    private AppsFlyerDeepLinkWrapper appsFlyerDeepLinkWrapper;

    @Inject
    public DeepLinkProcessorInteractor(MainThread mainThread,
                                       Executor executor,
                                       Identity identity,
                                       DeepLinkDataSource deepLinkDataSource,
                                       UserRepository userRepository,
                                       MutuaDeepLinkModel mutuaDeepLinkModel,
                                       TakseeDeepLinkModel takseeDeepLinkModel,
                                       AppsFlyerDeepLinkWrapper appsFlyerDeepLinkWrapper) {
        super(mainThread, executor);

        this.identity = identity;
        this.deepLinkDataSource = deepLinkDataSource;
        this.userRepository = userRepository;

        this.mutuaDeepLinkModel = mutuaDeepLinkModel;
        this.takseeDeepLinkModel = takseeDeepLinkModel;

        this.appsFlyerDeepLinkWrapper = appsFlyerDeepLinkWrapper;
    }

    /**
     * Stores the callback before starting background work, since run and the notify methods read
     * it from the field; no parameters are passed.
     */
    @Override
    public void execute(DeepLinkProcessorUseCase.Callback callback) {
        this.callback = callback;

        this.runOnBackground(null);
    }

    @Override
    public void run(Map<String, Object> params) {
        // The result of the wrapper's call is not used here; the link that drives navigation comes
        // only from the data source on the next line.
        appsFlyerDeepLinkWrapper.proccessDeepLink(); //Comprobamos mismo deepLinks desde AppsFlyer
        DeepLink deepLink = this.deepLinkDataSource.proccessDeepLink();
        // A null result means no link is pending, and the callback hears noDeepLink.
        if (deepLink != null) {
            handleDeepLink(deepLink);
        } else {
            this.notifyNoDeepLink();
        }
    }

    private void handleDeepLink(DeepLink deepLink) {
        try {
            // Order matters: a failing pre-navigation step throws before navigation is posted, so
            // the post-navigation step is skipped too.
            handleDeepPreNavigationActions(deepLink);
            notifyNavigateToDeepLink(deepLink);
            handleDeepPostNavigationActions(deepLink);
        } catch (DomainError domainError){
            notifyNoDeepLink();
        }
    }


    private void handleDeepPreNavigationActions(DeepLink deepLink) throws DomainError {
        if (deepLink instanceof TakseeDeepLink) {
            takseeDeepLinkModel.loginWithTakseeUser((TakseeDeepLink) deepLink);
        }
    }

    /**
     * At most one follow-up runs, because the checks are chained with else-if; other link types
     * need none.
     */
    private void handleDeepPostNavigationActions(DeepLink deepLink) {
        if(isMutuaDeepLink(deepLink)){
            mutuaDeepLinkModel.sendMutuaLoginToServer((MutuaDeepLink) deepLink);
        } else if(isPromotionalCodeOnRegisterDeepLink(deepLink)) {
            savePromotionalCode((PromotionalCodeOnRegisterDeepLink) deepLink);
        }
    }

    private void savePromotionalCode(PromotionalCodeOnRegisterDeepLink promotionalCodeOnRegisterDeepLink) {
        userRepository.savePromotionalCodeOnRegisterDeepLink(promotionalCodeOnRegisterDeepLink);
    }

    private boolean isMutuaDeepLink(DeepLink deepLink) {
        return (deepLink instanceof MutuaDeepLink);
    }

    private boolean isPromotionalCodeOnRegisterDeepLink(DeepLink deepLink) {
        return (deepLink instanceof PromotionalCodeOnRegisterDeepLink);
    }

    private void notifyNavigateToDeepLink(DeepLink deepLink) {
        // The lambda reads the callback field when it runs on the main thread, so a later execute
        // call that replaces the field changes who is notified.
        this.getMainThread().post(() -> callback.navigateToDeepLink(deepLink));
    }

    private void notifyNoDeepLink() {
        this.getMainThread().post(() -> callback.noDeepLink());
    }
}
