package com.belbetec.belbetec.domain.usecases.accesses;

import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Sends the door accesses saved while offline.
 */
public interface SendSavedAccessesUseCase {

    void execute(Callback callback);

    interface Callback {
        void sendSavedAccessesOk();

        void sendSavedAccessesError(DomainError error);
    }
}
