package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A link into the insurance partner's site for the user's session.
 */
public class ImbricDeeplink implements Serializable {

    private String url;

    public ImbricDeeplink(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
