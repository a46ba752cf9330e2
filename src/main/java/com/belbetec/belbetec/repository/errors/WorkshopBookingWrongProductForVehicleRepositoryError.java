/*
 * Couples the wrapped exception with one WorkshopProduct, which the catcher reads through the
 * getter. Equality and hashing use only that product.
 */
package com.belbetec.belbetec.repository.errors;

import com.belbetec.belbetec.domain.entities.WorkshopProduct;

public class WorkshopBookingWrongProductForVehicleRepositoryError extends RepositoryError {

    private WorkshopProduct workshopProduct;

    public WorkshopBookingWrongProductForVehicleRepositoryError(Exception exception, WorkshopProduct workshopProduct) {
        super(exception);

        this.workshopProduct = workshopProduct;
    }

    public WorkshopProduct getWorkshopProduct() {
        return workshopProduct;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof admits subclasses. A null product equals only a null product, and the wrapped
        // exception is never compared.
        if (!(obj instanceof WorkshopBookingWrongProductForVehicleRepositoryError)) return false;

        WorkshopBookingWrongProductForVehicleRepositoryError that = (WorkshopBookingWrongProductForVehicleRepositoryError) obj;

        return workshopProduct != null ? workshopProduct.equals(that.workshopProduct) : that.workshopProduct == null;
    }

    @Override
    public int hashCode() {
        // Delegates to WorkshopProduct.hashCode, matching equals, which relies on
        // WorkshopProduct.equals.
        return workshopProduct != null ? workshopProduct.hashCode() : 0;
    }
}
