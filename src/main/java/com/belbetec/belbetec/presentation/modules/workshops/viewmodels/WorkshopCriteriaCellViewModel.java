/*
 * Pairs one WorkshopCriteria with whether the user ticked it, for a row of the criteria list.
 */
package com.belbetec.belbetec.presentation.modules.workshops.viewmodels;

import com.belbetec.belbetec.domain.entities.WorkshopCriteria;

/**
 * One criterion the workshop estimate can take into account (e.g. original parts).
 */
public class WorkshopCriteriaCellViewModel {

    private final WorkshopCriteria workshopCriteria;
    private final boolean selected;

    public WorkshopCriteriaCellViewModel(WorkshopCriteria workshopCriteria, boolean selected) {
        this.workshopCriteria = workshopCriteria;
        this.selected = selected;
    }

    /**
     * The text shown is the criterion's name.
     */
    public String getDescription() {
        return workshopCriteria.getName();
    }

    public boolean isSelected() {
        return selected;
    }
}
