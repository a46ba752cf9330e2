/*
 * Describes one request-form input by its value kind and its label, both fixed at construction.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * One field of a booking service's request form.
 */
public class DynamicFormField implements Serializable {

    /**
     * The kind of value the field collects: single-line text, multi-line text or a date.
     */
    public enum Type {
        TEXT, MULTILINE_TEXT, DATE
    }

    private Type type;
    private String label;

    public DynamicFormField(Type type, String label) {
        this.type = type;
        this.label = label;
    }

    public Type getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }
}
