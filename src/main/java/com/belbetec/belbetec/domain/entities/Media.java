/*
 * Holds two URLs of the same image at different sizes, set once and read through getters.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * An image with the URLs of its sizes.
 */
public class Media implements Serializable {

    /**
     * Each getter returns its URL as given, with no fallback to the other size when one is null.
     */
    private String mediumSizeUrl;
    private String regularSizeUrl;

    public Media(String mediumSizeUrl, String regularSizeUrl) {
        this.mediumSizeUrl = mediumSizeUrl;
        this.regularSizeUrl = regularSizeUrl;
    }

    public String getMediumSizeUrl() {
        return mediumSizeUrl;
    }

    public String getRegularSizeUrl() {
        return regularSizeUrl;
    }
}
