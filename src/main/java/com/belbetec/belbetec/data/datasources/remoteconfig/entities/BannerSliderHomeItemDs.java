/*
 * Gson target for one slide; every member is optional at this level.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.belbetec.belbetec.domain.entities.clickaction.ClickAction;
import com.google.gson.annotations.SerializedName;

/**
 * One slide of the home banner slider. Colours are "#RRGGBB" strings.
 */
public class BannerSliderHomeItemDs {

    /**
     * BannerSliderHomeConfigValidator rejects any slide whose image is blank.
     */
    @SerializedName("image")
    public String image;

    @SerializedName("background_color")
    public String backgroundColor;

    @SerializedName("description")
    public String description;

    @SerializedName("text_color")
    public String textColor;

    @SerializedName("button_text")
    public String buttonText;

    @SerializedName("button_text_color")
    public String buttonTextColor;

    @SerializedName("button_color")
    public String buttonColor;

    /**
     * The slider validator accepts a null action, but not one lacking a type or a non-blank URL.
     */
    @SerializedName("click_action")
    public ClickAction clickAction;
}
