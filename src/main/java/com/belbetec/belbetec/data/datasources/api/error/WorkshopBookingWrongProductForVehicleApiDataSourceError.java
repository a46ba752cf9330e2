/*
 * Error that carries the workshop product involved in a workshop booking failure. Equality and
 * hash depend only on that product and ignore the wrapped exception.
 */
package com.belbetec.belbetec.data.datasources.api.error;

import com.belbetec.belbetec.domain.entities.WorkshopProduct;

public class WorkshopBookingWrongProductForVehicleApiDataSourceError extends ApiDataSourceError {

    private WorkshopProduct workshopProduct;

    public WorkshopBookingWrongProductForVehicleApiDataSourceError(Exception exception, WorkshopProduct workshopProduct) {
        super(exception);
        this.workshopProduct = workshopProduct;
    }

    public WorkshopProduct getWorkshopProduct() {
        return workshopProduct;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so subclasses can compare equal, and a null argument returns false here
        // because instanceof is false for null.
        if (!(o instanceof WorkshopBookingWrongProductForVehicleApiDataSourceError))
            return false;

        WorkshopBookingWrongProductForVehicleApiDataSourceError that = (WorkshopBookingWrongProductForVehicleApiDataSourceError) o;

        // Null-safe: two null products are equal; otherwise the result depends on the product's
        // own equals.
        return workshopProduct != null ? workshopProduct.equals(that.workshopProduct) : that.workshopProduct == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null product, which keeps the hash consistent with equals.
        return workshopProduct != null ? workshopProduct.hashCode() : 0;
    }
}
