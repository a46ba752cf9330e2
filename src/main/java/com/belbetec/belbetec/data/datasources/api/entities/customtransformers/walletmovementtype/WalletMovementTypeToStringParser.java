package com.belbetec.belbetec.data.datasources.api.entities.customtransformers.walletmovementtype;

import com.belbetec.belbetec.domain.entities.WalletMovement;

/**
 * A movement type to its API text. Null maps to null.
 */
public class WalletMovementTypeToStringParser {

    public String parse(WalletMovement.Type type) {
        return type == null ? null : type.name();
    }
}
