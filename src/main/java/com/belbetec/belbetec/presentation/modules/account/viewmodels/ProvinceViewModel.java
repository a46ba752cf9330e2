/*
 * Thin wrapper around a province entity; both getters read from the entity on each call, so
 * changes to it show up here.
 */
package com.belbetec.belbetec.presentation.modules.account.viewmodels;

import com.belbetec.belbetec.domain.entities.Province;

/**
 * One province of the province picker.
 */
public class ProvinceViewModel {

    private final Province province;

    public ProvinceViewModel(Province province) {
        this.province = province;
    }

    public Long getIdd() {
        return province.getIdd();
    }

    public String getName() {
        return province.getName();
    }
}
