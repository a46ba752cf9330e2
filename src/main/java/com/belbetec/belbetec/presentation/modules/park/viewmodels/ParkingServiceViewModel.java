package com.belbetec.belbetec.presentation.modules.park.viewmodels;

/**
 * Another service a parking offers (car wash, charging point...).
 */
public class ParkingServiceViewModel {

    private final String name;

    public ParkingServiceViewModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
