/*
 * Immutable value describing one bookable service: its id, name, description, price and request
 * form, all set in the constructor and only read through getters.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * An extra service added to a booking (or its transport service), with the form the user fills in
 * to request it.
 */
public class BookingService implements Serializable {

    private Long idd;
    private String name;
    private String description;
    /**
     * Price as Money; the constructor accepts null here like every other field.
     */
    private Money priceMoney;
    private String formInfo;
    /**
     * Kept as the same list object passed in, not copied, so changes made through the caller's
     * reference or the getter's result show up here too.
     */
    private List<DynamicFormField> dynamicFormFieldList;

    public BookingService(Long idd, String name, String description, Money priceMoney,
                          String formInfo, List<DynamicFormField> dynamicFormFieldList) {
        this.idd = idd;
        this.name = name;
        this.description = description;
        this.priceMoney = priceMoney;
        this.formInfo = formInfo;
        this.dynamicFormFieldList = dynamicFormFieldList;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Money getPriceMoney() {
        return priceMoney;
    }

    public String getFormInfo() {
        return formInfo;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<DynamicFormField> getDynamicFormFieldList() {
        return dynamicFormFieldList;
    }
}
