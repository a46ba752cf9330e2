package com.belbetec.belbetec.data.datasources.api.entities.customtransformers.objecttowalletmovemententity;

/**
 * The object a movement is about, as read from the API, to the domain entity. The API sends these
 * objects in their domain shape (WalletMovementApiTypeAdapterFactory reads them), so the entity passes through.
 */
public class ObjectToWalletMovementEntityParser {

    public Object parse(Object entity) {
        return entity;
    }
}
