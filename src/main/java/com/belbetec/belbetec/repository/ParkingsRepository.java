package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.ParkingSearchResult;
import com.belbetec.belbetec.domain.entities.RecentSearchPlace;
import com.belbetec.belbetec.domain.entities.SearchParkingsFilter;
import com.belbetec.belbetec.domain.entities.PayByAppTicket;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.List;

/**
 * Parkings and what can be bought at them.
 */
public interface ParkingsRepository {

    Parking getParking(Long parkingId, String accessToken) throws RepositoryError;

    /**
     * The parkings of a province, or near a location when the province is null, that open with a
     * toll tag (Via-T); none gives an empty list.
     */
    List<Parking> searchViatParkings(Long provinceId, Location location, String accessToken) throws RepositoryError;

    Boolean checkSeasonTicketAvailability(Long parkingId, Long seasonTicketId, Long vehicleId, String accessToken) throws RepositoryError;

    PayByAppTicket getPayByAppTicket(String ticketCode, String accessToken) throws RepositoryError;

    /**
     * Pays the ticket from the wallet; the stay becomes a rotation.
     */
    Rotation confirmPayByAppTicket(PayByAppTicket payByAppTicket, Long walletId, String accessToken) throws RepositoryError;

    ParkingSearchResult searchParkings(Location center, float radius, SearchParkingsFilter filter, String promoCode,
                                       String accessToken) throws RepositoryError;

    List<RecentSearchPlace> searchPlaces(String text, String accessToken) throws RepositoryError;

    /**
     * The places the user searched parkings around, newest first; never null.
     */
    List<RecentSearchPlace> getRecentSearchPlaces() throws RepositoryError;

    /**
     * Keeps the place first among the recent ones, once, and the newest few only.
     */
    void addRecentSearchPlace(RecentSearchPlace place) throws RepositoryError;
}
