package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.List;

/**
 * Vehicle inspection stations.
 */
public interface VehicleInspectionRepository {

    /**
     * Stations within the radius of the point that serve the fuel and body type; null filters are
     * not applied.
     */
    List<VehicleInspectionStation> searchVehicleInspectionStations(double latitude, double longitude, Float radiusInKm,
                                                                   Vehicle.FuelType fuelType, Vehicle.BodyType bodyType,
                                                                   String accessToken) throws RepositoryError;

    /**
     * The products that a station offers.
     */
    List<VehicleInspectionStationProduct> getVehicleInspectionStationProducts(Long stationIdd, String accessToken)
            throws RepositoryError;

    List<ZonedDateTime> getVehicleInspectionStationAvailableDates(Long stationIdd, Long productIdd, String accessToken)
            throws RepositoryError;

    /**
     * Books the appointment and keeps the booking among the user's contracts.
     */
    VehicleInspectionBooking createVehicleInspectionBooking(Long stationIdd, Long productIdd, Long vehicleIdd,
                                                            ZonedDateTime date, Long walletIdd, String accessToken)
            throws RepositoryError;

    VehicleInspectionBooking getVehicleInspectionBooking(Long vehicleInspectionBookingIdd, String accessToken)
            throws RepositoryError;
}
