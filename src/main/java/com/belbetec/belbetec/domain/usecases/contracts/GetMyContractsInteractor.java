/*
 * Loads the user's contract list in the background. run asks the repository for the contracts and
 * has StayModel refresh the current parkings, falling back to the KeyChainDataSource copy when
 * either call throws. It passes the contracts through ContractModel.setCurrentlyInValues and
 * appends the stored ParkSiteInfo when there is one. The list, or a DomainError, is posted to the
 * callback on the main thread.
 */
package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.ParkSiteInfo;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.domain.usecases.contracts.model.ContractModel;
import com.belbetec.belbetec.domain.usecases.stay.model.StayModel;
import com.belbetec.belbetec.repository.ContractsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fetches the contracts and the current stays; without the server, the copies kept on the device
 * are used, so that doors can still be opened offline. Only when nothing is kept is the error
 * reported.
 */
public class GetMyContractsInteractor extends BaseInteractor implements GetMyContractsUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final ContractsRepository contractsRepository;
    private final StayModel stayModel;
    private final ContractModel contractModel;
    private final KeyChainDataSource keyChainDataSource;
    private final Identity identity;

    @Inject
    public GetMyContractsInteractor(MainThread mainThread, Executor executor, ContractsRepository contractsRepository,
                                    StayModel stayModel, ContractModel contractModel, KeyChainDataSource keyChainDataSource,
                                    Identity identity) {
        super(mainThread, executor);
        this.contractsRepository = contractsRepository;
        this.stayModel = stayModel;
        this.contractModel = contractModel;
        this.keyChainDataSource = keyChainDataSource;
        this.identity = identity;
    }

    @Override
    public void execute(Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        // This starts as null so the catch can tell whether the contracts call had already
        // succeeded before the refresh threw.
        List<Contract> contracts = null;
        try {
            contracts = contractsRepository.getMyContracts(identity.getIdentity().getAccessToken());
            // The refresh runs only after the contracts call succeeds, and its result is not used
            // here.
            stayModel.refreshCurrentParkings();
        } catch (RepositoryError | DomainError error) {
            // If only the refresh failed, the fresh contracts are kept; if the contracts call
            // failed, the device copy is used instead.
            contracts = contracts != null ? contracts : storedContracts();
            // This is null only when the contracts call failed and the device copy was missing or
            // null, e.g. offline with nothing stored; that error is mapped and posted.
            if (contracts == null) {
                // The multi-catch variable is not narrowed to one of the two types, so the two
                // kinds are told apart and cast back here.
                DomainError domainError = error instanceof RepositoryError
                        ? DomainErrorFactory.createFromRepositoryError((RepositoryError) error) : (DomainError) error;
                getMainThread().post(() -> callback.getMyContractsError(domainError));
                return;
            }
        }
        // The contracts are copied into a new ArrayList so the park site entry can be appended to
        // whatever list setCurrentlyInValues returns.
        List<Contract> result = new ArrayList<>(contractModel.setCurrentlyInValues(contracts));
        try {
            ParkSiteInfo parkSiteInfo = keyChainDataSource.getParkSiteInfo(new NotNullCriteria());
            if (parkSiteInfo != null) {
                // The park site info goes last in the list, after the contracts.
                result.add(parkSiteInfo);
            }
        } catch (KeyChainDataSourceError noParkSite) {
            // Nothing saved where the car was left.
        }
        getMainThread().post(() -> callback.getMyContractsOk(result));
    }

    /**
     * Returns null instead of throwing when nothing is stored, and run treats null as the error
     * case.
     */
    private List<Contract> storedContracts() {
        try {
            return keyChainDataSource.getMyContracts(new NotNullCriteria());
        } catch (KeyChainDataSourceError nothingStored) {
            return null;
        }
    }
}
