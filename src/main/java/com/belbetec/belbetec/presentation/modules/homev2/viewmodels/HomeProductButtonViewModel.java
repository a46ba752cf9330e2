/*
 * Immutable holder for one home product button: its label, its icon and an optional tag with its
 * own text and two int styling values. Every value is stored as given and returned unchanged, with
 * no checks.
 */
package com.belbetec.belbetec.presentation.modules.homev2.viewmodels;

/**
 * One product button of the home, with its optional tag.
 */
public class HomeProductButtonViewModel {

    private final String text;
    private final int icon;
    /**
     * When this is false, the tag text and styling values are still kept; the holder does not
     * clear them.
     */
    private final boolean showTag;
    private final String tagText;
    private final int tagTextColor;
    private final int tagBackground;

    public HomeProductButtonViewModel(String text, int icon, boolean showTag, String tagText, int tagTextColor, int tagBackground) {
        this.text = text;
        this.icon = icon;
        this.showTag = showTag;
        this.tagText = tagText;
        this.tagTextColor = tagTextColor;
        this.tagBackground = tagBackground;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    public boolean showTag() {
        return showTag;
    }

    public String getTagText() {
        return tagText;
    }

    public int getTagTextColor() {
        return tagTextColor;
    }

    public int getTagBackground() {
        return tagBackground;
    }
}
