package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.List;

/**
 * The user's Plus Driver subscriptions.
 */
public interface PlusDriverRepository {

    List<PlusDriverSubscription> getPlusDriverSubscriptions(String accessToken) throws RepositoryError;

    /**
     * The fines found for one subscribed number plate; none gives an empty list.
     */
    List<PlusDriverFine> getPlusDriverFines(String numberPlate, String accessToken) throws RepositoryError;

    /**
     * Yearly price of a number-plate subscription.
     */
    Money getNumberPlateSubscriptionPrice(String accessToken) throws RepositoryError;

    /**
     * Subscribes the number plate, paid from the wallet.
     */
    PlusDriverSubscription addNumberPlateSubscription(String numberPlate, Long walletId, String accessToken) throws RepositoryError;

    void cancelSubscription(Long subscriptionId, String accessToken) throws RepositoryError;
}
