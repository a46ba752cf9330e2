/*
 * Thin wrapper for the town picker that reads a town's id and name from the domain object on each
 * call.
 */
package com.belbetec.belbetec.presentation.modules.fines.viewmodels;

import com.belbetec.belbetec.domain.entities.FineTown;

/**
 * One town of the fine-town picker.
 */
public class FineTownViewModel {

    private final FineTown fineTown;

    public FineTownViewModel(FineTown fineTown) {
        this.fineTown = fineTown;
    }

    public Long getIdd() {
        return fineTown.getIdd();
    }

    public String getName() {
        return fineTown.getName();
    }
}
