package com.belbetec.belbetec.data.datasources.remoteconfig.validators.homev2;

import com.belbetec.belbetec.data.datasources.remoteconfig.validators.RemoteConfigChecks;
import com.belbetec.belbetec.domain.entities.remoteconfig.homev2.BannerSliderHomeConfig;
import com.belbetec.belbetec.domain.entities.remoteconfig.homev2.BannerSliderHomeItem;
import com.belbetec.belbetec.repository.validablemodels.EntityValidator;

import javax.inject.Inject;

/**
 * The home slider needs at least one slide, and every slide needs an image and, when it has a
 * click action, a URL for it.
 */
public class BannerSliderHomeConfigValidator implements EntityValidator<BannerSliderHomeConfig> {

    @Inject
    public BannerSliderHomeConfigValidator() {
    }

    @Override
    public boolean isValid(BannerSliderHomeConfig entity) {
        if (entity == null || entity.getItems() == null || entity.getItems().isEmpty()) {
            return false;
        }
        for (BannerSliderHomeItem item : entity.getItems()) {
            if (item == null || !RemoteConfigChecks.hasText(item.getImage())) {
                return false;
            }
            if (item.getClickAction() != null && !RemoteConfigChecks.isValidClickAction(item.getClickAction())) {
                return false;
            }
        }
        return true;
    }
}
