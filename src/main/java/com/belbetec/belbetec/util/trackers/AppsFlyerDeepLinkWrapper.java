package com.belbetec.belbetec.util.trackers;

import com.belbetec.belbetec.util.logger.Logger;

import javax.inject.Inject;

/**
 * Entry point for deep links that reach the app through the install-attribution service. This
 * build talks to no attribution service, so there is never such a link to act on; the check is
 * logged so the deep-link flow can be followed in the app log.
 */
public class AppsFlyerDeepLinkWrapper {

    private static final String TAG = "AttributionDeepLink";

    @Inject
    public AppsFlyerDeepLinkWrapper() {
    }

    public void proccessDeepLink() {
        Logger.log(TAG, "no attribution deep link to process");
    }
}
