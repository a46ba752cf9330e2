/*
 * Exposes a Workshop's name and address, read from the wrapped entity on every call rather than
 * copied.
 */
package com.belbetec.belbetec.presentation.modules.workshops.viewmodels;

import com.belbetec.belbetec.domain.entities.Workshop;

/**
 * Name and address of a workshop.
 */
public class WorkshopViewModel {

    private final Workshop workshop;

    public WorkshopViewModel(Workshop workshop) {
        this.workshop = workshop;
    }

    public String getName() {
        return workshop.getName();
    }

    public String getAddress() {
        return workshop.getAddress();
    }
}
