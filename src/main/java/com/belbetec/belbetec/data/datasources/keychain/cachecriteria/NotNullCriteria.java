package com.belbetec.belbetec.data.datasources.keychain.cachecriteria;

/**
 * Accepts any stored non-null value, however old it is.
 */
public class NotNullCriteria implements CacheCriteria {

    @Override
    public boolean isSatisfied(Object value, long savedAtMillis, long nowMillis) {
        return value != null;
    }
}
