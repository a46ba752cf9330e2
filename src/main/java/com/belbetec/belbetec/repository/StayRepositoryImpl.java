/*
 * Keeps the user's current parkings in step between the server and the device.
 * refreshCurrentParkings fetches and stores them, getCurrentParkings reads only the stored copy,
 * and finishStay ends a stay on the server and then refreshes. What getCurrentParkings returns
 * therefore reflects the server only as of the last successful refresh.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.domain.entities.CurrentParkings;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

/**
 * Stays in progress: fetched from the server and kept on the device.
 */
public class StayRepositoryImpl implements StayRepository {

    private final ApiDataSource apiDataSource;
    private final KeyChainDataSource keyChainDataSource;

    @Inject
    public StayRepositoryImpl(ApiDataSource apiDataSource, KeyChainDataSource keyChainDataSource) {
        this.apiDataSource = apiDataSource;
        this.keyChainDataSource = keyChainDataSource;
    }

    @Override
    public CurrentParkings getCurrentParkings() {
        try {
            // Device read only, with NotNullCriteria; a null result and a read error both fall
            // through to the empty object below.
            CurrentParkings currentParkings = keyChainDataSource.getCurrentParkings(new NotNullCriteria());
            if (currentParkings != null) {
                return currentParkings;
            }
        } catch (KeyChainDataSourceError error) {
            // Nothing stored: no stay in progress.
        }
        // Four empty lists instead of null, so callers can read each list of CurrentParkings
        // without a null check.
        return new CurrentParkings(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    /**
     * An empty answer is UNKNOWN; a failed save still returns the fresh stays.
     */
    @Override
    public CurrentParkings refreshCurrentParkings(String accessToken) throws RepositoryError {
        try {
            CurrentParkings currentParkings = apiDataSource.getCurrentParkings(accessToken);
            if (currentParkings == null) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            try {
                keyChainDataSource.saveCurrentParkings(currentParkings);
            } catch (KeyChainDataSourceError ignored) {
                // The next read falls back to the previous copy.
            }
            return currentParkings;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public void finishStay(Long stayId, Date endDate, String accessToken) throws RepositoryError {
        try {
            // The finish call must succeed before any refresh; if it fails, nothing is refreshed
            // and the mapped error is thrown.
            apiDataSource.finishStay(stayId, endDate, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
        // Refreshing afterwards stops the stored copy from still listing the finished stay.
        // Refresh errors are thrown too, so a caller can get an error after the stay has already
        // ended on the server.
        refreshCurrentParkings(accessToken);
    }
}
