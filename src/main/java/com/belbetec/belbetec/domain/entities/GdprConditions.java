package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A revision of the privacy terms the user has to accept.
 */
public class GdprConditions implements Serializable {

    public String title;
    public String description;
    public String url;
    public Integer version;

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
