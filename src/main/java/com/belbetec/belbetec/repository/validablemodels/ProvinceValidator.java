/*
 * Accepts a province only when it is non-null, has an id, and has a name containing at least one
 * non-blank character.
 */
package com.belbetec.belbetec.repository.validablemodels;

import com.belbetec.belbetec.domain.entities.Province;

import javax.inject.Inject;

/**
 * A province needs its id and its name.
 */
public class ProvinceValidator implements EntityValidator<Province> {

    @Inject
    public ProvinceValidator() {
    }

    @Override
    public boolean isValid(Province entity) {
        return entity != null && entity.getIdd() != null && ValidationChecks.hasText(entity.getName());
    }
}
