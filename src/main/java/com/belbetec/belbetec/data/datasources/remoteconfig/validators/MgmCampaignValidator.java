/*
 * Accepts a campaign only with a non-blank title and description; image and terms URL are not
 * checked.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.validators;

import com.belbetec.belbetec.domain.entities.remoteconfig.MgmCampaign;
import com.belbetec.belbetec.repository.validablemodels.EntityValidator;

import javax.inject.Inject;

/**
 * A member-get-member campaign needs a title and a description.
 */
public class MgmCampaignValidator implements EntityValidator<MgmCampaign> {

    @Inject
    public MgmCampaignValidator() {
    }

    @Override
    public boolean isValid(MgmCampaign entity) {
        // hasText trims first, so a title of only spaces fails.
        return entity != null
                && RemoteConfigChecks.hasText(entity.getTitle())
                && RemoteConfigChecks.hasText(entity.getDescription());
    }
}
