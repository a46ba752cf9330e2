package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A language the service can send its e-mails in.
 */
public class Language implements Serializable {

    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
