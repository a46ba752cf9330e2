package com.belbetec.belbetec.domain.usecases.deeplink.model;

import com.belbetec.belbetec.domain.entities.deeplink.mutua.MutuaDeepLink;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import javax.inject.Inject;

/**
 * Sends the insurer's policy data of a deep link to the server for the signed-in user. When nobody
 * is signed in, or the call fails, the link is kept so the next login sends it.
 */
public class MutuaDeepLinkModel {

    private final Identity identity;
    private final UserRepository userRepository;

    @Inject
    public MutuaDeepLinkModel(Identity identity, UserRepository userRepository) {
        this.identity = identity;
        this.userRepository = userRepository;
    }

    public void sendMutuaLoginToServer(MutuaDeepLink mutuaDeepLink) {
        if (!identity.hasIdentity()) {
            userRepository.saveMutuaDeepLink(mutuaDeepLink);
            return;
        }
        try {
            // Positional order of UserRepositoryImp.loginMutua: (token, policy type, order id,
            // account id).
            userRepository.loginMutua(identity.getIdentity().getAccessToken(), mutuaDeepLink.getPolicyType(),
                    mutuaDeepLink.getOrderId(), mutuaDeepLink.getAccountId());
            userRepository.deleteSavedMutuaDeepLink();
        } catch (RepositoryError error) {
            userRepository.saveMutuaDeepLink(mutuaDeepLink);
        }
    }
}
