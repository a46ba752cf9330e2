/*
 * Renders a booking cell from a NextBookingViewModel: parking name, a date-interval text, a
 * detail-button label, a parking icon and a background. The four constructors share init, which
 * inflates the layout and binds the five views. NextContractView calls the single-Context
 * constructor reflectively, so that constructor has to stay public. The only state is the bound
 * views, so calling fillData again overwrites every shown value.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews.nextcontract;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextBookingViewModel;

public class NextBookingView extends LinearLayout {

    @BindView(R.id.view_next_booking_txtParkingName) TextView txtParkingName;
    @BindView(R.id.view_next_booking_lblDate) TextView lblDate;
    @BindView(R.id.view_next_booking_btnNavigateToDetail) TextView btnNavigateToDetail;
    @BindView(R.id.view_next_booking_imgParkingIcon) ImageView imgParkingIcon;
    @BindView(R.id.next_contract_view_bg) View viewBg;

    public NextBookingView(Context context) {
        super(context);
        init(context);
    }

    public NextBookingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NextBookingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NextBookingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_next_booking, this);
        ButterKnife.bind(this);
    }


    public void fillData(NextBookingViewModel viewModel) {
        txtParkingName.setText(viewModel.getParkingName());
        lblDate.setText(viewModel.getDatesInterval());
        btnNavigateToDetail.setText(viewModel.getNavigateToDetailButtonText());
        // getParkingIconResourceId is treated as a drawable resource id, since setImageResource
        // takes an int resource.
        imgParkingIcon.setImageResource(viewModel.getParkingIconResourceId());
        fillBg(viewModel);
    }

    private void fillBg(NextBookingViewModel viewModel) {
        viewBg.setBackground(getResources().getDrawable(viewModel.getBgBackground()));
    }
}
