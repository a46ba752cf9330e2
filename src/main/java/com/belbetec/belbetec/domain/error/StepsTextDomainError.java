package com.belbetec.belbetec.domain.error;

/**
 * An error whose text comes ready to show (already worded for the user), returned by getMessage.
 */
public class StepsTextDomainError extends DomainError {

    public StepsTextDomainError(String message) {
        super(message);
    }
}
