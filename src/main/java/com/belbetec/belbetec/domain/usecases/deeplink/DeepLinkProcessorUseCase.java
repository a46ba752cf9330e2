/*
 * Asks for a pending deep link; the callback gets either the link to navigate to or noDeepLink.
 */
package com.belbetec.belbetec.domain.usecases.deeplink;

import com.belbetec.belbetec.domain.entities.deeplink.DeepLink;

public interface DeepLinkProcessorUseCase {

    void execute(Callback callback);

    interface Callback {
        void navigateToDeepLink(DeepLink deepLink);

        void noDeepLink();
    }
}
