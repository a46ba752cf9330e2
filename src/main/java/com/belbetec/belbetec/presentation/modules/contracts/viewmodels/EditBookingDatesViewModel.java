/*
 * Presents a change to a booking's dates. It formats the booking's current dates and the proposed
 * new ones, and derives the price texts and wallet recharge advice from the total price in the
 * availability result. The sign of that total drives most choices: positive means an extra
 * payment, negative a refund and zero no change. New dates are placed in the parking's time zone
 * before formatting. The wallet checks compare the balance with the total to decide whether
 * recharge advice appears and which form it takes.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.BookingAvailabilityForUpdateDates;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

public class EditBookingDatesViewModel {

    /**
     * Minimum recharge used only for the advice text and its comparison. It is compared only when
     * the total has the same currency.
     */
    private static final Money MIN_EUR_RECHARGE_AMOUNT = Money.createWithEuro(500L);
    private final DateFormatColaborator dateFormatColaborator;
    private final CurrencyCollaborator currencyCollaborator;
    private Context context;
    /**
     * Supplies the proposed start and end dates and the total, actual and previous prices shown on
     * this screen.
     */
    private BookingAvailabilityForUpdateDates bookingAvailabilityForUpdateDates;
    private Booking booking;
    private boolean hasMultipleWallets;

    public EditBookingDatesViewModel(Context context,
                                     DateFormatColaborator dateFormatColaborator,
                                     CurrencyCollaborator currencyCollaborator,
                                     BookingAvailabilityForUpdateDates bookingAvailabilityForUpdateDates,
                                     Booking booking,
                                     boolean hasMultipleWallets) {
        this.context = context;
        this.bookingAvailabilityForUpdateDates = bookingAvailabilityForUpdateDates;
        this.dateFormatColaborator = dateFormatColaborator;
        this.currencyCollaborator = currencyCollaborator;
        this.booking = booking;
        this.hasMultipleWallets = hasMultipleWallets;
    }

    public String getStartDateString() {
        return dateFormatColaborator.formatLongAbbreviated(booking.getStartDate());
    }

    public String getStartTimeString() {
        return dateFormatColaborator.formatTime(booking.getStartDate());
    }

    public String getEndDateString() {
        return dateFormatColaborator.formatLongAbbreviated(booking.getEndDate());
    }

    public String getEndTimeString() {
        return dateFormatColaborator.formatTime(booking.getEndDate());
    }

    public String getNewStartDateString() {
        // The new raw date is wrapped with the parking's time zone, so date and time are formatted
        // in that zone.
        return dateFormatColaborator.formatLongAbbreviated(new ZonedDateTime(bookingAvailabilityForUpdateDates.getStartDate(),
                                                                             this.booking.getParking().getTimeZone()));
    }

    public String getNewStartTimeString() {
        return dateFormatColaborator.formatTime(new ZonedDateTime(bookingAvailabilityForUpdateDates.getStartDate(),
                                                                  this.booking.getParking().getTimeZone()));
    }

    public String getNewEndDateString() {
        return dateFormatColaborator.formatLongAbbreviated(new ZonedDateTime(bookingAvailabilityForUpdateDates.getEndDate(),
                                                                             this.booking.getParking().getTimeZone()));
    }

    public String getNewEndTimeString() {
        return dateFormatColaborator.formatTime(new ZonedDateTime(bookingAvailabilityForUpdateDates.getEndDate(),
                                                                  this.booking.getParking().getTimeZone()));
    }

    public int getTotalPriceTitle() {
        // A zero total counts as a payment, so an unchanged price still gets the total-to-pay
        // title.
        return bookingAvailabilityForUpdateDates.getTotalPriceMoney().getAmount() >= 0 ?
                R.string.total_to_pay : R.string.repayment;
    }

    public String getTotalPrice() {
        String moneyAmountFormattedWithSymbol = currencyCollaborator.getMoneyAmountFormattedWithSymbol(bookingAvailabilityForUpdateDates.getTotalPriceMoney());
        // For a refund, every minus character is removed from the formatted text, so the amount
        // shows unsigned under the repayment title.
        return bookingAvailabilityForUpdateDates.getTotalPriceMoney().getAmount() < 0 ? moneyAmountFormattedWithSymbol.replace("-", "") : moneyAmountFormattedWithSymbol;
    }

    public String getActualTotalPrice() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(bookingAvailabilityForUpdateDates.getActualPriceMoney());
    }

    public String getPreviousTotalPrice() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(bookingAvailabilityForUpdateDates.getPreviousPriceMoney());
    }

    public boolean isTotalPriceChanged() {
        return bookingAvailabilityForUpdateDates.getTotalPriceMoney().getAmount() != 0;
    }

    public boolean isRefund() {
        return bookingAvailabilityForUpdateDates.getTotalPriceMoney().getAmount() < 0;
    }

    public boolean showNewPaymentInfo() {
        // Payment info appears only for a positive total; a zero total or a refund hides it.
        return isTotalPriceChanged() && !isRefund();
    }

    public boolean showWalletAmount() {
        // The wallet balance is shown only when the logged user administers the wallet.
        return booking.getWallet().isLoggedUserAdmin();
    }

    public String getWalletAmountInfo() {
        if (showWalletAmount()) {
            String moneyAmountFormatted = currencyCollaborator.getMoneyAmountFormattedWithSymbol(booking.getWallet().getMoneyAmount());
            return context.getString(R.string.balance_of_wallet_with_amount, moneyAmountFormatted);
        }
        return "";
    }

    public String getNewPaymentInfo() {
        // Returns an empty string when no new payment applies. A non-admin user and a wallet that
        // already covers the total both get the same no-recharge text. Otherwise the
        // minimum-recharge advice wins over the plain advice whenever it applies.
        if (showNewPaymentInfo()) {
            if (!booking.getWallet().isLoggedUserAdmin()) {
                return context.getString(R.string.wallet_auto_recarge_not_needed);
            }
            if (!needToRecharge()) {
                return context.getString(R.string.wallet_auto_recarge_not_needed);
            }
            if (needToShowMinEurRechargeAdvice()) {
                String rechargeAmount = currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(MIN_EUR_RECHARGE_AMOUNT);
                return context.getString(R.string.wallet_auto_recarge_advice_with_min_recharge, rechargeAmount);
            }
            return context.getString(R.string.wallet_auto_recarge_advice);
        }
        return "";
    }

    private boolean needToShowMinEurRechargeAdvice() {
        Money bookingMoney = bookingAvailabilityForUpdateDates.getTotalPriceMoney();
        // Requires a shortfall, the same currency as the minimum, and a shortfall below the
        // minimum. For example, a total of 30 and a balance of 10 give a shortfall of 20, and the
        // minimum text is chosen when the constant compares above 20.
        return needToRecharge() &&
                bookingMoney.hasSameCurrency(MIN_EUR_RECHARGE_AMOUNT) &&
                MIN_EUR_RECHARGE_AMOUNT.compareTo(bookingMoney.substract(booking.getWallet().getMoneyAmount())) > 0;
    }

    private boolean needToRecharge() {
        // True only when the balance is strictly below the total, so an equal balance needs no
        // recharge.
        return booking.getWallet().getMoneyAmount().compareTo(bookingAvailabilityForUpdateDates.getTotalPriceMoney()) < 0;
    }

    public boolean showWalletPaymentDescription() {
        // The wallet-name payment text applies only when the user has several wallets.
        return hasMultipleWallets;
    }

    public String getWalletPaymentDescription() {
        return context.getString(R.string.pay_with_wallet, booking.getWallet().getName());
    }

}
