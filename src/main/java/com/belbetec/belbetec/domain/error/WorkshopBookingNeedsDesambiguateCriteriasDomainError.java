/*
 * Carries the list of WorkshopCriteria that a workshop booking reports, together with the wrapped
 * exception. The list reference is stored as given, so changes the caller later makes to it show
 * through the getter and also alter equals and hashCode.
 */
package com.belbetec.belbetec.domain.error;

import com.belbetec.belbetec.domain.entities.WorkshopCriteria;

import java.util.List;

public class WorkshopBookingNeedsDesambiguateCriteriasDomainError extends DomainError {

  private List<WorkshopCriteria> workshopCriteriaList;

  public WorkshopBookingNeedsDesambiguateCriteriasDomainError(Exception exception,
                                                              List<WorkshopCriteria> workshopCriteriaList) {
    super(exception);
    this.workshopCriteriaList = workshopCriteriaList;
  }

  public List<WorkshopCriteria> getWorkshopCriteriaList() {
    return workshopCriteriaList;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof rather than getClass lets a subclass instance compare equal to this one when
    // their lists match.
    if (!(o instanceof WorkshopBookingNeedsDesambiguateCriteriasDomainError)) return false;

    WorkshopBookingNeedsDesambiguateCriteriasDomainError that = (WorkshopBookingNeedsDesambiguateCriteriasDomainError) o;

    // List equality goes element by element in order, so the same criteria in a different order
    // make the errors unequal; the wrapped exception plays no part.
    return workshopCriteriaList != null ? workshopCriteriaList.equals(that.workshopCriteriaList) : that.workshopCriteriaList == null;
  }

  @Override
  public int hashCode() {
    return workshopCriteriaList != null ? workshopCriteriaList.hashCode() : 0;
  }
}
