package com.belbetec.belbetec.presentation.modules.workshops.viewmodels;

import com.belbetec.belbetec.domain.entities.WorkshopProduct;

/**
 * One workshop service to choose: icon, name and an optional short description.
 */
public class WorkshopProductViewModel {

    private final WorkshopProduct workshopProduct;
    private final String shortDescription;
    private final int icon;

    /**
     * @param icon drawable resource of the service
     */
    public WorkshopProductViewModel(WorkshopProduct workshopProduct, String shortDescription, int icon) {
        this.workshopProduct = workshopProduct;
        this.shortDescription = shortDescription;
        this.icon = icon;
    }

    public String getName() {
        return workshopProduct.getName();
    }

    public boolean showSortDescription() {
        return shortDescription != null && !shortDescription.trim().isEmpty();
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public int getIcon() {
        return icon;
    }
}
