package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * An entry of the help section: a title and the page it opens.
 */
public class HelpItem implements Serializable {

    public String title;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
