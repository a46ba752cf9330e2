package com.belbetec.belbetec.data.datasources.api.entities.customtransformers.walletmovementtype;

import com.belbetec.belbetec.domain.entities.WalletMovement;

import java.util.Locale;

/**
 * The API entity type (e.g. "serticket", "fine") to its enum. Null or unknown text maps to null.
 */
public class StringToWalletMovementEntityTypeParser {

    public WalletMovement.EntityType parse(String entityType) {
        if (entityType == null) {
            return null;
        }
        try {
            return WalletMovement.EntityType.valueOf(entityType.toLowerCase(Locale.ROOT));
        } catch (IllegalArgumentException unknown) {
            return null;
        }
    }
}
