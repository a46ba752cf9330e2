/*
 * Delegates every Plus Driver call to the API data source with no device storage, mapping
 * ApiDataSourceError to RepositoryError through RepositoryErrorFactory. List answers that are null
 * become empty lists. A null single object, or a price without an amount, becomes an UNKNOWN
 * error.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Plus Driver subscriptions come from the server.
 */
public class PlusDriverRepositoryImpl implements PlusDriverRepository {

    /**
     * The only data source here; no answer is cached.
     */
    private final ApiDataSource apiDataSource;

    @Inject
    public PlusDriverRepositoryImpl(ApiDataSource apiDataSource) {
        this.apiDataSource = apiDataSource;
    }

    /**
     * Never null: no subscriptions gives an empty list.
     */
    @Override
    public List<PlusDriverSubscription> getPlusDriverSubscriptions(String accessToken) throws RepositoryError {
        try {
            List<PlusDriverSubscription> subscriptions = apiDataSource.getPlusDriverSubscriptions(accessToken);
            return subscriptions != null ? subscriptions : new ArrayList<>();
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public List<PlusDriverFine> getPlusDriverFines(String numberPlate, String accessToken) throws RepositoryError {
        try {
            List<PlusDriverFine> fines = apiDataSource.getPlusDriverFines(numberPlate, accessToken);
            // A null list of fines becomes an empty list, which keeps the interface's promise that
            // no fines gives an empty list.
            return fines != null ? fines : new ArrayList<>();
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public Money getNumberPlateSubscriptionPrice(String accessToken) throws RepositoryError {
        try {
            Money price = apiDataSource.getPlusDriverNumberPlateSubscriptionPrice(accessToken);
            // A price needs both the Money object and its amount; for example, a Money whose
            // amount is null is UNKNOWN rather than returned.
            if (price == null || price.getAmount() == null) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            return price;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public PlusDriverSubscription addNumberPlateSubscription(String numberPlate, Long walletId, String accessToken)
            throws RepositoryError {
        try {
            PlusDriverSubscription subscription = apiDataSource.addPlusDriverNumberPlateSubscription(numberPlate, walletId, accessToken);
            // A null subscription after the paid request becomes UNKNOWN, so callers never receive
            // null.
            if (subscription == null) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            return subscription;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public void cancelSubscription(Long subscriptionId, String accessToken) throws RepositoryError {
        try {
            // Nothing is returned; success is the absence of an error.
            apiDataSource.cancelPlusDriverSubscription(subscriptionId, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }
}
