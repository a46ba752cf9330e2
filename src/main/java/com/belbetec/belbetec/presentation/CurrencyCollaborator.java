package com.belbetec.belbetec.presentation;

import com.belbetec.belbetec.domain.entities.Money;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Formats Money for display with the device's separators, e.g. "1.234,50 €" in Spanish. The
 * amount is kept in minor units, so it is divided by 10^decimals first.
 */
public class CurrencyCollaborator {

    @Inject
    public CurrencyCollaborator() {
    }

    /**
     * Amount with all the currency's decimals and its symbol: "3,00 €".
     */
    public String getMoneyAmountFormattedWithSymbol(Money money) {
        return format(money, false) + " " + getSymbol(money);
    }

    /**
     * Amount with its symbol, without decimals when they are zero: "3 €", "3,50 €".
     */
    public String getMoneyAmountFormattedWithSymbolMinDecimals(Money money) {
        return format(money, true) + " " + getSymbol(money);
    }

    /**
     * Amount without symbol, without decimals when they are zero: "3", "3,50".
     */
    public String getMoneyAmountFormattedMinDecimals(Money money) {
        return format(money, true);
    }

    private String format(Money money, boolean minDecimals) {
        if (money == null || money.getAmount() == null) {
            return "";
        }
        int decimals = Math.max(money.getDecimals(), 0);
        BigDecimal value = BigDecimal.valueOf(money.getAmount()).movePointLeft(decimals);
        boolean whole = value.stripTrailingZeros().scale() <= 0;
        int shownDecimals = minDecimals && whole ? 0 : decimals;

        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.getDefault()));
        decimalFormat.setGroupingUsed(true);
        decimalFormat.setMinimumFractionDigits(shownDecimals);
        decimalFormat.setMaximumFractionDigits(shownDecimals);
        return decimalFormat.format(value);
    }

    private String getSymbol(Money money) {
        if (money == null || money.getCurrency() == null) {
            return "";
        }
        try {
            return Currency.getInstance(money.getCurrency()).getSymbol(Locale.getDefault());
        } catch (IllegalArgumentException notAnIsoCode) {
            return money.getCurrency();
        }
    }
}
