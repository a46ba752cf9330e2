package com.belbetec.belbetec.data.datasources.api.entities.customtransformers.walletmovementtype;

import com.belbetec.belbetec.domain.entities.WalletMovement;

import java.util.Locale;

/**
 * The API movement type ("payment", "deposit", "refund") to its enum. Null or unknown text maps to
 * null.
 */
public class StringToWalletMovementTypeParser {

    public WalletMovement.Type parse(String type) {
        if (type == null) {
            return null;
        }
        try {
            return WalletMovement.Type.valueOf(type.toLowerCase(Locale.ROOT));
        } catch (IllegalArgumentException unknown) {
            return null;
        }
    }
}
