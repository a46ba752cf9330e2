/*
 * Null-safe checks used by several entity validators.
 */
package com.belbetec.belbetec.repository.validablemodels;

import com.belbetec.belbetec.domain.entities.Money;

/**
 * Checks shared by the entity validators.
 */
final class ValidationChecks {

    private ValidationChecks() {
    }

    static boolean hasText(String value) {
        // Whitespace-only strings such as "  " count as empty.
        return value != null && !value.trim().isEmpty();
    }

    static boolean isValidMoney(Money money) {
        // Money needs both an amount and a non-blank currency.
        return money != null && money.getAmount() != null && hasText(money.getCurrency());
    }
}
