/*
 * Sends the signed-in user's saved access records through the repository and turns repository
 * failures into domain errors. When there is no identity, it returns without doing anything. Sends
 * are serialized on a static lock, so only one send runs at a time across all instances.
 */
package com.belbetec.belbetec.domain.usecases.accesses.model;

import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.repository.AccessRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import javax.inject.Inject;

public class AccessModel {

    private Identity identity;
    private AccessRepository accessRepository;
    /**
     * Static, so every AccessModel instance synchronizes on the same object rather than on its
     * own.
     */
    private static final Integer LOCK = 0;

    @Inject
    public AccessModel(Identity identity, AccessRepository accessRepository) {
        this.identity = identity;
        this.accessRepository = accessRepository;
    }

    public void sendSavedAccesses() throws DomainError {
        User user = identity.getIdentity();
        // With no signed-in user there is no access token, so the method returns silently without
        // contacting the repository.
        if (user != null) {
            synchronized (LOCK) {
                try {
                    accessRepository.sendSavedAcess(user.getAccessToken());
                } catch (RepositoryError e) {
                    throw DomainErrorFactory.createFromRepositoryError(e);
                }
            }
        }
    }
}
