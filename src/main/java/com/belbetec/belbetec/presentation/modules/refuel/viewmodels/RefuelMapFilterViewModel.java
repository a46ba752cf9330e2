package com.belbetec.belbetec.presentation.modules.refuel.viewmodels;

/**
 * Filter of the refuel map: which kind of station is shown.
 */
public class RefuelMapFilterViewModel {

    public enum RefuelStationType {
        ALL,
        PETROL_STATION,
        ELECTRIC_CHARGE
    }
}
