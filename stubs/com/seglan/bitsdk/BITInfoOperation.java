// Stand-in for the card-reader SDK's operation result (com.seglan.bitsdk.BITInfoOperation).
package com.seglan.bitsdk;

public class BITInfoOperation {

    private final boolean success;
    private final String code;

    public BITInfoOperation(boolean success, String code) {
        this.success = success;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
