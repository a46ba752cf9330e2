package com.belbetec.belbetec.ui.modules.parkings.viewmodels;

/**
 * Occupation of the parking shown in the search screen's detail card: its free places of its
 * capacity.
 */
public class ParkingOccupationViewModel {

    private final int freePlaces;
    private final int capacity;

    public ParkingOccupationViewModel(int freePlaces, int capacity) {
        this.freePlaces = freePlaces;
        this.capacity = capacity;
    }

    public int getFreePlaces() {
        return freePlaces;
    }

    public int getCapacity() {
        return capacity;
    }

    public boolean isFull() {
        return freePlaces <= 0;
    }
}
