/*
 * Three door states, ENTRANCE, INTERMEDIATE and EXIT, with no behavior attached.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

public enum ParkingContractDoorState {
    ENTRANCE,
    INTERMEDIATE,
    EXIT
}
