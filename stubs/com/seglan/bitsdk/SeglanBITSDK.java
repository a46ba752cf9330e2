// Stand-in for the card-reader SDK's entry point (com.seglan.bitsdk.SeglanBITSDK), which is not
// served by Maven Central. No card can be read without the vendor SDK, so every read reports a
// failed operation.
package com.seglan.bitsdk;

import android.content.Intent;

import com.seglan.bitsdk.task.async.callback.ConsultaSaldoCallback;

public class SeglanBITSDK {

    private static final SeglanBITSDK INSTANCE = new SeglanBITSDK();

    private String url;

    public static SeglanBITSDK getInstance() {
        return INSTANCE;
    }

    public void init(String url) {
        this.url = url;
    }

    public void initLecturaConsultaSaldo(Intent intent, String identifier, ConsultaSaldoCallback callback) {
        callback.finalizeConsultaSaldo(null, new BITInfoOperation(false, "NO_SDK"));
    }
}
