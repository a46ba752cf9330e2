package com.belbetec.belbetec.presentation.modules.workshops.viewmodels;

/**
 * One line of a workshop estimate (a part or a job).
 */
public class WorkshopEstimateSublineViewModel {

    private final String name;

    public WorkshopEstimateSublineViewModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
