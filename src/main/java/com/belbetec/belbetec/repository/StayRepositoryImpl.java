package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.domain.entities.CurrentParkings;

import javax.inject.Inject;

/**
 * Stays in progress as last stored on the device.
 */
public class StayRepositoryImpl implements StayRepository {

    private final KeyChainDataSource keyChainDataSource;

    @Inject
    public StayRepositoryImpl(KeyChainDataSource keyChainDataSource) {
        this.keyChainDataSource = keyChainDataSource;
    }

    @Override
    public CurrentParkings getCurrentParkings() {
        try {
            CurrentParkings currentParkings = keyChainDataSource.getCurrentParkings(new NotNullCriteria());
            if (currentParkings != null) {
                return currentParkings;
            }
        } catch (KeyChainDataSourceError error) {
            // Nothing stored: no stay in progress.
        }
        return new CurrentParkings();
    }
}
