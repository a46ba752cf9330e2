/*
 * Name of a mail language plus whether it is the one currently stored for the user, as one row of
 * the picker.
 */
package com.belbetec.belbetec.presentation.modules.account.viewmodels;

/**
 * One language of the mail language list.
 */
public class LanguageViewModel {

    private final String name;
    private final boolean isSelected;

    public LanguageViewModel(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
