/*
 * Lays out one inflated text view per option in a horizontal row, each getting an equal share of
 * the width. Options and their views are kept in two lists with matching indices. The selection is
 * stored as a value, not an index. showSelection restyles every view by comparing that value with
 * each option's value, and it runs after options are replaced, after a programmatic selection and
 * after a tap.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.TierItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of options of which one is selected. Tapping an option selects it and reports its value.
 */
public class TierSelectorView<T> extends LinearLayout {

    public interface ChangeListener<T> {
        void onChange(T value);
    }

    /**
     * Index i of options and of optionViews always describe the same option; fillTierOptions fills
     * both together.
     */
    private final List<TierItemViewModel<T>> options = new ArrayList<>();
    private final List<TextView> optionViews = new ArrayList<>();
    /**
     * Can be null, or a value no current option has; in both cases no option is shown as selected.
     */
    private T selectedValue;
    private ChangeListener<T> changeListener;

    public TierSelectorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TierSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TierSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setChangeListener(ChangeListener<T> changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Replaces the options; the selected value is kept.
     */
    public void fillTierOptions(List<TierItemViewModel<T>> tierOptions) {
        // Old views and both lists are emptied together, so the indices stay matched.
        removeAllViews();
        options.clear();
        optionViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final TierItemViewModel<T> option : tierOptions) {
            TextView optionView = (TextView) inflater.inflate(R.layout.view_tier_selector_option, this, false);
            // A width of 0 with weight 1 divides the row equally: three options get a third each.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            optionView.setLayoutParams(params);
            optionView.setText(option.getText());
            // The click reports the option's value, not its index, so the handler does not depend
            // on the option's place in the row.
            optionView.setOnClickListener(v -> clickedOption(option.getValue()));
            options.add(option);
            optionViews.add(optionView);
            addView(optionView);
        }
        // The kept value is applied to the new views; if no new option has it, none is
        // highlighted, but the value stays stored.
        showSelection();
    }

    /**
     * Selects the option with this value without reporting it; null selects none.
     */
    public void setSelectedValue(T value) {
        selectedValue = value;
        showSelection();
    }

    /**
     * The listener is called on every tap, even when the option was already selected.
     */
    private void clickedOption(T value) {
        selectedValue = value;
        showSelection();
        if (changeListener != null) {
            changeListener.onChange(value);
        }
    }

    private void showSelection() {
        for (int i = 0; i < options.size(); i++) {
            T value = options.get(i).getValue();
            // The match uses equals on the stored value; a null selection matches nothing, and
            // options with equal values are highlighted together.
            boolean selected = selectedValue != null && selectedValue.equals(value);
            TextView optionView = optionViews.get(i);
            optionView.setSelected(selected);
            optionView.setBackgroundResource(selected ? R.color.blue : R.color.white);
            optionView.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.darkGrey));
        }
    }
}
