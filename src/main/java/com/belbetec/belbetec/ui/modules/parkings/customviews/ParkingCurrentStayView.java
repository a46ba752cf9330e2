/*
 * Banner for a stay in progress: it shows a title built from a number plate and reports taps on
 * its root to an optional click listener. The layout is inflated and bound at construction;
 * `fillNumberPlate` can be called again to replace the title.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;

public class ParkingCurrentStayView extends LinearLayout {

    @BindView(R.id.view_parking_current_stay_txtTitle)
    TextView txtTitle;

    /**
     * Null until `setClickListener` is called; taps are ignored until then.
     */
    private ClickListener clickListener;

    public ParkingCurrentStayView(Context context) {
        super(context);
        init(context);
    }

    public ParkingCurrentStayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingCurrentStayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_parking_current_stay, this);
        ButterKnife.bind(this);
    }

    public void fillNumberPlate(String numberPlate) {
        // The plate is passed as a format argument, so it fills the placeholder in the localized
        // title string.
        txtTitle.setText(getContext().getString(R.string.current_stay_on_parking_with_numberplate, numberPlate));
    }

    /**
     * The id belongs to the root of the inflated layout, so a tap anywhere on the banner lands
     * here.
     */
    @OnClick(R.id.view_parking_current_stay_rootView)
    public void onViewClicked() {
        if (clickListener != null) clickListener.onViewClicked();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onViewClicked();
    }
}
