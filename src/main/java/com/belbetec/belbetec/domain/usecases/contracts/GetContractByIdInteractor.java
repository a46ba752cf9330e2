/*
 * Finds one contract by class and id, off the main thread, by chaining the helpers. For
 * ParkingContract classes, run refreshes the current parkings through StayModel, flattens the
 * stays with stayContracts and searches them with find. If that finds nothing, it falls back to
 * storedContracts, which tries the repository and then the KeyChainDataSource copy. find matches
 * on the runtime class and on the id that idOf reads, and run posts either the match or an error
 * to the callback.
 */
package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.domain.entities.BookedParkingPassStay;
import com.belbetec.belbetec.domain.entities.BookingStay;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.CurrentParkings;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.RotationStay;
import com.belbetec.belbetec.domain.entities.SeasonTicketStay;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.domain.usecases.stay.model.StayModel;
import com.belbetec.belbetec.repository.ContractsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * A parking contract is looked for first among the current stays fresh from the server, so a stay
 * in progress shows its latest state, and then among the user's contracts fresh from the server,
 * or the stored ones when the server can't be reached. When nothing matches, the error of a failed
 * refresh is reported if there was one, else NOT_VALID_CONTRACT.
 */
public class GetContractByIdInteractor extends BaseInteractor implements GetContractByIdUseCase {

    private static final String PARAM_CONTRACT_CLASS = "PARAM_CONTRACT_CLASS";
    private static final String PARAM_CONTRACT_ID = "PARAM_CONTRACT_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final StayModel stayModel;
    private final KeyChainDataSource keyChainDataSource;
    private final ContractsRepository contractsRepository;
    private final Identity identity;

    @Inject
    public GetContractByIdInteractor(MainThread mainThread, Executor executor, StayModel stayModel,
                                     KeyChainDataSource keyChainDataSource, ContractsRepository contractsRepository,
                                     Identity identity) {
        super(mainThread, executor);
        this.stayModel = stayModel;
        this.keyChainDataSource = keyChainDataSource;
        this.contractsRepository = contractsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Class<? extends Contract> contractClass, Long contractId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CONTRACT_CLASS, contractClass);
        params.put(PARAM_CONTRACT_ID, contractId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run(Map<String, Object> params) {
        Class<? extends Contract> contractClass = (Class<? extends Contract>) params.get(PARAM_CONTRACT_CLASS);
        Long contractId = (Long) params.get(PARAM_CONTRACT_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);

        Contract contract = null;
        DomainError refreshError = null;
        // isAssignableFrom is true for ParkingContract itself and for any subclass asked for;
        // other classes skip the refresh and its network call and are looked up only in
        // storedContracts.
        if (ParkingContract.class.isAssignableFrom(contractClass)) {
            try {
                contract = find(stayContracts(stayModel.refreshCurrentParkings()), contractClass, contractId);
            } catch (DomainError error) {
                refreshError = error;
            }
        }
        // This is reached both when the refresh failed and when it worked but held no matching
        // stay.
        if (contract == null) {
            contract = find(storedContracts(), contractClass, contractId);
        }

        if (contract == null) {
            // Example: a Rotation asked for while the refresh fails, with no stored copy of its
            // id, gets the refresh error; with a working refresh and no match anywhere, it gets
            // NOT_VALID_CONTRACT.
            DomainError error = refreshError != null
                    ? refreshError
                    : new SimpleDomainError(SimpleDomainError.Kind.NOT_VALID_CONTRACT);
            getMainThread().post(() -> callback.getContractError(error));
            return;
        }
        // The value is copied to a final local because contract is reassigned above, and a lambda
        // can capture only effectively final variables.
        Contract found = contract;
        getMainThread().post(() -> callback.getContractOk(found));
    }

    /**
     * Collects the contract held by each stay from the four stay lists, skipping any null list.
     * The stays come in the order rotation, booking, season ticket, booked parking pass, which is
     * the order in which find tries them.
     */
    private List<Contract> stayContracts(CurrentParkings currentParkings) {
        List<Contract> contracts = new ArrayList<>();
        if (currentParkings.getRotationStayList() != null) {
            for (RotationStay stay : currentParkings.getRotationStayList()) {
                contracts.add(stay.getRotation());
            }
        }
        if (currentParkings.getBookingStayList() != null) {
            for (BookingStay stay : currentParkings.getBookingStayList()) {
                contracts.add(stay.getBooking());
            }
        }
        if (currentParkings.getSeasonTicketStayList() != null) {
            for (SeasonTicketStay stay : currentParkings.getSeasonTicketStayList()) {
                contracts.add(stay.getSeasonTicketContract());
            }
        }
        if (currentParkings.getBookedParkingPassStayList() != null) {
            for (BookedParkingPassStay stay : currentParkings.getBookedParkingPassStayList()) {
                contracts.add(stay.getBookedParkingPass());
            }
        }
        return contracts;
    }

    /**
     * Tries the server first with the current access token. A RepositoryError falls through to the
     * device copy, and a missing or null copy gives an empty list, so find returns null rather
     * than failing.
     */
    private List<Contract> storedContracts() {
        try {
            return contractsRepository.getMyContracts(identity.getIdentity().getAccessToken());
        } catch (RepositoryError offline) {
            // The stored copy below.
        }
        try {
            List<Contract> contracts = keyChainDataSource.getMyContracts(new NotNullCriteria());
            if (contracts != null) {
                return contracts;
            }
        } catch (KeyChainDataSourceError noContractsStored) {
            // Nothing stored: nothing to find there.
        }
        return new ArrayList<>();
    }

    /**
     * Returns the first contract that is an instance of contractClass and whose id equals
     * contractId. A null contractId matches nothing. Objects.equals compares the boxed Long values
     * by equals, so large ids still match.
     */
    private Contract find(List<Contract> contracts, Class<? extends Contract> contractClass, Long contractId) {
        for (Contract contract : contracts) {
            if (contractClass.isInstance(contract) && contractId != null
                    && Objects.equals(idOf(contract), contractId)) {
                return contract;
            }
        }
        return null;
    }

    /**
     * Reads the id from the three contract kinds that carry one; any other kind yields null and so
     * is never found.
     */
    private Long idOf(Contract contract) {
        if (contract instanceof ParkingContract) {
            return ((ParkingContract) contract).getIdd();
        } else if (contract instanceof VehicleInspectionBooking) {
            return ((VehicleInspectionBooking) contract).getIdd();
        } else if (contract instanceof SerTicket) {
            return ((SerTicket) contract).getIdd();
        }
        return null;
    }
}
