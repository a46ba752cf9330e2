package com.belbetec.belbetec.domain.usecases.auth.model;

import com.belbetec.belbetec.domain.entities.deeplink.mutua.MutuaDeepLink;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.deeplink.model.MutuaDeepLinkModel;
import com.belbetec.belbetec.repository.UserRepository;

import javax.inject.Inject;

/**
 * Steps shared by every way of logging in, run once the repository has stored the new user.
 */
public class LoginModel {

    private final Identity identity;
    private final UserRepository userRepository;
    private final MutuaDeepLinkModel mutuaDeepLinkModel;

    @Inject
    public LoginModel(Identity identity, UserRepository userRepository, MutuaDeepLinkModel mutuaDeepLinkModel) {
        this.identity = identity;
        this.userRepository = userRepository;
        this.mutuaDeepLinkModel = mutuaDeepLinkModel;
    }

    /**
     * Makes the identity read the stored user again, drops the deep-link promotional code (it was
     * sent with this login) and sends a partner login that arrived while nobody was logged in.
     */
    public void loginActions() {
        identity.refreshIdentity();
        userRepository.deleteSavedPromotionalCodeOnRegisterDeepLink();
        MutuaDeepLink pendingMutuaDeepLink = userRepository.getSavedMutuaDeepLink();
        if (pendingMutuaDeepLink != null) {
            mutuaDeepLinkModel.sendMutuaLoginToServer(pendingMutuaDeepLink);
        }
    }
}
