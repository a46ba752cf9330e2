package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;

/**
 * Row with a parking's opening status: a coloured status icon before its text (open, closes at,
 * closed). A tap anywhere on the row is reported as openingStatusClicked.
 */
public class ParkingOpeningStatusView extends LinearLayout {

    @BindView(R.id.view_parking_opening_status_rootView)
    ViewGroup rootView;
    @BindView(R.id.view_parking_opening_status_txtOpeningStatus)
    TextView txtOpeningStatus;

    /**
     * Only one listener at a time; setListener replaces the previous one.
     */
    public interface Listener {
        void openingStatusClicked();
    }

    private Listener listener;

    public ParkingOpeningStatusView(Context context) {
        super(context);
        init(context);
    }

    public ParkingOpeningStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingOpeningStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_parking_opening_status, this);
        ButterKnife.bind(this);
    }

    /**
     * iconResource is a drawable resource id, shown before the text.
     */
    public void fillData(int iconResource, String text) {
        txtOpeningStatus.setCompoundDrawablesWithIntrinsicBounds(iconResource, 0, 0, 0);
        txtOpeningStatus.setText(text);
    }

    @OnClick(R.id.view_parking_opening_status_rootView)
    void viewClicked() {
        if (listener != null) {
            listener.openingStatusClicked();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
