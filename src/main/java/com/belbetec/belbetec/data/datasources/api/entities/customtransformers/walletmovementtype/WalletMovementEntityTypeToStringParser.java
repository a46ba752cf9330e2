package com.belbetec.belbetec.data.datasources.api.entities.customtransformers.walletmovementtype;

import com.belbetec.belbetec.domain.entities.WalletMovement;

/**
 * A movement entity type to its API text. Null maps to null.
 */
public class WalletMovementEntityTypeToStringParser {

    public String parse(WalletMovement.EntityType entityType) {
        return entityType == null ? null : entityType.name();
    }
}
