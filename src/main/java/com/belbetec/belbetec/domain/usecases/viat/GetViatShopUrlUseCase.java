package com.belbetec.belbetec.domain.usecases.viat;

/**
 * Gives the Via-T shop address configured for the screen the user comes from.
 */
public interface GetViatShopUrlUseCase {

    /**
     * Screen the shop is opened from.
     */
    enum Referer {
        HOME,
        MENU
    }

    void execute(Referer referer, Callback callback);

    interface Callback {
        void getViatShopUrlOk(String viatShopUrl);
    }
}
