/*
 * Declares a banner lookup that answers either with a MenuBanner or through a separate no-banner
 * callback.
 */
package com.belbetec.belbetec.domain.usecases.banners;

import com.belbetec.belbetec.domain.entities.remoteconfig.MenuBanner;

public interface GetMenuBannerUseCase {

    void execute(Callback callback);

    interface Callback {
        void getMenuBannerOk(MenuBanner menuBanner);

        void noMenuBannerAvailable();
    }
}
