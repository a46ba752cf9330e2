package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * An extra service added to a booking (or its transport service), with the form the user fills in
 * to request it.
 */
public class BookingService implements Serializable {

    public Long idd;
    public String name;
    public String description;
    public Money priceMoney;
    public String formInfo;
    public List<DynamicFormField> dynamicFormFieldList;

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

    public List<DynamicFormField> getDynamicFormFieldList() {
        return dynamicFormFieldList;
    }
}
