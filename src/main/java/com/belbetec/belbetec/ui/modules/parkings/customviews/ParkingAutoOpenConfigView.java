/*
 * Switches between an enabled and a disabled auto-open layout and forwards taps on its root to an
 * optional listener.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;

public class ParkingAutoOpenConfigView extends LinearLayout {
    @BindView(R.id.view_parking_auto_open_config_lnlDisabled) LinearLayout lnlDisabled;
    @BindView(R.id.view_parking_auto_open_config_lnlEnabled) LinearLayout lnlEnabled;

    /**
     * Optional; while it is null, taps are ignored.
     */
    private ClickListener clickListener;

    public ParkingAutoOpenConfigView(Context context) {
        super(context);
        init(context);
    }

    public ParkingAutoOpenConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingAutoOpenConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_parking_auto_open_config, this);
        ButterKnife.bind(this);
    }

    /**
     * Exactly one of the two layouts is visible after each call, and the hidden one is GONE so it
     * takes no space.
     */
    public void showAutoOpenConfigMode(boolean enabled) {
        lnlEnabled.setVisibility(enabled ? VISIBLE : GONE);
        lnlDisabled.setVisibility(enabled ? GONE : VISIBLE);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Runs on taps on the root view and does nothing until a listener has been set.
     */
    @OnClick(R.id.view_parking_auto_open_config_rootView)
    public void configAutoOpenClicked() {
        if (clickListener != null) {
            clickListener.configAutoOpenClicked();
        }
    }


    /**
     * Implemented by the owner to react when the auto-open setting is tapped.
     */
    public interface ClickListener {
        void configAutoOpenClicked();
    }
}
