/*
 * Holds what a caller has already worked out for one booking product: its price, whether it is
 * available, whether it is the default, whether it is selected, and the release texts. Name and
 * description are read from the product on each call. The price is formatted with its currency
 * symbol only when asked for. No field changes after construction.
 */
package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import com.belbetec.belbetec.domain.entities.BookingProduct;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

import java.util.List;

/**
 * One booking product of a parking for the dates searched: its price when available, or the
 * releases (how far ahead it can be booked) that would make it available.
 */
public class BookingProductAvailabilityViewModel {

    /**
     * Source of the name and description; it must be non-null, because both getters dereference
     * it.
     */
    private final BookingProduct bookingProduct;
    /**
     * Kept as Money so it is formatted on each getPrice call, through the given
     * CurrencyCollaborator.
     */
    private final Money price;
    private final boolean available;
    private final boolean defaultProduct;
    /**
     * Ready-made texts, one per release; the getter returns this same list, so the caller's
     * changes to it stay visible.
     */
    private final List<String> bookingReleaseList;
    private final boolean selected;
    private final CurrencyCollaborator currencyCollaborator;

    public BookingProductAvailabilityViewModel(BookingProduct bookingProduct, Money price, boolean available,
                                               boolean defaultProduct, List<String> bookingReleaseList,
                                               boolean selected, CurrencyCollaborator currencyCollaborator) {
        this.bookingProduct = bookingProduct;
        this.price = price;
        this.available = available;
        this.defaultProduct = defaultProduct;
        this.bookingReleaseList = bookingReleaseList;
        this.selected = selected;
        this.currencyCollaborator = currencyCollaborator;
    }

    public String getProductName() {
        return bookingProduct.getName();
    }

    public String getProductDescription() {
        return bookingProduct.getDescription();
    }

    public boolean isAvailable() {
        return available;
    }

    public String getPrice() {
        // Formats on every call rather than at construction, so no formatted copy is kept.
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(price);
    }

    public boolean isDefaultProduct() {
        return defaultProduct;
    }

    public List<String> getBookingReleaseList() {
        return bookingReleaseList;
    }

    public boolean isSelected() {
        return selected;
    }
}
