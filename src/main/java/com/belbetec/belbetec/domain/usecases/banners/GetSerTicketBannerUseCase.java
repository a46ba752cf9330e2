/*
 * Declares a banner lookup that answers with a SerTicketBanner or, when there is none, with
 * noSerTicketBannerAvailable.
 */
package com.belbetec.belbetec.domain.usecases.banners;

import com.belbetec.belbetec.domain.entities.remoteconfig.SerTicketBanner;

public interface GetSerTicketBannerUseCase {

    void execute(Callback callback);

    interface Callback {
        void getSerTicketBannerOk(SerTicketBanner serTicketBanner);

        void noSerTicketBannerAvailable();
    }
}
