package com.belbetec.belbetec.ui.modules.parkings.viewmodels;

/**
 * Occupation of the parking shown in the search screen's detail card. Only passed to
 * SearchParkingPresenter.View; nothing in the code reads from it yet.
 */
public class ParkingOccupationViewModel {
}
