package com.belbetec.belbetec.repository.validablemodels;

import java.util.List;

import javax.inject.Inject;

/**
 * Validates a whole list: it is valid only when it exists and every element is valid.
 */
public class EntityArrayValidator {

    @Inject
    public EntityArrayValidator() {
    }

    public <T> boolean isValidListOfEntities(List<T> entities, EntityValidator<? super T> validator) {
        if (entities == null) {
            return false;
        }
        for (T entity : entities) {
            if (!validator.isValid(entity)) {
                return false;
            }
        }
        return true;
    }
}
