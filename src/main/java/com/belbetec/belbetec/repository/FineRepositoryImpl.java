/*
 * Passes each fine call to ApiDataSource and turns its ApiDataSourceError into a RepositoryError
 * through RepositoryErrorFactory. The two lookups also turn a null answer into an error, so
 * callers never receive null from them. Nothing is stored on the device.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.domain.entities.Fine;
import com.belbetec.belbetec.domain.entities.FineTown;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.RetreatNotification;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;

import java.util.List;

import javax.inject.Inject;

/**
 * Fines are looked up and paid on the server.
 */
public class FineRepositoryImpl implements FineRepository {

    private final ApiDataSource apiDataSource;

    @Inject
    public FineRepositoryImpl(ApiDataSource apiDataSource) {
        this.apiDataSource = apiDataSource;
    }

    /**
     * An empty answer means the server knows no such fine: FINE_NOT_FOUND.
     */
    @Override
    public Fine getFineDetail(String bulletinNumber, Long townId, String accessToken) throws RepositoryError {
        try {
            Fine fine = apiDataSource.getFineDetail(bulletinNumber, townId, accessToken);
            if (fine == null) {
                // The error is thrown inside the try; only ApiDataSourceError goes through the
                // factory.
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.FINE_NOT_FOUND);
            }
            return fine;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public void paySerFine(String fineType, Long authId, Money amountMoney, String bulletinNumber, Long townId,
                           Long walletId, String accessToken) throws RepositoryError {
        try {
            // Every argument is forwarded unchanged, including the amount, so the wallet is
            // charged whatever Money the caller passes.
            apiDataSource.paySerFine(fineType, authId, amountMoney, bulletinNumber, townId, walletId, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public List<FineTown> getFineTowns(String accessToken) throws RepositoryError {
        try {
            // The list is returned as it comes, with no replacement for null.
            return apiDataSource.getFineTowns(accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * An empty answer means the server knows no such notice.
     */
    @Override
    public RetreatNotification getRetreatNotification(Long retreatNotificationId, String accessToken) throws RepositoryError {
        try {
            RetreatNotification retreatNotification = apiDataSource.getRetreatNotification(retreatNotificationId, accessToken);
            if (retreatNotification == null) {
                // Unlike a missing fine, a missing notice is reported as UNKNOWN, so callers
                // cannot tell it apart from other failures.
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            return retreatNotification;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }
}
