/*
 * Asynchronous read of the fine towns; Callback receives the whole list on success or a
 * DomainError on failure.
 */
package com.belbetec.belbetec.domain.usecases.fines;

import com.belbetec.belbetec.domain.entities.FineTown;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

public interface GetFineTownsUseCase {

    void execute(Callback callback);

    interface Callback {
        void getFineTownsOk(List<FineTown> fineTowns);

        void getFineTownsError(DomainError error);
    }
}
