package com.belbetec.belbetec.data.datasources.api.error;

/**
 * Checked failure of an API call. Subclasses carry the details the API sent back; repositories
 * turn every instance into a RepositoryError through RepositoryErrorFactory.
 */
public class ApiDataSourceError extends Exception {

    public ApiDataSourceError(Exception exception) {
        super(exception);
    }
}
