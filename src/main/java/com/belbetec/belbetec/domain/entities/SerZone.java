package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A street parking (SER) zone and its polygon, with its rates, how full it is and the car park
 * offered to those who may not park in it, when the server gives them. Zones are equal when their
 * ids are.
 */
public class SerZone implements Serializable {

    private Long idd;
    private String name;
    private List<Location> coordinateList;
    private boolean madridCentral;
    private boolean curitibaSmartPark;
    private List<SerRate> rates;
    private SerZoneOccupation occupation;
    private Parking nearbyParking;

    public SerZone(Long idd, String name, List<Location> coordinateList, boolean madridCentral,
                   boolean curitibaSmartPark) {
        this.idd = idd;
        this.name = name;
        this.coordinateList = coordinateList;
        this.madridCentral = madridCentral;
        this.curitibaSmartPark = curitibaSmartPark;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public List<Location> getCoordinateList() {
        return coordinateList;
    }

    public boolean belongsToMadridCentral() {
        return madridCentral;
    }

    public boolean belongsToCuritibaSmartPark() {
        return curitibaSmartPark;
    }

    /**
     * The zone's rates, the one it applies first; empty when the server gave none.
     */
    public List<SerRate> getRates() {
        return rates == null ? new ArrayList<>() : rates;
    }

    /**
     * Null when the zone reports no occupation.
     */
    public SerZoneOccupation getOccupation() {
        return occupation;
    }

    /**
     * Null when no car park is offered.
     */
    public Parking getNearbyParking() {
        return nearbyParking;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(idd, ((SerZone) o).idd);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(idd);
    }
}
