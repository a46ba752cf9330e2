/*
 * Exposes only the name of the booked WorkshopProduct, read from the product each time it is asked
 * for.
 */
package com.belbetec.belbetec.presentation.modules.workshops.viewmodels;

import com.belbetec.belbetec.domain.entities.WorkshopProduct;

/**
 * The workshop service booked.
 */
public class WorkshopProductInfoViewModel {

    private final WorkshopProduct workshopProduct;

    public WorkshopProductInfoViewModel(WorkshopProduct workshopProduct) {
        this.workshopProduct = workshopProduct;
    }

    public String getProductName() {
        return workshopProduct.getName();
    }
}
