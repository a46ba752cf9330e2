package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

/**
 * A promotional code applied to a search or a booking: its title and conditions.
 */
public class PromoCodeViewModel {

    private final String title;
    private final String description;

    public PromoCodeViewModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Never null.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }
}
