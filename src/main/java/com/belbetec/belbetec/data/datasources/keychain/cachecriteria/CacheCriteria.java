package com.belbetec.belbetec.data.datasources.keychain.cachecriteria;

/**
 * Decides whether a value stored in the key chain may still be served.
 */
public interface CacheCriteria {

    /**
     * @param value         the stored value, possibly null
     * @param savedAtMillis when the value was stored, in epoch milliseconds
     * @param nowMillis     the current time, in epoch milliseconds
     */
    boolean isSatisfied(Object value, long savedAtMillis, long nowMillis);
}
