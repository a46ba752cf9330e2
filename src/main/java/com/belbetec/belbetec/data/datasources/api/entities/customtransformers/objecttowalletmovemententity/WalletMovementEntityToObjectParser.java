package com.belbetec.belbetec.data.datasources.api.entities.customtransformers.objecttowalletmovemententity;

import com.belbetec.belbetec.domain.entities.Fine;

/**
 * The domain entity of a movement to the object written for the API, which uses the same shape.
 * Only known entities are written; anything else maps to null.
 */
public class WalletMovementEntityToObjectParser {

    public Object parse(Object entity) {
        return entity instanceof Fine ? entity : null;
    }
}
