/*
 * Implements the workshop-booking repository by handing each call to ApiDataSource and rethrowing
 * any ApiDataSourceError as the RepositoryError built by RepositoryErrorFactory. Callers therefore
 * see only repository errors, including the typed ones that carry version, criteria or product
 * data. The class keeps no state besides the injected data source.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.WorkshopBooking;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;

import javax.inject.Inject;

/**
 * Workshop bookings on the server.
 */
public class WorkshopRepositoryImpl implements WorkshopRepository {

    /**
     * Path segment passed to the data source's shared contract-cancel call, so that call acts on
     * workshop bookings.
     */
    private static final String WORKSHOP_BOOKINGS_PATH = "workshop-bookings";

    private final ApiDataSource apiDataSource;

    @Inject
    public WorkshopRepositoryImpl(ApiDataSource apiDataSource) {
        this.apiDataSource = apiDataSource;
    }

    @Override
    public WorkshopBooking getWorkshopBooking(Long workshopBookingId, String accessToken) throws RepositoryError {
        try {
            return apiDataSource.getWorkshopBooking(workshopBookingId, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public void payWorkshopBooking(Long workshopBookingId, Long walletId, Money amount, Long vehicleVersionId,
                                   Long workshopCriteriaId, String accessToken) throws RepositoryError {
        try {
            // Version and criterion ids pass through unchanged, null included. A disambiguation
            // error from this call reaches the caller as the typed repository error the factory
            // builds, carrying the list to choose from.
            apiDataSource.payWorkshopBooking(workshopBookingId, walletId, amount, vehicleVersionId, workshopCriteriaId,
                    accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public void cancelWorkshopBooking(Long workshopBookingId, String accessToken) throws RepositoryError {
        try {
            apiDataSource.cancelContract(WORKSHOP_BOOKINGS_PATH, workshopBookingId, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }
}
