package com.belbetec.belbetec.data.datasources.remoteconfig.validators;

import com.belbetec.belbetec.domain.entities.remoteconfig.PromoPlacesBanner;
import com.belbetec.belbetec.repository.validablemodels.EntityValidator;

import javax.inject.Inject;

/**
 * A promo places banner needs an image, a title and a click action with a URL.
 */
public class PromoPlacesBannerValidator implements EntityValidator<PromoPlacesBanner> {

    @Inject
    public PromoPlacesBannerValidator() {
    }

    @Override
    public boolean isValid(PromoPlacesBanner entity) {
        return entity != null
                && RemoteConfigChecks.hasText(entity.getImageUrl())
                && RemoteConfigChecks.hasText(entity.getTitle())
                && RemoteConfigChecks.isValidClickAction(entity.getClickAction());
    }
}
