package com.belbetec.belbetec.domain.usecases.auth;

/**
 * Gives the promotional code of the invitation link the app was opened with, if one was saved.
 */
public interface GetSavedPromotionalCodeOnRegisterDeepLinkUseCase {

    void execute(Callback callback);

    interface Callback {
        /**
         * @param promotionalCode null when no invitation link was saved
         */
        void getSavedPromotionalCodeOk(String promotionalCode);
    }
}
