/*
 * Converts text to its UTF-8 bytes and Base64-encodes them. NO_WRAP keeps out the line breaks
 * Base64 would otherwise insert.
 */
package com.belbetec.belbetec.data.base64;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

/**
 * Encodes text as single-line Base64.
 */
public class Base64Encoder {

    @Inject
    public Base64Encoder() {
    }

    public String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
