package com.belbetec.belbetec.ui.errorhandling.errortranslator;

import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Gives the text shown to the user for a domain error.
 */
public interface ErrorTranslator {

    String getMessageFromError(DomainError domainError);
}
