/*
 * Carries the URL where an update can be obtained, alongside the wrapped exception. Equality needs
 * the exact same runtime class and compares only urlToUpdate, so two errors with equal URLs but
 * different exceptions are equal. A null URL matches only another null one.
 */
package com.belbetec.belbetec.domain.error;

public class UpdateRequiredDomainError extends DomainError {

  String urlToUpdate;

  public UpdateRequiredDomainError(Exception exception, String urlToUpdate) {
    super(exception);
    this.urlToUpdate = urlToUpdate;
  }

  public String getUrlToUpdate() {
    return urlToUpdate;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    UpdateRequiredDomainError that = (UpdateRequiredDomainError) o;

    return urlToUpdate != null ? urlToUpdate.equals(that.urlToUpdate) : that.urlToUpdate == null;
  }

  @Override
  public int hashCode() {
    return urlToUpdate != null ? urlToUpdate.hashCode() : 0;
  }
}
