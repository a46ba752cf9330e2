/*
 * A custom view that lets the user step through a list of Money amounts with decrement and
 * increment buttons, showing the selected one formatted by CurrencyCollaborator. position indexes
 * amountList, and after init only setAmount changes it, which also updates the label. Pressing a
 * button past either end keeps the selection and tints the label yellow until the finger lifts.
 */
package com.belbetec.belbetec.ui.components.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AmountSelector extends LinearLayout {

    @BindView(R.id.btnDecrementAmount) Button btnDecrementAmount;
    @BindView(R.id.btnIncrementAmount) Button btnIncrementAmount;
    @BindView(R.id.labelAmount) TextView labelAmount;

    @Inject CurrencyCollaborator currencyCollaborator;

    private List<Money> amountList;
    private int position;

    /**
     * Starts with a one-element list of zero euros, so getSelectedAmount and setAmountList have an
     * entry at position 0 before another list is set. Injection needs the context to be a
     * BaseActivity. The layout must be inflated into this view before ButterKnife.bind can find
     * the buttons and the label.
     */
    private void init(@Nullable AttributeSet set) {
        amountList = Arrays.asList(new Money(0L, "EUR", 2));
        position = 0;

        ((BaseActivity) getContext()).getObjectGraph().inject(this);

        LayoutInflater.from(getContext()).inflate(
                R.layout.customview_amount_selector, this, true);
        ButterKnife.bind(this);
    }

    public AmountSelector(Context context) {
        super(context);
        init(null);
    }

    public AmountSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AmountSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AmountSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    @OnTouch(R.id.btnDecrementAmount)
    public boolean btnDecrementAmountClicked(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                changeAmountPosition(position - 1);
                break;
            case MotionEvent.ACTION_UP:
                updateColor(false);
                break;
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling still
        // runs.
        return false;
    }

    @OnTouch(R.id.btnIncrementAmount)
    public boolean btnIncrementAmountClicked(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                changeAmountPosition(position + 1);
                break;
            case MotionEvent.ACTION_UP:
                updateColor(false);
                break;
        }
        return false;
    }

    /**
     * Example: with three amounts at position 2, increment asks for 3, which fails the range
     * check, so the label turns yellow and the selection stays at 2. A move that stays in range
     * resets the colour to dark grey and selects the new entry.
     */
    private void changeAmountPosition(int newPosition) {
        boolean isOutOfRange = true;
        if (newPosition >= 0 && newPosition < amountList.size()) {
            isOutOfRange = false;
        }
        updateColor(isOutOfRange);
        if (!isOutOfRange) {
            setAmount(amountList.get(newPosition));
        }
    }

    private void updateColor(boolean isOutOfRange) {
        int color = isOutOfRange ? R.color.yellow : R.color.darkGrey;
        int colorRes = ContextCompat.getColor(getContext(), color);
        labelAmount.setTextColor(colorRes);
    }

    public List<Money> getAmountList() {
        return amountList;
    }

    /**
     * Reads the current amount from the old list before the swap, then reselects it by equality in
     * the new list, falling back to index 0. An empty new list makes getSelectedAmount throw.
     */
    public void setAmountList(List<Money> amountList) {
        Money currentAmount = this.amountList.get(position);
        this.amountList = amountList;
        setAmount(currentAmount);
    }

    public Money getSelectedAmount() {
        return amountList.get(position);
    }

    public void setAmount(Money amount) {
        if (amountList.contains(amount)) {
            position = amountList.indexOf(amount);
        } else {
            position = 0;
        }
        labelAmount.setText(currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(getSelectedAmount()));
    }
}
