package com.belbetec.belbetec.domain.error;

/**
 * A bank-ticket deposit is still pending; the reference identifies it to the user.
 */
public class PendingDepositDomainError extends DomainError {

    private String depositReference;

    public PendingDepositDomainError(Exception exception, String depositReference) {
        super(exception);
        this.depositReference = depositReference;
    }

    public String getDepositReference() {
        return depositReference;
    }
}
