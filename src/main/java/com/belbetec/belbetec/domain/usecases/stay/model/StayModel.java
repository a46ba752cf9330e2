package com.belbetec.belbetec.domain.usecases.stay.model;

import com.belbetec.belbetec.domain.entities.CurrentParkings;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.repository.StayRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import javax.inject.Inject;

/**
 * Access to the stays the signed-in user has in parkings now.
 */
public class StayModel {

    private final StayRepository stayRepository;
    private final Identity identity;

    @Inject
    public StayModel(StayRepository stayRepository, Identity identity) {
        this.stayRepository = stayRepository;
        this.identity = identity;
    }

    /**
     * Asks the server for the current stays, so the result is never an old cached copy.
     */
    public CurrentParkings refreshCurrentParkings() throws DomainError {
        try {
            return stayRepository.refreshCurrentParkings(identity.getIdentity().getAccessToken());
        } catch (RepositoryError error) {
            throw DomainErrorFactory.createFromRepositoryError(error);
        }
    }
}
