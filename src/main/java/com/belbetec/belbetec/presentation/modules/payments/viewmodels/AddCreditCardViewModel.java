/*
 * Reduces the typed number to digits once, in the constructor; formatting and brand detection both
 * read that reduced string. Formatting picks its grouping from the detected brand. The brand list
 * and the icon lookup expose the supported brands and reuse CreditCardViewModel's icon mapping.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

import com.belbetec.belbetec.domain.entities.CreditCard;

import java.util.Arrays;
import java.util.List;

/**
 * The card number being typed: grouped for display and its brand guessed from the leading digits
 * (issuer ranges).
 */
public class AddCreditCardViewModel {

    private static final List<CreditCard.Brand> AVAILABLE_BRANDS = Arrays.asList(
            CreditCard.Brand.VISA, CreditCard.Brand.MASTERCARD, CreditCard.Brand.AMEX,
            CreditCard.Brand.DINERS, CreditCard.Brand.DISCOVER, CreditCard.Brand.JCB);

    private final String cardNumber;

    public AddCreditCardViewModel(String cardNumber) {
        // Null becomes empty, and spaces, dashes and other non-digits are removed, e.g. "4111-1111
        // 11" becomes "4111111111".
        this.cardNumber = cardNumber == null ? "" : cardNumber.replaceAll("[^0-9]", "");
    }

    public Iterable<CreditCard.Brand> getAvaibleBrands() {
        return AVAILABLE_BRANDS;
    }

    public int getIconForBrand(CreditCard.Brand brand) {
        return CreditCardViewModel.getIconForBrand(brand);
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Digits in groups of four (Amex: 4-6-5).
     */
    public String getCardNumberFormated() {
        // The non-Amex pattern 4-4-4-4-3 covers up to 19 digits; the Amex pattern covers 15.
        int[] groups = getCardBrand() == CreditCard.Brand.AMEX ? new int[]{4, 6, 5} : new int[]{4, 4, 4, 4, 3};
        StringBuilder formatted = new StringBuilder();
        int start = 0;
        for (int group : groups) {
            // Stops at the end of the input, so a partial number gives only the groups typed so
            // far, e.g. "411111" gives "4111 11".
            if (start >= cardNumber.length()) {
                break;
            }
            int end = Math.min(start + group, cardNumber.length());
            // Spaces go only between groups, never at the start or end.
            if (formatted.length() > 0) {
                formatted.append(' ');
            }
            formatted.append(cardNumber, start, end);
            start = end;
        }
        return formatted.toString();
    }

    /**
     * Checks run in order and the first match wins; empty input matches none and returns UNKNOWN.
     */
    public CreditCard.Brand getCardBrand() {
        if (cardNumber.startsWith("4")) {
            return CreditCard.Brand.VISA;
        }
        // Mastercard prefixes are 51 to 55 or 22 to 27.
        if (cardNumber.matches("^(5[1-5]|2[2-7]).*")) {
            return CreditCard.Brand.MASTERCARD;
        }
        if (cardNumber.matches("^3[47].*")) {
            return CreditCard.Brand.AMEX;
        }
        // Diners prefixes are 300 to 305, 36 or 38.
        if (cardNumber.matches("^3(0[0-5]|[68]).*")) {
            return CreditCard.Brand.DINERS;
        }
        if (cardNumber.matches("^(6011|65|64[4-9]).*")) {
            return CreditCard.Brand.DISCOVER;
        }
        if (cardNumber.matches("^35.*")) {
            return CreditCard.Brand.JCB;
        }
        return CreditCard.Brand.UNKNOWN;
    }
}
