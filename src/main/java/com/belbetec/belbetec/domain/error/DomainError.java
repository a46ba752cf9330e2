package com.belbetec.belbetec.domain.error;

/**
 * Checked failure reported by the domain layer to presenters. ErrorTranslator turns it into the
 * text shown to the user.
 */
public class DomainError extends Exception {

    public DomainError(Exception exception) {
        super(exception);
    }

    public DomainError(String message) {
        super(message);
    }
}
