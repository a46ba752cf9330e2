package com.belbetec.belbetec.data.datasources.api.entities.customtransformers.objecttowalletmovemententity;

import com.belbetec.belbetec.domain.entities.Fine;

/**
 * The object a movement is about, as read from the API, to the domain entity. The API sends these
 * objects in their domain shape, so a known entity passes through; anything else maps to null.
 */
public class ObjectToWalletMovementEntityParser {

    public Object parse(Object entity) {
        return entity instanceof Fine ? entity : null;
    }
}
