package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A language the service can send its e-mails in.
 */
public class Language implements Serializable {

    private String code;
    private String name;

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
