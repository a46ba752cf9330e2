/*
 * Blank-aware checks that the validators combine.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.validators;

import com.belbetec.belbetec.domain.entities.clickaction.ClickAction;

/**
 * Checks shared by the remote config validators.
 */
public final class RemoteConfigChecks {

    private RemoteConfigChecks() {
    }

    public static boolean hasText(String value) {
        // Trimming makes "  " count as empty, the same as null.
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isValidClickAction(ClickAction clickAction) {
        // An action needs a set type and a non-blank URL; a null action fails.
        return clickAction != null && clickAction.getType() != null && hasText(clickAction.getUrl());
    }
}
