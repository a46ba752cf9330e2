/*
 * Carries the WorkshopProduct that a workshop booking reports for a vehicle, plus the wrapped
 * exception. Equality and hash depend only on that product, through its own equals and hashCode,
 * and a null product equals only another null one.
 */
package com.belbetec.belbetec.domain.error;

import com.belbetec.belbetec.domain.entities.WorkshopProduct;

public class WorkshopBookingWrongProductForVehicleDomainError extends DomainError {

  private WorkshopProduct workshopProduct;

  public WorkshopBookingWrongProductForVehicleDomainError(Exception exception,
                                                          WorkshopProduct workshopProduct) {
    super(exception);
    this.workshopProduct = workshopProduct;
  }

  public WorkshopProduct getWorkshopProduct() {
    return workshopProduct;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses instanceof, so subclasses of this error can also compare equal.
    if (!(o instanceof WorkshopBookingWrongProductForVehicleDomainError)) return false;

    WorkshopBookingWrongProductForVehicleDomainError that = (WorkshopBookingWrongProductForVehicleDomainError) o;

    return workshopProduct != null ? workshopProduct.equals(that.workshopProduct) : that.workshopProduct == null;
  }

  @Override
  public int hashCode() {
    return workshopProduct != null ? workshopProduct.hashCode() : 0;
  }
}
