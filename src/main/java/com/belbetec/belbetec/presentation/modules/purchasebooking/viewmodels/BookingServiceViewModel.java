package com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.BookingService;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

/**
 * An additional service of a booking (transfer, valet, car wash...): name, description and price,
 * "free" when it costs nothing.
 */
public class BookingServiceViewModel {

    private final Long transferValetServiceId;
    private final BookingService bookingService;
    private final CurrencyCollaborator currencyCollaborator;
    private final Context context;

    /**
     * @param transferValetServiceId id of the parking's valet transfer service; null when it has none
     */
    public BookingServiceViewModel(Long transferValetServiceId, BookingService bookingService,
                                   CurrencyCollaborator currencyCollaborator, Context context) {
        this.transferValetServiceId = transferValetServiceId;
        this.bookingService = bookingService;
        this.currencyCollaborator = currencyCollaborator;
        this.context = context;
    }

    public String getServiceName() {
        return bookingService.getName();
    }

    public String getServiceDescription() {
        return bookingService.getDescription();
    }

    public String getServicePriceFormattedWithCurrencyAndSymbol() {
        if (bookingService.getPriceMoney() == null || bookingService.getPriceMoney().getAmount() == null
                || bookingService.getPriceMoney().getAmount() == 0) {
            return context.getString(R.string.booking_service_free);
        }
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(bookingService.getPriceMoney());
    }

    /**
     * A valet takes the car from the terminal instead of the user driving to the parking.
     */
    public boolean isTransferValetService() {
        return transferValetServiceId != null && transferValetServiceId.equals(bookingService.getIdd());
    }
}
