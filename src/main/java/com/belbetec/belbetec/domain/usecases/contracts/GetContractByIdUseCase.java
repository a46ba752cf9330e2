package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Finds one of the user's contracts by its kind and id: among the stays in progress (asked to the
 * server, for parking contracts) and then among the contracts stored on the device.
 */
public interface GetContractByIdUseCase {

    /**
     * @param contractClass the kind of contract wanted, e.g. Rotation.class
     */
    void execute(Class<? extends Contract> contractClass, Long contractId, Callback callback);

    interface Callback {
        /**
         * The contract is an instance of the class asked for.
         */
        void getContractOk(Contract contract);

        void getContractError(DomainError error);
    }
}
