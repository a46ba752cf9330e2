/*
 * Exception carrying one Kind of card read failure. Its message is the kind's name, or "null" when
 * it is built with a null kind.
 */
package com.belbetec.belbetec.data.crtmreader;

/**
 * Failure while reading a transport card.
 */
public class CrtmReaderError extends Exception {

    public enum Kind {
        DEVICE_WITH_NO_NFC_CAPABILITY,
        NFC_DISABLED,
        READ_NOT_COMPLETED,
        UNKNOW
    }

    private final Kind kind;

    public CrtmReaderError(Kind kind) {
        super(String.valueOf(kind));
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }
}
