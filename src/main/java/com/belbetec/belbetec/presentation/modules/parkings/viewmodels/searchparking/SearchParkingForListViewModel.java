package com.belbetec.belbetec.presentation.modules.parkings.viewmodels.searchparking;

import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ConvertDimensionToStringColaborator;

/**
 * One parking of the search results list: name, address, price for the dates searched and
 * distance to the searched place.
 */
public class SearchParkingForListViewModel {

    private final Parking parking;
    private final String price;
    private final Float distance;
    private final ConvertDimensionToStringColaborator convertDimensionToStringColaborator;

    /**
     * @param distance in metres; null when unknown
     */
    public SearchParkingForListViewModel(Parking parking, String price, Float distance,
                                         ConvertDimensionToStringColaborator convertDimensionToStringColaborator) {
        this.parking = parking;
        this.price = price;
        this.distance = distance;
        this.convertDimensionToStringColaborator = convertDimensionToStringColaborator;
    }

    public Long getParkingId() {
        return parking.getIdd();
    }

    public String getName() {
        return parking.getName();
    }

    public String getAddress() {
        return parking.getEntranceAddress();
    }

    public String getPrice() {
        return price;
    }

    public String getDistance() {
        return convertDimensionToStringColaborator.convertDistanteToString(distance);
    }
}
