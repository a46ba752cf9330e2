package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A link into the insurance partner's site for the user's session.
 */
public class ImbricDeeplink implements Serializable {

    public String url;

    public String getUrl() {
        return url;
    }
}
