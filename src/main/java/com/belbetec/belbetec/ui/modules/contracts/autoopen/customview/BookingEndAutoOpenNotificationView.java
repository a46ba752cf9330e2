/*
 * Displays a notification card when a booking ends, showing the booking's start and end time and
 * date, the vehicle, and an optional excess-rotation advice. The constructor inflates and binds
 * the layout. fillData shows the available-contract container, fills the labels, and shows the
 * advice label only when the view model asks for it. The close and OK buttons both go to one
 * optional close listener.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookingEndAutoOpenNotificationViewModel;

public class BookingEndAutoOpenNotificationView extends RelativeLayout {

    public interface OnCloseClickedListener {
        void closeClicked();
    }

    @BindView(R.id.view_booking_end_auto_open_noAvailableContractInfoContainer)
    ViewGroup noAvailableContractInfoContainer;
    @BindView(R.id.view_booking_end_auto_open_availableContractInfoContainer)
    ViewGroup availableContractInfoContainer;

    @BindView(R.id.view_booking_end_auto_open_lblTitle)
    TextView lblTitle;

    /**
     * The only label whose visibility fillData changes. The other labels only receive text.
     */
    @BindView(R.id.view_booking_end_auto_open_lblExcessRotationAdvice)
    TextView lblExcessRotationAdvice;
    @BindView(R.id.view_booking_end_auto_open_lblNumberPlate)
    TextView lblNumberPlate;
    @BindView(R.id.view_booking_end_auto_open_lblBrandAndModel)
    TextView lblBrandAndModel;
    @BindView(R.id.view_booking_end_auto_open_lblStartTime)
    TextView lblStartTime;
    @BindView(R.id.view_booking_end_auto_open_lblStartDate)
    TextView lblStartDate;
    @BindView(R.id.view_booking_end_auto_open_lblEndTime)
    TextView lblEndTime;
    @BindView(R.id.view_booking_end_auto_open_lblEndDate)
    TextView lblEndDate;

    /**
     * Null until setOnCloseClickedListener is called. Clicks before that are ignored.
     */
    private OnCloseClickedListener onCloseClickedListener;

    public BookingEndAutoOpenNotificationView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The layout must be inflated into this view before ButterKnife.bind(this), because
        // binding searches this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.customview_booking_end_auto_open_notification, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Either button ends up here. The null check makes a click with no listener a no-op.
     */
    @OnClick({R.id.view_booking_end_auto_open_btnClose, R.id.view_booking_end_auto_open_btnOk})
    public void closeClicked() {
        if (onCloseClickedListener != null) {
            onCloseClickedListener.closeClicked();
        }
    }

    public void setOnCloseClickedListener(OnCloseClickedListener onCloseClickedListener) {
        this.onCloseClickedListener = onCloseClickedListener;
    }

    /**
     * Every label and the advice visibility are set on each call, so nothing from an earlier view
     * model remains.
     */
    public void fillData(BookingEndAutoOpenNotificationViewModel viewModel) {
        noAvailableContractInfoContainer.setVisibility(GONE);
        availableContractInfoContainer.setVisibility(VISIBLE);

        lblTitle.setText(viewModel.getTitle());

        // Uses GONE rather than INVISIBLE. When showExcessRotationAdvice() is false, the advice
        // label takes no space and the labels below move up.
        lblExcessRotationAdvice.setVisibility(viewModel.showExcessRotationAdvice() ? VISIBLE : GONE);

        lblStartTime.setText(viewModel.getBookingStartTime());
        lblStartDate.setText(viewModel.getBookingStartDate());
        lblEndTime.setText(viewModel.getBookingEndTime());
        lblEndDate.setText(viewModel.getBookingEndDate());

        lblNumberPlate.setText(viewModel.getVehicleNumberPlate());
        lblBrandAndModel.setText(viewModel.getVehicleBrandAndModel());
    }
}
