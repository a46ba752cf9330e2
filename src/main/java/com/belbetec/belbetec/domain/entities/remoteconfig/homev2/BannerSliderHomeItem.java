/*
 * Holds one slider page's image, description, button text, four colour strings and tap action. All
 * are set once in the constructor and read through getters. The colour strings are stored as given
 * and never parsed here.
 */
package com.belbetec.belbetec.domain.entities.remoteconfig.homev2;

import com.belbetec.belbetec.domain.entities.clickaction.ClickAction;
import java.io.Serializable;

/**
 * One page of the home banner slider; colours are #RRGGBB strings.
 */
public class BannerSliderHomeItem implements Serializable {

    private String image;
    /**
     * Background, text, button-text and button colours are all #RRGGBB strings, kept unvalidated.
     */
    private String backgroundColor;
    private String description;
    private String textColor;
    private String buttonText;
    private String buttonTextColor;
    private String buttonColor;
    /**
     * May be null, and is always null after the no-arg constructor.
     */
    private ClickAction clickAction;

    public BannerSliderHomeItem() {
    }

    /**
     * Seven String parameters in a row, with the four colours spread among them, so a swapped
     * argument compiles without error and shows the wrong colour or text.
     */
    public BannerSliderHomeItem(String image, String backgroundColor, String description, String textColor, String buttonText, String buttonTextColor, String buttonColor, ClickAction clickAction) {
        this.image = image;
        this.backgroundColor = backgroundColor;
        this.description = description;
        this.textColor = textColor;
        this.buttonText = buttonText;
        this.buttonTextColor = buttonTextColor;
        this.buttonColor = buttonColor;
        this.clickAction = clickAction;
    }

    public String getImage() {
        return image;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDescription() {
        return description;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public ClickAction getClickAction() {
        return clickAction;
    }
}
