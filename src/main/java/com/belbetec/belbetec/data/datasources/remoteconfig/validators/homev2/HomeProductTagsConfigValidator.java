/*
 * Checks a HomeProductTagsConfig read from remote config: a null config or a null tags map fails
 * at once, and then each key and each value of the map must pass RemoteConfigChecks.hasText.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.validators.homev2;

import com.belbetec.belbetec.data.datasources.remoteconfig.validators.RemoteConfigChecks;
import com.belbetec.belbetec.domain.entities.remoteconfig.homev2.HomeProductTagsConfig;
import com.belbetec.belbetec.repository.validablemodels.EntityValidator;

import java.util.Map;

import javax.inject.Inject;

/**
 * Product tags are valid when the map exists and every entry has a product key and a tag text.
 */
public class HomeProductTagsConfigValidator implements EntityValidator<HomeProductTagsConfig> {

    @Inject
    public HomeProductTagsConfigValidator() {
    }

    @Override
    public boolean isValid(HomeProductTagsConfig entity) {
        if (entity == null || entity.getTagsByProduct() == null) {
            return false;
        }
        // Returns false at the first entry that fails. An empty map skips the loop and counts as
        // valid.
        for (Map.Entry<String, String> tag : entity.getTagsByProduct().entrySet()) {
            if (!RemoteConfigChecks.hasText(tag.getKey()) || !RemoteConfigChecks.hasText(tag.getValue())) {
                return false;
            }
        }
        return true;
    }
}
