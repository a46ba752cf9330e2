package com.belbetec.belbetec.domain.entities.addcreditcard.token;

import java.io.Serializable;

/**
 * What a payment gateway gives back for a card, to be sent to the server to add the card. Each
 * gateway has its own subclass.
 */
public abstract class CreditCardToken implements Serializable {
}
