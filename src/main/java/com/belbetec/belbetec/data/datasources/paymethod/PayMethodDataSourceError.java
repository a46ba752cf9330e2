package com.belbetec.belbetec.data.datasources.paymethod;

/**
 * Failure while turning a card into a gateway token or while completing a payment challenge. The
 * kinds share their names with the domain error kinds.
 */
public class PayMethodDataSourceError extends Exception {

    public enum Kind {
        CREDIT_CARD_NUMBER_ERROR,
        CREDIT_CARD_EXPIRATION_ERROR,
        CREDIT_CARD_CVC_ERROR,
        CREDIT_CARD_PROCESSING_ERROR,
        THREE_D_S_VALIDATION_FAILED,
        UNKNOWN
    }

    private final Kind kind;

    public PayMethodDataSourceError(Kind kind) {
        super(String.valueOf(kind));
        this.kind = kind;
    }

    public PayMethodDataSourceError(Exception cause, Kind kind) {
        super(cause);
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }
}
