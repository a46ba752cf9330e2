/*
 * Wraps an exception together with an update URL string exposed through the getter. Equality and
 * hashing depend only on that string.
 */
package com.belbetec.belbetec.repository.errors;

public class UpdateRequiredRepositoryError extends RepositoryError {

    /**
     * Package-private rather than private, so other classes in this package can read or reassign
     * it directly without going through the constructor.
     */
    String urlToUpdate;

    public UpdateRequiredRepositoryError(Exception exception, String urlToUpdate) {
        super(exception);

        this.urlToUpdate = urlToUpdate;
    }

    public String getUrlToUpdate() {
        return urlToUpdate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        UpdateRequiredRepositoryError that = (UpdateRequiredRepositoryError) obj;

        return urlToUpdate != null ? urlToUpdate.equals(that.urlToUpdate) : that.urlToUpdate == null;
    }

    @Override
    public int hashCode() {
        return urlToUpdate != null ? urlToUpdate.hashCode() : 0;
    }
}
