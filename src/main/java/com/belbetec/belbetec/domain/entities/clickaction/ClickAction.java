package com.belbetec.belbetec.domain.entities.clickaction;

import java.io.Serializable;

/**
 * What a tap on a remote-configured banner does: open a web page or an app link.
 */
public class ClickAction implements Serializable {

    private Type type;
    private String url;

    public ClickAction() {
    }

    public ClickAction(Type type, String url) {
        this.type = type;
        this.url = url;
    }

    public Type getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public enum Type {
        WEB,
        DEEP_LINK
    }
}
