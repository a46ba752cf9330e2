package com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels;

import com.belbetec.belbetec.domain.entities.DynamicFormField;

/**
 * One field of a booking service form: its kind (date, text, long text) and label.
 */
public class DynamicFormFieldViewModel {

    private final DynamicFormField dynamicFormField;

    public DynamicFormFieldViewModel(DynamicFormField dynamicFormField) {
        this.dynamicFormField = dynamicFormField;
    }

    public DynamicFormField.Type getType() {
        return dynamicFormField.getType();
    }

    public String getLabel() {
        return dynamicFormField.getLabel();
    }
}
