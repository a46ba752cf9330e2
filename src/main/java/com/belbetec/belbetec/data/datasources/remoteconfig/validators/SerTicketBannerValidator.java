/*
 * Accepts any non-null banner with a non-blank image URL.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.validators;

import com.belbetec.belbetec.domain.entities.remoteconfig.SerTicketBanner;
import com.belbetec.belbetec.repository.validablemodels.EntityValidator;

import javax.inject.Inject;

/**
 * A ticket banner needs an image; its action URL is optional.
 */
public class SerTicketBannerValidator implements EntityValidator<SerTicketBanner> {

    @Inject
    public SerTicketBannerValidator() {
    }

    @Override
    public boolean isValid(SerTicketBanner entity) {
        // The action URL is not checked, so a banner with none still passes; an image of only
        // spaces fails.
        return entity != null && RemoteConfigChecks.hasText(entity.getImageUrl());
    }
}
