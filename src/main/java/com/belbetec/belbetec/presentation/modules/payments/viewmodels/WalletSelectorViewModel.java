/*
 * Holds one wallet row of the wallet picker: its name, a text saying whether the wallet is admin
 * or shared, and whether it is the current pick. All three values are final and come from the
 * constructor.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * One wallet of the wallet picker.
 */
public class WalletSelectorViewModel {

    private final String name;
    private final String adminOrSharedText;
    private final boolean isSelected;

    public WalletSelectorViewModel(String name, String adminOrSharedText, boolean isSelected) {
        this.name = name;
        this.adminOrSharedText = adminOrSharedText;
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }

    public String getAdminOrSharedText() {
        return adminOrSharedText;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
