package com.belbetec.belbetec.data.datasources.api.entities.customtransformers.objecttowalletmovemententity;

/**
 * The domain entity of a movement to the object written for the API, which uses the same shape.
 */
public class WalletMovementEntityToObjectParser {

    public Object parse(Object entity) {
        return entity;
    }
}
