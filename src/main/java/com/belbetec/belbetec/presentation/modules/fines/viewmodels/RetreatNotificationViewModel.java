package com.belbetec.belbetec.presentation.modules.fines.viewmodels;

/**
 * A notice that the vehicle was towed away: its plate, where it was taken, and the notice title
 * and text.
 */
public class RetreatNotificationViewModel {

    private final String numberPlate;
    private final String newLocationDescription;
    private final String title;
    private final String description;

    public RetreatNotificationViewModel(String numberPlate, String newLocationDescription, String title,
                                        String description) {
        this.numberPlate = numberPlate;
        this.newLocationDescription = newLocationDescription;
        this.title = title;
        this.description = description;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public String getNewLocationDescription() {
        return newLocationDescription;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
