/*
 * Wraps a SwitchCompat inflated from its own layout and relays its checked changes to an
 * OnSwitchChangeListener. A single listener instance, checkedChangeListener, is attached in
 * initView. setAutoOpenEnabled detaches it while it sets the state and then re-attaches it, so
 * changes made by code are not reported.
 */
package com.belbetec.belbetec.ui.modules.vehicles.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

/**
 * Go and Park on/off switch of a vehicle, with a short explanation. Only changes made by the user
 * are reported; setAutoOpenEnabled moves the switch silently.
 */
public class GoAndParkSwitchView extends LinearLayout {

    public interface OnSwitchChangeListener {
        void onSwitchChange(boolean newValue);
    }

    @BindView(R.id.customview_go_and_park_switch_switch)
    SwitchCompat switchAutoOpen;

    private OnSwitchChangeListener onSwitchChangeListener;
    /**
     * Kept in a field so the same instance can be detached and re-attached. It reads
     * onSwitchChangeListener at call time, so a listener set after construction still receives
     * changes.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
        if (onSwitchChangeListener != null) {
            onSwitchChangeListener.onSwitchChange(isChecked);
        }
    };

    public GoAndParkSwitchView(Context context) {
        super(context);
        initView(context);
    }

    public GoAndParkSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoAndParkSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.customview_go_and_park_switch, this);
        ButterKnife.bind(this);
        switchAutoOpen.setOnCheckedChangeListener(checkedChangeListener);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener onSwitchChangeListener) {
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    public void setAutoOpenEnabled(boolean enabled) {
        // Without this detach, setChecked would fire the listener and report the change as if the
        // user had made it.
        switchAutoOpen.setOnCheckedChangeListener(null);
        switchAutoOpen.setChecked(enabled);
        switchAutoOpen.setOnCheckedChangeListener(checkedChangeListener);
    }
}
