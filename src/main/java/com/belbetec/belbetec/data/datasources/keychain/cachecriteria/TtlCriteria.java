package com.belbetec.belbetec.data.datasources.keychain.cachecriteria;

/**
 * Accepts a stored non-null value only while it is younger than the time to live.
 */
public class TtlCriteria implements CacheCriteria {

    private final long ttlMillis;

    public TtlCriteria(Long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }

    @Override
    public boolean isSatisfied(Object value, long savedAtMillis, long nowMillis) {
        return value != null && nowMillis - savedAtMillis < ttlMillis;
    }
}
