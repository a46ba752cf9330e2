/*
 * Describes one row of the workshop search list and formats its price and distance through the two
 * collaborators it is given. The name and address are read from the Workshop each time they are
 * asked for. The logo, timetable and selection state are fixed when the row is built.
 */
package com.belbetec.belbetec.presentation.modules.workshops.viewmodels;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Workshop;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ConvertDimensionToStringColaborator;

/**
 * One workshop of the search results: the logo of the network it belongs to, name, address,
 * price of the searched service, opening hours and distance.
 */
public class WorkshopCellViewModel {

    private final Workshop workshop;
    /**
     * The value is passed straight to the view and never checked here.
     */
    private final int providerImage;
    private final Money price;
    private final String timetable;
    /**
     * The value is boxed so that it can be null; it reaches the distance collaborator as it is.
     */
    private final Float distance;
    private final boolean selected;
    private final CurrencyCollaborator currencyCollaborator;
    private final ConvertDimensionToStringColaborator convertDimensionToStringColaborator;

    /**
     * @param providerImage drawable resource of the workshop network's logo
     * @param distance      in metres; null when unknown
     */
    public WorkshopCellViewModel(Workshop workshop, int providerImage, Money price, String timetable,
                                 Float distance, boolean selected, CurrencyCollaborator currencyCollaborator,
                                 ConvertDimensionToStringColaborator convertDimensionToStringColaborator) {
        this.workshop = workshop;
        this.providerImage = providerImage;
        this.price = price;
        this.timetable = timetable;
        this.distance = distance;
        this.selected = selected;
        this.currencyCollaborator = currencyCollaborator;
        this.convertDimensionToStringColaborator = convertDimensionToStringColaborator;
    }

    public int getProviderImage() {
        return providerImage;
    }

    public String getName() {
        return workshop.getName();
    }

    public String getAddress() {
        return workshop.getAddress();
    }

    public String getPrice() {
        // The price goes through the same currency formatter the booking screens use, so amounts
        // look alike across the workshop flow.
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(price);
    }

    public String getTimetable() {
        return timetable;
    }

    public String getDistance() {
        // The method name of the collaborator is spelled as it stands there; the text it builds
        // from metres is decided by that collaborator.
        return convertDimensionToStringColaborator.convertDistanteToString(distance);
    }

    /**
     * The field is final, so showing a different selection means building new row view models.
     */
    public boolean isSelected() {
        return selected;
    }
}
