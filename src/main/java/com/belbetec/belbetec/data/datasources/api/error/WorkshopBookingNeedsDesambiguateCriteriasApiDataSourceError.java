/*
 * Holds the workshop criteria sent with an API failure next to the wrapped cause. The list is
 * stored and returned as the same reference, and may be null if the caller passes null.
 */
package com.belbetec.belbetec.data.datasources.api.error;

import com.belbetec.belbetec.domain.entities.WorkshopCriteria;

import java.util.List;

/**
 * API error that carries the workshop criteria the user must choose between.
 */
public class WorkshopBookingNeedsDesambiguateCriteriasApiDataSourceError extends ApiDataSourceError {

    private List<WorkshopCriteria> workshopCriteriaList;

    public WorkshopBookingNeedsDesambiguateCriteriasApiDataSourceError(Exception exception,
                                                                       List<WorkshopCriteria> workshopCriteriaList) {
        super(exception);
        this.workshopCriteriaList = workshopCriteriaList;
    }

    public List<WorkshopCriteria> getWorkshopCriteriaList() {
        return workshopCriteriaList;
    }
}
