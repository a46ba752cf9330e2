package com.belbetec.belbetec.data.crtmreader;

import android.content.Intent;

/**
 * Reads a transport card over NFC while the current activity is in the foreground.
 */
public interface CrtmCardReader {

    /**
     * Receives the progress and the result of a read.
     */
    interface ReadCarListener {

        void processingReadedCard();

        void cardReadedOk(CrtmCardInfo crtmCardInfo);

        void cardReadedError(CrtmReaderError error);
    }

    void startRead(ReadCarListener listener);

    /**
     * Hands the activity's new intent to the reader, which handles the discovered-tag ones.
     */
    void onNewIntent(Intent intent);

    void stopRead();
}
