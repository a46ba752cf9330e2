package com.belbetec.belbetec.presentation.modules.common.viewmodels;

/**
 * One option of a tier selector: the value it stands for and the text shown for it.
 */
public class TierItemViewModel<T> {

    private final T value;
    private final String text;

    public TierItemViewModel(T value, String text) {
        this.value = value;
        this.text = text;
    }

    public T getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
