package com.belbetec.belbetec.presentation.modules.tab.viewmodels;

/**
 * One option of the main menu: what it opens, its title and its icon (resource ids).
 */
public class MenuOptionViewModel {

    /**
     * The screens the menu can open.
     */
    public enum MenuOption {
        MY_ACCOUNT,
        MY_WALLETS,
        MY_VEHICLES,
        MY_INVOICES,
        VIAT,
        INVITE_FRIENDS,
        SETTINGS
    }

    private final MenuOption menuOption;
    private final int titleId;
    private final int iconId;

    public MenuOptionViewModel(MenuOption menuOption, int titleId, int iconId) {
        this.menuOption = menuOption;
        this.titleId = titleId;
        this.iconId = iconId;
    }

    public MenuOption getMenuOption() {
        return menuOption;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getIconId() {
        return iconId;
    }
}
