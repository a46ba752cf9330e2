/*
 * Forwards street parking calls to the API and maps ApiDataSourceError to RepositoryError through
 * RepositoryErrorFactory. After a ticket is bought or ended, the ticket the server returns is
 * written into the contracts stored on the device with addOrReplaceSerTicketOnCachedContracts. A
 * null ticket from either call is UNKNOWN and nothing is stored. A null zone list becomes an empty
 * list.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.SerStepsResult;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Tickets are bought on the server; a new ticket is added to the contracts stored on the device.
 */
public class SerRepositoryImpl implements SerRepository {

    private final ApiDataSource apiDataSource;
    private final KeyChainDataSource keyChainDataSource;

    @Inject
    public SerRepositoryImpl(ApiDataSource apiDataSource, KeyChainDataSource keyChainDataSource) {
        this.apiDataSource = apiDataSource;
        this.keyChainDataSource = keyChainDataSource;
    }

    @Override
    public SerTicket newSerTicket(Long walletId, Long vehicleId, Long serZoneId, Long rateId, Money fareMoney, Date requestTime,
                                  int minute, Location location, SerStepsResult serStepsResult, String accessToken)
            throws RepositoryError {
        try {
            // All arguments are passed through unchanged; the fare, minute and location are not
            // checked here.
            SerTicket ticket = apiDataSource.newSerTicket(walletId, vehicleId, serZoneId, rateId, fareMoney, requestTime, minute,
                    location, serStepsResult, accessToken);
            if (ticket == null) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            try {
                // The same call is used after unparking, so the stored contracts follow the
                // ticket's latest returned state. A failed write is ignored, so the purchased
                // ticket is still returned.
                keyChainDataSource.addOrReplaceSerTicketOnCachedContracts(ticket);
            } catch (KeyChainDataSourceError ignored) {
                // The next contracts refresh brings it.
            }
            return ticket;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public SerTicket unparkSerTicket(Long serTicketId, String accessToken) throws RepositoryError {
        try {
            // Ending a ticket takes the same path as buying one: null is UNKNOWN, and otherwise
            // the returned ticket is written to the stored contracts.
            SerTicket ticket = apiDataSource.unparkSerTicket(serTicketId, accessToken);
            if (ticket == null) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            try {
                keyChainDataSource.addOrReplaceSerTicketOnCachedContracts(ticket);
            } catch (KeyChainDataSourceError ignored) {
                // The next contracts refresh brings it.
            }
            return ticket;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public List<SerZone> getSerZones(Location location, String accessToken) throws RepositoryError {
        try {
            List<SerZone> zones = apiDataSource.getSerZones(location, accessToken);
            // Null is taken to mean no zones at this location and is returned as an empty list.
            return zones == null ? new ArrayList<>() : zones;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public SerStepsResult getSerSteps(Long serZoneId, Long rateId, Long vehicleId, Date requestTime, String accessToken)
            throws RepositoryError {
        try {
            // Returned as the API gives it, with no null check, unlike the two ticket calls.
            return apiDataSource.getSerSteps(serZoneId, rateId, vehicleId, requestTime, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }
}
