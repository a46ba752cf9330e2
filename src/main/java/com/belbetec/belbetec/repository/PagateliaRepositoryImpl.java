/*
 * Fetches the user's mobes, pages of a mobe's movements and vehicle or wallet links from
 * ApiDataSource, and checks every result with the injected validators before returning it. Each
 * method maps an ApiDataSourceError to a RepositoryError through RepositoryErrorFactory. Data that
 * fails validation is reported as a SimpleRepositoryError of kind UNKNOWN. getMobe builds on
 * getMyMobes, so looking up one mobe downloads the whole list, and no result is cached.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;
import com.belbetec.belbetec.repository.validablemodels.EntityArrayValidator;
import com.belbetec.belbetec.repository.validablemodels.PagateliaMobeValidator;
import com.belbetec.belbetec.repository.validablemodels.WalletMovementValidator;

import java.util.List;

import javax.inject.Inject;

public class PagateliaRepositoryImpl implements PagateliaRepository {

    KeyChainDataSource keyChainDataSource;
    ApiDataSource apiDataSource;

    EntityArrayValidator entityArrayValidator;
    PagateliaMobeValidator pagateliaMobeValidator;
    WalletMovementValidator walletMovementValidator;

    /**
     * The parameter order must stay in step with the argument order used in
     * PagateliaRepositoryImpl$$InjectAdapter.get.
     */
    @Inject
    public PagateliaRepositoryImpl (ApiDataSource apiDataSource, EntityArrayValidator entityArrayValidator,
                                    PagateliaMobeValidator pagateliaMobeValidator,
                                    WalletMovementValidator walletMovementValidator) {
        this.apiDataSource = apiDataSource;
        this.entityArrayValidator = entityArrayValidator;
        this.pagateliaMobeValidator = pagateliaMobeValidator;
        this.walletMovementValidator = walletMovementValidator;
    }


    @Override
    public List<PagateliaMobe> getMyMobes(String accessToken) throws RepositoryError {

        try {
            List<PagateliaMobe> mobes = apiDataSource.getMyMobes(accessToken);
            // entityArrayValidator applies pagateliaMobeValidator to the list. A list that fails
            // the check is rejected as a whole rather than filtered, so the caller gets either
            // every mobe or an error.
            boolean isValidListOfMobes = entityArrayValidator.isValidListOfEntities(mobes, pagateliaMobeValidator);

            if (!isValidListOfMobes) throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);

            return mobes;
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public List<WalletMovement> getMobeMovements(Long mobeId, int page, int pageSize, String accessToken) throws RepositoryError {
        try {
            // mobeId, page and pageSize go to the API unchanged, with no range check here. Each
            // page is validated on its own with walletMovementValidator.
            List<WalletMovement> walletMovements = apiDataSource.getMobeMovements(mobeId, page, pageSize, accessToken);
            boolean isValidListOfWalletMovements = entityArrayValidator.isValidListOfEntities(walletMovements, walletMovementValidator);

            if (!isValidListOfWalletMovements) throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);

            return walletMovements;
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    /**
     * Looks the mobe up in a fresh getMyMobes result. Errors from that call, including its UNKNOWN
     * for an invalid list, pass through unchanged. An id with no match also ends as UNKNOWN, so
     * the kind alone does not tell the two cases apart.
     */
    @Override
    public PagateliaMobe getMobe(Long mobeIddd, String accessToken) throws RepositoryError {

        List<PagateliaMobe> myMobes = getMyMobes(accessToken);

        for (PagateliaMobe mobe : myMobes) {
            // equals is called on the requested id, so mobeIddd must not be null while the list
            // has entries. A mobe whose getIdd is null simply fails to match. Example: with ids 7
            // and 9 in the list, a request for 9 returns the second mobe.
            if (mobeIddd.equals(mobe.getIdd())) return mobe;
        }

        throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
    }

    @Override
    public PagateliaMobe associateVehicleToMobe(Long mobeId, Long vehicleId, String accessToken) throws RepositoryError {
        try {
            // The returned mobe is the server's updated copy after the link. Only
            // pagateliaMobeValidator checks it, because there is no list to validate.
            PagateliaMobe pagateliaMobeUpdated = apiDataSource.associateVehicleToMobe(mobeId, vehicleId, accessToken);
            boolean isValidPagateliaMobe = pagateliaMobeValidator.isValid(pagateliaMobeUpdated);

            if (!isValidPagateliaMobe) throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);

            return pagateliaMobeUpdated;
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public PagateliaMobe associateWalletToMobe(Long mobeId, Long walletId, String accessToken) throws RepositoryError {
        try {
            // Same flow as associateVehicleToMobe, with the wallet id in place of the vehicle id.
            PagateliaMobe pagateliaMobeUpdated = apiDataSource.associateWalletToMobe(mobeId, walletId, accessToken);
            boolean isValidPagateliaMobe = pagateliaMobeValidator.isValid(pagateliaMobeUpdated);

            if (!isValidPagateliaMobe) throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);

            return pagateliaMobeUpdated;
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }
}
