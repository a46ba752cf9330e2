/*
 * Shows an opening status as an icon and a line of text, and reports taps on its root view to a
 * Listener. The host sets the icon and text with fillData and sets the listener separately. Taps
 * that arrive before a listener is set are ignored.
 */
package com.belbetec.belbetec.ui.modules.refuel.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;

public class ChargingPointOpeningStatusView extends LinearLayout {
    @BindView(R.id.view_charging_point_opening_status_imgOpeningStatusIcon)
    ImageView imgOpeningStatusIcon;
    @BindView(R.id.view_charging_point_opening_status_txtOpeningStatus)
    TextView txtOpeningStatus;


    public interface Listener {
        void openingStatusClicked();
    }

    private Listener listener;

    public ChargingPointOpeningStatusView(Context context) {
        super(context);
        init(context);
    }

    public ChargingPointOpeningStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChargingPointOpeningStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * inflate attaches the layout to this view, so bind(this) finds the child views beneath it.
     * Every constructor runs this first, so the fields are ready before fillData is called.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_charging_point_opening_status, this);
        ButterKnife.bind(this);
    }

    /**
     * iconResource must be a drawable resource id, since it is passed to setImageResource.
     */
    public void fillData(int iconResource, String txt) {
        imgOpeningStatusIcon.setImageResource(iconResource);
        txtOpeningStatus.setText(txt);
    }
    
    /**
     * Bound to the layout's root view, so a tap anywhere on the status counts.
     */
    @OnClick(R.id.view_charging_point_opening_status_rootView)
    public void viewClicked() {
        if (listener!=null)
            listener.openingStatusClicked();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
