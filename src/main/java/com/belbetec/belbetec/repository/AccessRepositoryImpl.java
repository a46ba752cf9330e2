package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.domain.entities.NewAccess;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;

import java.util.List;

import javax.inject.Inject;

/**
 * Accesses are saved in the key chain while offline and sent to the server later.
 */
public class AccessRepositoryImpl implements AccessRepository {

    private final ApiDataSource apiDataSource;
    private final KeyChainDataSource keyChainDataSource;

    @Inject
    public AccessRepositoryImpl(ApiDataSource apiDataSource, KeyChainDataSource keyChainDataSource) {
        this.apiDataSource = apiDataSource;
        this.keyChainDataSource = keyChainDataSource;
    }

    /**
     * The saved accesses are cleared only after the server took them, so a failed send keeps them
     * for the next try.
     */
    @Override
    public void sendSavedAcess(String accessToken) throws RepositoryError {
        List<NewAccess> accesses;
        try {
            accesses = keyChainDataSource.getAccesses(new NotNullCriteria());
        } catch (KeyChainDataSourceError error) {
            return;
        }
        if (accesses == null || accesses.isEmpty()) {
            return;
        }
        try {
            apiDataSource.sendAccesses(accesses, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
        keyChainDataSource.clearAccesses();
    }
}
