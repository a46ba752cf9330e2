package com.belbetec.belbetec.presentation.modules.park.viewmodels;

/**
 * One line of the price breakdown of a SER ticket. Second-level lines break down the line above
 * them.
 */
public class SerTicketPriceDetailItemViewModel {

    private final String title;
    private final String subtitle;
    private final String amount;
    private final boolean secondLevel;

    public SerTicketPriceDetailItemViewModel(String title, String subtitle, String amount, boolean secondLevel) {
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.secondLevel = secondLevel;
    }

    public String getTitle() {
        return title;
    }

    public boolean showSubtitle() {
        return subtitle != null && !subtitle.trim().isEmpty();
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isSecondLevel() {
        return secondLevel;
    }
}
