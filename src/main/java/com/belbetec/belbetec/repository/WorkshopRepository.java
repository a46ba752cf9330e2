package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.WorkshopBooking;
import com.belbetec.belbetec.repository.errors.RepositoryError;

/**
 * The user's workshop bookings.
 */
public interface WorkshopRepository {

    WorkshopBooking getWorkshopBooking(Long workshopBookingId, String accessToken) throws RepositoryError;

    /**
     * The version and the criterion are null until the API asks to choose them.
     */
    void payWorkshopBooking(Long workshopBookingId, Long walletId, Money amount, Long vehicleVersionId,
                            Long workshopCriteriaId, String accessToken) throws RepositoryError;

    void cancelWorkshopBooking(Long workshopBookingId, String accessToken) throws RepositoryError;
}
