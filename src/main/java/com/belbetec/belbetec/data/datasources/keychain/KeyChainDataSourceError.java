package com.belbetec.belbetec.data.datasources.keychain;

/**
 * Raised when the key chain has no value for a key, the stored value does not meet the cache
 * criteria, or the value cannot be read or written.
 */
public class KeyChainDataSourceError extends Exception {

    public KeyChainDataSourceError(String message) {
        super(message);
    }

    public KeyChainDataSourceError(Exception cause) {
        super(cause);
    }
}
