package com.belbetec.belbetec.data.datasources.remoteconfig.validators;

import com.belbetec.belbetec.domain.entities.remoteconfig.MenuBanner;
import com.belbetec.belbetec.repository.validablemodels.EntityValidator;

import javax.inject.Inject;

/**
 * A menu banner needs an image, a title and a click action with a URL.
 */
public class MenuBannerValidator implements EntityValidator<MenuBanner> {

    @Inject
    public MenuBannerValidator() {
    }

    @Override
    public boolean isValid(MenuBanner entity) {
        return entity != null
                && RemoteConfigChecks.hasText(entity.getImageUrl())
                && RemoteConfigChecks.hasText(entity.getTitle())
                && RemoteConfigChecks.isValidClickAction(entity.getClickAction());
    }
}
