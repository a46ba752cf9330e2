package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import java.util.ArrayList;
import java.util.List;

/**
 * Price breakdown of a SER ticket. A breakdown of a single line would only repeat the total, so
 * it is shown from two lines up; one with sub-lines is shown open.
 */
public class SerTicketPriceDetailViewModel {

    private final List<SerTicketPriceDetailItemViewModel> priceDetailItems;

    public SerTicketPriceDetailViewModel(List<SerTicketPriceDetailItemViewModel> priceDetailItems) {
        this.priceDetailItems = priceDetailItems == null ? new ArrayList<>() : priceDetailItems;
    }

    public boolean showPriceDetail() {
        return priceDetailItems.size() > 1;
    }

    public boolean showPriceDetailExpanded() {
        for (SerTicketPriceDetailItemViewModel item : priceDetailItems) {
            if (item.isSecondLevel()) {
                return true;
            }
        }
        return false;
    }

    public List<SerTicketPriceDetailItemViewModel> getPriceDetailItems() {
        return priceDetailItems;
    }
}
