/*
 * Collapsible row for one booking service: fillData writes the name, description and price, and
 * each tap on the header flips isOpen and restyles the row. Opening fades the background, swaps
 * the icon, turns the name white and shows the description in place of the price. Closing reverses
 * all of it.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingServiceViewModel;

public class ParkingBookingServicesCell extends LinearLayout {

    @BindView(R.id.parking_additional_service_rootView)
    LinearLayout rootView;
    @BindView(R.id.parking_additional_service_iconCell) ImageView iconCell;
    @BindView(R.id.parking_additional_service_lblServiceName) TextView lblServiceName;
    @BindView(R.id.parking_additional_service_lblServiceDescription) TextView lblServiceDescription;
    @BindView(R.id.parking_additional_service_lblServicePrice) TextView lblServicePrice;

    /**
     * Starts closed; until the first tap, the look comes from the inflated layout alone, not from
     * the style methods below.
     */
    boolean isOpen = false;

    public ParkingBookingServicesCell(Context context) {
        super(context);
        init(context);
    }

    public ParkingBookingServicesCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingBookingServicesCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.cell_parking_additional_service, this);
        ButterKnife.bind(this);
    }

    public void fillData(BookingServiceViewModel serviceData) {
        lblServiceName.setText(serviceData.getServiceName());
        lblServiceDescription.setText(serviceData.getServiceDescription());
        // The formatted price is wrapped in parentheses, so a price string X is shown as (X).
        lblServicePrice.setText("(" + serviceData.getServicePriceFormattedWithCurrencyAndSymbol() + ")");
    }

    @OnClick(R.id.parking_additional_service_headerContainer)
    public void headerClicked() {
        // Flipped before the restyle calls, so each of them receives the new state.
        isOpen = !isOpen;

        changeBackgroundWithAnimation(isOpen);
        changeIconCloseWithAnimation(isOpen);
        changeTextStyle(isOpen);
    }

    private void changeBackgroundWithAnimation(boolean isOpen) {
        Drawable backgroundOpen = ContextCompat.getDrawable(getContext(), R.drawable.bg_white_rounded_border_1dp);
        Drawable backgroundClosed = ContextCompat.getDrawable(getContext(), R.drawable.bg_grey_rounded_border_1dp);
        Drawable[] backgrounds = new Drawable[2];
        // TransitionDrawable shows layer 0 and startTransition fades to layer 1. Opening therefore
        // starts on the white drawable and ends on the grey one, and closing goes the other way.
        backgrounds[0] = isOpen ? backgroundOpen : backgroundClosed;
        backgrounds[1] = isOpen ? backgroundClosed : backgroundOpen;

        TransitionDrawable transitionDrawable = new TransitionDrawable(backgrounds);
        rootView.setBackground(transitionDrawable);
        // Each tap builds a new drawable whose first layer is the previous end state, so
        // consecutive fades join up.
        transitionDrawable.startTransition(TRANSITION_DURATION);
    }

    private void changeIconCloseWithAnimation(boolean isOpen) {
        Drawable iconClose = ContextCompat.getDrawable(getContext(), R.drawable.icon_close_circle_grey);
        Drawable iconQuestion = ContextCompat.getDrawable(getContext(), R.drawable.icon_question_circle_grey);

        // Swapped at once with no animation and set as the background: the close icon while open,
        // the question icon while closed.
        iconCell.setBackground(isOpen ? iconClose : iconQuestion);
    }

    private void changeTextStyle(boolean isOpen) {
        int textColor = ContextCompat.getColor(getContext(), isOpen ? R.color.white : R.color.darkGrey);

        lblServiceName.setTextColor(textColor);
        // Price and description never show together: open shows the description, closed shows the
        // price.
        lblServicePrice.setVisibility(isOpen ? GONE : VISIBLE);
        lblServiceDescription.setVisibility(isOpen ? VISIBLE : GONE);
    }

    /**
     * Fade length in milliseconds, the unit startTransition expects.
     */
    public static final int TRANSITION_DURATION = 200;
}
