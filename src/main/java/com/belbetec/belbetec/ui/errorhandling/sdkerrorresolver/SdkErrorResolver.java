package com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver;

import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Offers the user the way out of device-state errors (Bluetooth off, permissions missing,
 * location or NFC disabled).
 */
public interface SdkErrorResolver {

    /**
     * @return true when the error was one of the device-state errors and its fix is under way
     */
    boolean tryToResolveDomainError(DomainError domainError);

    void tryToEnableLocationService();
}
