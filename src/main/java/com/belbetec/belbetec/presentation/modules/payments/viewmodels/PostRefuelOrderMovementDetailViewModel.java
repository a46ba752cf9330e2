/*
 * Display values for a refuel order movement: the formatted amount, date and date title, a type
 * description, the station name, per-item view models and a total price, plus flags for negative
 * coloring and a refund button. The constructor stores everything as passed, and the getters hand
 * it back.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.PostRefuelOrderItemViewModel;
import java.util.List;

/**
 * View data for the detail of one wallet movement, already formatted for display.
 */
public class PostRefuelOrderMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    /**
     * The date's label is supplied as well, so the caller decides what the shown date stands for.
     */
    private final String movementDateTitle;
    private final String movementTypeDescription;
    private final String petrolStationName;
    /**
     * The list reference is stored as given, not copied, so changes made to it by the caller or
     * through getItems appear here.
     */
    private final List<PostRefuelOrderItemViewModel> items;
    /**
     * The total is a separate string; it is not summed from the items here.
     */
    private final String totalPrice;
    private final boolean showMovementInNegativeColor;
    /**
     * Whether a refund action is offered; decided by the caller.
     */
    private final boolean showRefundButton;

    public PostRefuelOrderMovementDetailViewModel(String movementAmount, String movementDate, String movementDateTitle, String movementTypeDescription, String petrolStationName, List<PostRefuelOrderItemViewModel> items, String totalPrice, boolean showMovementInNegativeColor, boolean showRefundButton) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.movementDateTitle = movementDateTitle;
        this.movementTypeDescription = movementTypeDescription;
        this.petrolStationName = petrolStationName;
        this.items = items;
        this.totalPrice = totalPrice;
        this.showMovementInNegativeColor = showMovementInNegativeColor;
        this.showRefundButton = showRefundButton;
    }

    public String getMovementAmount() {
        return movementAmount;
    }

    public String getMovementDate() {
        return movementDate;
    }

    public String getMovementDateTitle() {
        return movementDateTitle;
    }

    public String getMovementTypeDescription() {
        return movementTypeDescription;
    }

    public String getPetrolStationName() {
        return petrolStationName;
    }

    public List<PostRefuelOrderItemViewModel> getItems() {
        return items;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public boolean showMovementInNegativeColor() {
        return showMovementInNegativeColor;
    }

    public boolean showRefundButton() {
        return showRefundButton;
    }
}
