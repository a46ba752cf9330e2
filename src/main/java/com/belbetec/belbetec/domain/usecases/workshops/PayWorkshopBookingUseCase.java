/*
 * Contract for paying a workshop booking from a wallet with a given amount. The vehicle version
 * and workshop criteria ids travel with it, and success carries no data.
 */
package com.belbetec.belbetec.domain.usecases.workshops;

import com.belbetec.belbetec.data.datasources.notifications.NotificationsDataSource;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.repository.WorkshopRepository;

/**
 * Pays a workshop booking that awaits its payment; its awaiting-payment notification goes away.
 */
public interface PayWorkshopBookingUseCase {

    void execute(Long workshopBookingId, Long walletId, Money amount, Long vehicleVersionId, Long workshopCriteriaId, Callback callback);

    interface Callback {
        void payWorkshopBookingOk();

        void payWorkshopBookingError(DomainError error);
    }
}
