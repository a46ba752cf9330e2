package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.List;

/**
 * The user's Plus Driver subscriptions.
 */
public interface PlusDriverRepository {

    List<PlusDriverSubscription> getPlusDriverSubscriptions(String accessToken) throws RepositoryError;
}
