package com.belbetec.belbetec.repository.validablemodels;

/**
 * Checks that an entity coming from a data source has what the app needs to use it.
 */
public interface EntityValidator<T> {

    boolean isValid(T entity);
}
