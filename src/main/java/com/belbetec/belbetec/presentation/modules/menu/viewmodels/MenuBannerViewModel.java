/*
 * Holds the background colour and image address the menu presenter builds for the banner, which
 * passes a transparent colour.
 */
package com.belbetec.belbetec.presentation.modules.menu.viewmodels;

/**
 * Banner shown in the menu.
 */
public class MenuBannerViewModel {

    private final int bgColor;
    private final String imageUrl;

    public MenuBannerViewModel(int bgColor, String imageUrl) {
        this.bgColor = bgColor;
        this.imageUrl = imageUrl;
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
