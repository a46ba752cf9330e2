package com.belbetec.belbetec.presentation.modules.account.viewmodels;

import com.belbetec.belbetec.domain.entities.GdprConditions;

import java.io.Serializable;

/**
 * Pending GDPR terms to accept: texts, link and version. Serializable so the GDPR fragment can keep
 * it in its arguments.
 */
public class GdprConditionsViewModel implements Serializable {

    private final String title;
    private final String description;
    private final String url;
    private final Integer version;

    public GdprConditionsViewModel(GdprConditions gdprConditions) {
        this.title = gdprConditions.getTitle();
        this.description = gdprConditions.getDescription();
        this.url = gdprConditions.getUrl();
        this.version = gdprConditions.getVersion();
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
