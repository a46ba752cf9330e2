/*
 * Carries a MutuaEstimate together with the wrapped exception, and a caller that catches this
 * error reads it back through the getter. Equality and hashing depend only on that estimate and
 * never on the exception.
 */
package com.belbetec.belbetec.repository.errors;

import com.belbetec.belbetec.domain.entities.MutuaEstimate;

public class MutuaEstimateDuplicateRepositoryError extends RepositoryError {

    private MutuaEstimate mutuaEstimate;

    public MutuaEstimateDuplicateRepositoryError(Exception exception, MutuaEstimate mutuaEstimate) {
        super(exception);

        this.mutuaEstimate = mutuaEstimate;
    }

    public MutuaEstimate getMutuaEstimate() {
        return mutuaEstimate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses instanceof rather than a class match, so a subclass instance holding an equal
        // estimate also compares equal. A null estimate matches only another null estimate.
        if (!(obj instanceof MutuaEstimateDuplicateRepositoryError)) return false;

        MutuaEstimateDuplicateRepositoryError that = (MutuaEstimateDuplicateRepositoryError) obj;

        return mutuaEstimate != null ? mutuaEstimate.equals(that.mutuaEstimate) : that.mutuaEstimate == null;
    }

    @Override
    public int hashCode() {
        return mutuaEstimate != null ? mutuaEstimate.hashCode() : 0;
    }
}
