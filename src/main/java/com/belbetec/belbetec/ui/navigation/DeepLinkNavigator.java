package com.belbetec.belbetec.ui.navigation;

import com.belbetec.belbetec.domain.entities.deeplink.DeepLink;
import com.belbetec.belbetec.util.logger.Logger;

import javax.inject.Inject;

/**
 * Takes the user to the place a deep link points at, once the main screen is up. The deep links
 * the app knows today (promo code on register, insurance and ride-hailing sign-in) have their work
 * done by DeepLinkProcessorInteractor and all land on the main screen, so there is no further
 * screen to open; the arrival is logged.
 */
public class DeepLinkNavigator {

    private static final String TAG = "DeepLinkNavigator";

    @Inject
    public DeepLinkNavigator() {
    }

    public void navigateToDeepLink(DeepLink deepLink) {
        if (deepLink == null) {
            return;
        }
        Logger.log(TAG, "deep link handled on the main screen: " + deepLink.getClass().getSimpleName());
    }
}
