package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * The user's contracts, each parking contract marked currently in or not, and the park site saved
 * on the device.
 */
public interface GetMyContractsUseCase {

    void execute(Callback callback);

    interface Callback {
        void getMyContractsOk(List<Contract> contracts);

        void getMyContractsError(DomainError error);
    }
}
