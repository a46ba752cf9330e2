/*
 * Identifies a workshop service by id and name, with equality and hashing by id alone.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Objects;

/**
 * A service a workshop offers. Products are equal when their ids are.
 */
public class WorkshopProduct implements Serializable {

    private Long idd;
    private String name;

    public WorkshopProduct(Long idd, String name) {
        this.idd = idd;
        this.name = name;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The name is ignored, so same id with different names is equal; two null ids are equal
        // too, through Objects.equals.
        return Objects.equals(idd, ((WorkshopProduct) o).idd);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals; a null id gives 0.
        return Objects.hashCode(idd);
    }
}
