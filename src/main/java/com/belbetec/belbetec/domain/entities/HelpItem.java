package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * An entry of the help section: a title and the page it opens.
 */
public class HelpItem implements Serializable {

    private String title;
    private String url;

    public HelpItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
