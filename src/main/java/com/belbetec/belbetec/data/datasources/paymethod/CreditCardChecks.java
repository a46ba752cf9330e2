package com.belbetec.belbetec.data.datasources.paymethod;

import java.util.Calendar;

/**
 * Local checks of a typed card, done before anything is sent to a gateway.
 */
public final class CreditCardChecks {

    private CreditCardChecks() {
    }

    /**
     * Throws the error of the first field that is wrong: number (13 to 19 digits passing the Luhn
     * check), expiry (a real month not in the past) or CVC (3 or 4 digits).
     */
    public static void check(String cardNumber, int expMonth, int expYear, String cvc, Calendar now) throws PayMethodDataSourceError {
        String digits = cardNumber == null ? "" : cardNumber.replaceAll("[ -]", "");
        if (!digits.matches("\\d{13,19}") || !passesLuhn(digits)) {
            throw new PayMethodDataSourceError(PayMethodDataSourceError.Kind.CREDIT_CARD_NUMBER_ERROR);
        }
        int year = expYear < 100 ? 2000 + expYear : expYear;
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        if (expMonth < 1 || expMonth > 12 || year < currentYear || (year == currentYear && expMonth < currentMonth)) {
            throw new PayMethodDataSourceError(PayMethodDataSourceError.Kind.CREDIT_CARD_EXPIRATION_ERROR);
        }
        if (cvc == null || !cvc.matches("\\d{3,4}")) {
            throw new PayMethodDataSourceError(PayMethodDataSourceError.Kind.CREDIT_CARD_CVC_ERROR);
        }
    }

    static boolean passesLuhn(String digits) {
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
