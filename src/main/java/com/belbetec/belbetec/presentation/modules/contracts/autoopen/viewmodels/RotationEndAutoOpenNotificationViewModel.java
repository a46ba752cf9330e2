/*
 * Gives the end-of-rotation panel: the start and end of the stay, and the paid total formatted
 * with its currency. The title is built from that total.
 */
package com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

/**
 * The gate opened to leave a parking paid by time (rotation): the stay and what was paid. The
 * rotation gives only its total, so no service commission is broken out.
 */
public class RotationEndAutoOpenNotificationViewModel extends AutoOpenNotificationViewModel {

    private final Rotation rotation;
    private final CurrencyCollaborator currencyCollaborator;

    public RotationEndAutoOpenNotificationViewModel(Rotation rotation, Context context,
                                                    DateFormatColaborator dateFormatColaborator,
                                                    VehicleViewCollaborator vehicleViewCollaborator,
                                                    CurrencyCollaborator currencyCollaborator) {
        super(rotation, context, dateFormatColaborator, vehicleViewCollaborator);
        this.rotation = rotation;
        this.currencyCollaborator = currencyCollaborator;
    }

    public String getTitle() {
        // Unlike the other models, the title names the amount paid rather than the parking: the
        // formatted total is inserted into the string resource.
        return context.getString(R.string.auto_open_paid_for_parking, getTotalAmount());
    }

    public String getRotationStartTime() {
        // Start and end are each split into a clock time and an abbreviated day by the base
        // helpers.
        return time(rotation.getStartDate());
    }

    public String getRotationStartDate() {
        return day(rotation.getStartDate());
    }

    public String getRotationEndTime() {
        return time(rotation.getEndDate());
    }

    public String getRotationEndDate() {
        return day(rotation.getEndDate());
    }

    public String getTotalAmount() {
        // Formats the total with its currency symbol through CurrencyCollaborator. getTitle and
        // getBaseAmount both reuse this result.
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(rotation.getTotalAmount());
    }

    public boolean hasCommission() {
        // Always false, so the view shows only the total. To match, the base amount equals the
        // total and the commission amount is empty.
        return false;
    }

    public String getBaseAmount() {
        return getTotalAmount();
    }

    public String getCommissionAmount() {
        return "";
    }
}
