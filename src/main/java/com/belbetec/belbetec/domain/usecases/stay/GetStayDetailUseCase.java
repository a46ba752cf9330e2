/*
 * Asynchronous lookup of one stay by id, which reaches the caller as either a Stay or a
 * DomainError through its Callback.
 */
package com.belbetec.belbetec.domain.usecases.stay;

import com.belbetec.belbetec.domain.entities.Stay;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetStayDetailUseCase {

    void execute(Long stayId, Callback callback);

    interface Callback {
        void getStayDetailOk(Stay stay);

        void getStayDetailError(DomainError error);
    }
}
