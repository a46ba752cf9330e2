/*
 * Forwards vehicle inspection calls to the API and maps ApiDataSourceError to RepositoryError
 * through RepositoryErrorFactory. The calls follow a flow: search for stations, list one station's
 * products, get the dates open for one product, then create a booking, which is also saved among
 * the contracts on the device. Null lists become empty lists, a null new booking is UNKNOWN, and a
 * booking read is passed through as returned.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Station search on the server.
 */
public class VehicleInspectionRepositoryImpl implements VehicleInspectionRepository {

    private final ApiDataSource apiDataSource;
    /**
     * Used only by createVehicleInspectionBooking, to save the new booking as a contract.
     */
    private final KeyChainDataSource keyChainDataSource;

    @Inject
    public VehicleInspectionRepositoryImpl(ApiDataSource apiDataSource, KeyChainDataSource keyChainDataSource) {
        this.apiDataSource = apiDataSource;
        this.keyChainDataSource = keyChainDataSource;
    }

    @Override
    public List<VehicleInspectionStation> searchVehicleInspectionStations(double latitude, double longitude, Float radiusInKm,
                                                                          Vehicle.FuelType fuelType, Vehicle.BodyType bodyType,
                                                                          String accessToken) throws RepositoryError {
        try {
            // The radius and any null fuel or body type filter are passed through as given; no
            // filtering happens here.
            List<VehicleInspectionStation> stations = apiDataSource.searchVehicleInspectionStations(latitude, longitude, radiusInKm,
                    fuelType, bodyType, accessToken);
            return stations != null ? stations : new ArrayList<>();
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public List<VehicleInspectionStationProduct> getVehicleInspectionStationProducts(Long stationIdd, String accessToken)
            throws RepositoryError {
        try {
            // A null product list reaches the caller as an empty list, the same as a station with
            // no products.
            List<VehicleInspectionStationProduct> products = apiDataSource.getVehicleInspectionStationProducts(stationIdd, accessToken);
            return products != null ? products : new ArrayList<>();
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public List<ZonedDateTime> getVehicleInspectionStationAvailableDates(Long stationIdd, Long productIdd, String accessToken)
            throws RepositoryError {
        try {
            // Dates are asked for one station and product pair; a null answer becomes an empty
            // list.
            List<ZonedDateTime> dates = apiDataSource.getVehicleInspectionStationAvailableDates(stationIdd, productIdd, accessToken);
            return dates != null ? dates : new ArrayList<>();
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public VehicleInspectionBooking createVehicleInspectionBooking(Long stationIdd, Long productIdd, Long vehicleIdd,
                                                                   ZonedDateTime date, Long walletIdd, String accessToken)
            throws RepositoryError {
        try {
            VehicleInspectionBooking booking = apiDataSource.createVehicleInspectionBooking(stationIdd, productIdd, vehicleIdd,
                    date, walletIdd, accessToken);
            // A null booking becomes UNKNOWN before anything is saved, so nothing is stored for a
            // failed booking.
            if (booking == null) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            try {
                // Saved with saveContract so the booking shows among the stored contracts without
                // waiting for a refresh. A failed save is ignored and the booking is still
                // returned.
                keyChainDataSource.saveContract(booking);
            } catch (KeyChainDataSourceError ignored) {
                // The next contracts refresh brings it.
            }
            return booking;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public VehicleInspectionBooking getVehicleInspectionBooking(Long vehicleInspectionBookingIdd, String accessToken)
            throws RepositoryError {
        try {
            // Fetched from the server each time rather than read from the stored contracts, and
            // returned without a null check.
            return apiDataSource.getVehicleInspectionBooking(vehicleInspectionBookingIdd, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }
}
