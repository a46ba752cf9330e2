package com.belbetec.belbetec.domain.usecases.plusdriver;

import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * The fines the Plus Driver subscription found for one number plate.
 */
public interface GetPlusDriverFinesUseCase {

    void execute(String numberPlate, Callback callback);

    interface Callback {
        void getPlusDriverFinesOk(List<PlusDriverFine> fines);

        void getPlusDriverFinesError(DomainError error);
    }
}
