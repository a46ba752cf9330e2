/*
 * Holds a list of WorkshopCriteria together with the wrapped exception. The list is stored and
 * returned by reference, and equality and hashing follow the List contract over its elements.
 */
package com.belbetec.belbetec.repository.errors;

import com.belbetec.belbetec.domain.entities.WorkshopCriteria;

import java.util.List;

public class WorkshopBookingNeedsDesambiguateCriteriasRepositoryError extends RepositoryError {

    /**
     * The same list instance the constructor received, so changes the caller makes to it show up
     * through the getter, equals and hashCode.
     */
    private List<WorkshopCriteria> workshopCriteriaList;

    public WorkshopBookingNeedsDesambiguateCriteriasRepositoryError(Exception exception, List<WorkshopCriteria> workshopCriteriaList) {
        super(exception);

        this.workshopCriteriaList = workshopCriteriaList;
    }

    public List<WorkshopCriteria> getWorkshopCriteriaList() {
        return workshopCriteriaList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof lets a subclass instance with an equal list compare equal. List.equals is
        // order-sensitive, so the same criteria in a different order are not equal.
        if (!(obj instanceof WorkshopBookingNeedsDesambiguateCriteriasRepositoryError)) return false;

        WorkshopBookingNeedsDesambiguateCriteriasRepositoryError that = (WorkshopBookingNeedsDesambiguateCriteriasRepositoryError) obj;

        return workshopCriteriaList != null ? workshopCriteriaList.equals(that.workshopCriteriaList)
                : that.workshopCriteriaList == null;
    }

    @Override
    public int hashCode() {
        // List.hashCode is computed from the elements, so mutating the list after this error sits
        // in a hash-based collection changes its hash there.
        return workshopCriteriaList != null ? workshopCriteriaList.hashCode() : 0;
    }
}
