/*
 * Rejects a null step and one whose minutes are zero or negative.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.validators;

import com.belbetec.belbetec.domain.entities.remoteconfig.DefaultStep;
import com.belbetec.belbetec.repository.validablemodels.EntityValidator;

import javax.inject.Inject;

/**
 * A default parking step must last at least one minute.
 */
public class DefaultStepValidator implements EntityValidator<DefaultStep> {

    @Inject
    public DefaultStepValidator() {
    }

    @Override
    public boolean isValid(DefaultStep entity) {
        // Example: 30 passes, while 0 and -5 fail.
        return entity != null && entity.getMinutes() > 0;
    }
}
