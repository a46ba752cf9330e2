/*
 * Attaches a deposit reference string to the wrapped exception so the catcher can tell which
 * deposit is meant. Two instances are equal exactly when their references are equal or both null,
 * whatever exception each one wraps.
 */
package com.belbetec.belbetec.repository.errors;

public class PendingDepositRepositoryError extends RepositoryError {

    private String depositReference;

    public PendingDepositRepositoryError(Exception exception, String depositReference) {
        super(exception);

        this.depositReference = depositReference;
    }

    public String getDepositReference() {
        return depositReference;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Demands an exact class match, so subclasses never compare equal to this type.
        if (obj == null || getClass() != obj.getClass()) return false;

        PendingDepositRepositoryError that = (PendingDepositRepositoryError) obj;

        return depositReference != null ? depositReference.equals(that.depositReference)
                : that.depositReference == null;
    }

    @Override
    public int hashCode() {
        return depositReference != null ? depositReference.hashCode() : 0;
    }
}
