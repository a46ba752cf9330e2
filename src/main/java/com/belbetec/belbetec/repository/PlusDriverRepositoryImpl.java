package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Plus Driver subscriptions come from the server.
 */
public class PlusDriverRepositoryImpl implements PlusDriverRepository {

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
}
