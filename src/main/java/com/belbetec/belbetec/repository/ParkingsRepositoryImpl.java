/*
 * Serves parking data by forwarding each call to the API data source and turning any
 * ApiDataSourceError into a RepositoryError through RepositoryErrorFactory. The key-chain store is
 * used in two ways. getParking reads it first under a one-day age limit and writes back whatever
 * the API returns. The recent-search-places methods keep a short, newest-first list on the device
 * only. List answers that come back null become empty lists, while single objects that come back
 * null become an UNKNOWN error.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.TtlCriteria;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.ParkingSearchResult;
import com.belbetec.belbetec.domain.entities.RecentSearchPlace;
import com.belbetec.belbetec.domain.entities.SearchParkingsFilter;
import com.belbetec.belbetec.domain.entities.PayByAppTicket;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Parking details are cached on the device for a day; everything else goes to the server.
 */
public class ParkingsRepositoryImpl implements ParkingsRepository {

    /**
     * One day in milliseconds, 86,400,000, given to TtlCriteria as the age limit when reading a
     * stored parking.
     */
    public static final Long MAX_TIME_ELAPSED_CACHE_PARKING = TimeUnit.DAYS.toMillis(1);
    /**
     * Cap on the stored recent-search list; addRecentSearchPlace keeps only this many of the
     * newest entries.
     */
    private static final int MAX_RECENT_SEARCH_PLACES = 5;

    private final ApiDataSource apiDataSource;
    private final KeyChainDataSource keyChainDataSource;

    @Inject
    public ParkingsRepositoryImpl(ApiDataSource apiDataSource, KeyChainDataSource keyChainDataSource) {
        this.apiDataSource = apiDataSource;
        this.keyChainDataSource = keyChainDataSource;
    }

    @Override
    public List<Parking> searchViatParkings(Long provinceId, Location location, String accessToken) throws RepositoryError {
        try {
            List<Parking> parkings = apiDataSource.searchViatParkings(provinceId, location, accessToken);
            // A null answer is read as no results, so callers can iterate without a null check.
            return parkings != null ? parkings : new ArrayList<>();
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public Parking getParking(Long parkingId, String accessToken) throws RepositoryError {
        try {
            // Device first: a stored parking that passes the one-day criteria is returned without
            // a network call. A null read and a KeyChainDataSourceError both fall through to the
            // API fetch below.
            Parking cached = keyChainDataSource.getParking(parkingId, new TtlCriteria(MAX_TIME_ELAPSED_CACHE_PARKING));
            if (cached != null) {
                return cached;
            }
        } catch (KeyChainDataSourceError notCached) {
            // Fetched below.
        }
        try {
            Parking parking = apiDataSource.getParking(parkingId, accessToken);
            // Unlike the list methods, a missing parking is not replaced by an empty value; it
            // becomes UNKNOWN and nothing is stored.
            if (parking == null) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            try {
                // Stores the fresh copy so the next call within a day is served from the device; a
                // failed save does not fail the request.
                keyChainDataSource.saveParking(parking);
            } catch (KeyChainDataSourceError ignored) {
                // Fetched again next time.
            }
            return parking;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public Boolean checkSeasonTicketAvailability(Long parkingId, Long seasonTicketId, Long vehicleId, String accessToken)
            throws RepositoryError {
        try {
            return apiDataSource.checkSeasonTicketAvailability(parkingId, seasonTicketId, vehicleId, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public PayByAppTicket getPayByAppTicket(String ticketCode, String accessToken) throws RepositoryError {
        try {
            PayByAppTicket ticket = apiDataSource.getPayByAppTicket(ticketCode, accessToken);
            if (ticket == null) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            return ticket;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public Rotation confirmPayByAppTicket(PayByAppTicket payByAppTicket, Long walletId, String accessToken) throws RepositoryError {
        try {
            // Only the ticket's code is sent, so payByAppTicket must not be null because its code
            // is read before the call.
            return apiDataSource.confirmPayByAppTicket(payByAppTicket.getCode(), walletId, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public ParkingSearchResult searchParkings(Location center, float radius, SearchParkingsFilter filter, String promoCode,
                                              String accessToken) throws RepositoryError {
        try {
            ParkingSearchResult result = apiDataSource.searchParkings(center, radius, filter, promoCode, accessToken);
            // Both the result and its parking list must be present; for example, a result whose
            // getParkings() is null is UNKNOWN rather than an empty search.
            if (result == null || result.getParkings() == null) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            return result;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public List<RecentSearchPlace> searchPlaces(String text, String accessToken) throws RepositoryError {
        try {
            List<RecentSearchPlace> places = apiDataSource.searchPlaces(text, accessToken);
            return places != null ? places : new ArrayList<>();
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public List<RecentSearchPlace> getRecentSearchPlaces() throws RepositoryError {
        try {
            // Reads the device-only list; a missing list or a KeyChainDataSourceError gives an
            // empty list, so no read failure reaches the caller.
            List<RecentSearchPlace> places = keyChainDataSource.getRecentSearchPlaces(new NotNullCriteria());
            return places != null ? places : new ArrayList<>();
        } catch (KeyChainDataSourceError notSaved) {
            return new ArrayList<>();
        }
    }

    @Override
    public void addRecentSearchPlace(RecentSearchPlace place) throws RepositoryError {
        // Works on the stored list: drop any entry with the same name, put the new place first,
        // then keep the first five. For example, stored [A,B,C,D,E] plus C gives [C,A,B,D,E];
        // stored [A,B,C,D,E] plus F gives [F,A,B,C,D,E], which is trimmed to [F,A,B,C,D].
        List<RecentSearchPlace> places = getRecentSearchPlaces();
        places.removeIf(other -> other.getName() != null && other.getName().equals(place.getName()));
        places.add(0, place);
        try {
            // The sublist view is copied into a new ArrayList so the saved list stands on its own
            // rather than as a view over places.
            keyChainDataSource.saveRecentSearchPlaces(new ArrayList<>(places.subList(0, Math.min(places.size(), MAX_RECENT_SEARCH_PLACES))));
        } catch (KeyChainDataSourceError error) {
            // Unlike the other best-effort key-chain writes here, a failed save of this list is
            // reported to the caller as UNKNOWN.
            throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
        }
    }
}
