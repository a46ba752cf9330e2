/*
 * Holds one revision of the terms as four values set by the constructor and read through getters.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A revision of the privacy terms the user has to accept.
 */
public class GdprConditions implements Serializable {

    private String title;
    private String description;
    private String url;
    /**
     * An Integer, so it may be null; compare revisions with equals or after a null check, not with
     * ==.
     */
    private Integer version;

    public GdprConditions(String title, String description, String url, Integer version) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public Integer getVersion() {
        return version;
    }
}
