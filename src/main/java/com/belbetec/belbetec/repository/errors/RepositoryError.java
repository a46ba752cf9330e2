package com.belbetec.belbetec.repository.errors;

/**
 * Checked failure of a repository call. Interactors turn it into a DomainError through
 * DomainErrorFactory.
 */
public class RepositoryError extends Exception {

    public RepositoryError(Exception exception) {
        super(exception);
    }

    public RepositoryError(String message) {
        super(message);
    }
}
