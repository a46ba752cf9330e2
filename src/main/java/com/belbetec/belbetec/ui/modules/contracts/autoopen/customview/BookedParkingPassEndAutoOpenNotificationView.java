/*
 * Displays a notification card when a booked parking pass ends. The constructor inflates the
 * layout into this RelativeLayout and binds its child views. fillData switches to the
 * available-contract container and copies the view model's vehicle and pass values into the
 * labels. Both the close button and the OK button go to one close listener. Binding happens in the
 * constructor, so the label fields are set before any fillData call.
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
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookedParkingPassEndAutoOpenNotificationViewModel;

public class BookedParkingPassEndAutoOpenNotificationView extends RelativeLayout {

    /**
     * Callback for dismissing the card. Both the close and the OK buttons reach it through
     * closeClicked.
     */
    public interface OnCloseClickedListener {
        void closeClicked();
    }

    @BindView(R.id.view_booked_parking_pass_end_auto_open_noAvailableContractInfoContainer)
    ViewGroup noAvailableContractInfoContainer;
    @BindView(R.id.view_booked_parking_pass_end_auto_open_availableContractInfoContainer)
    ViewGroup availableContractInfoContainer;

    @BindView(R.id.view_booked_parking_pass_end_auto_open_lblTitle)
    TextView lblTitle;
    @BindView(R.id.view_booked_parking_pass_end_auto_open_lblNumberPlate)
    TextView lblNumberPlate;
    @BindView(R.id.view_booked_parking_pass_end_auto_open_lblBrandAndModel)
    TextView lblBrandAndModel;
    @BindView(R.id.view_booked_parking_pass_end_auto_open_lblNumAvaiblePasses)
    TextView lblNumAvaiblePasses;
    @BindView(R.id.view_booked_parking_pass_end_auto_open_lblNumTotalPasses)
    TextView lblNumTotalPasses;

    /**
     * Stays null until setOnCloseClickedListener is called. Clicks before then do nothing.
     */
    private OnCloseClickedListener onCloseClickedListener;

    public BookedParkingPassEndAutoOpenNotificationView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Attaching the inflated layout to this view (attachToRoot true) puts the ids inside this
        // view's own hierarchy. That is where ButterKnife.bind(this) on the next line searches, so
        // the two steps must stay in this order.
        LayoutInflater.from(getContext()).inflate(R.layout.customview_booked_parking_pass_end_auto_open_notification, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Bound to two buttons, so close and OK behave the same. The null check lets a click arrive
     * before any listener is set without throwing.
     */
    @OnClick({R.id.view_booked_parking_pass_end_auto_open_btnClose, R.id.view_booked_parking_pass_end_auto_open_btnOk})
    public void closeClicked() {
        if (onCloseClickedListener != null) {
            onCloseClickedListener.closeClicked();
        }
    }

    public void setOnCloseClickedListener(OnCloseClickedListener onCloseClickedListener) {
        this.onCloseClickedListener = onCloseClickedListener;
    }

    /**
     * fillData always hides the no-contract container and shows the available one, then overwrites
     * every label. Calling it again with another view model fully replaces the previous values.
     */
    public void fillData(BookedParkingPassEndAutoOpenNotificationViewModel viewModel) {
        noAvailableContractInfoContainer.setVisibility(GONE);
        availableContractInfoContainer.setVisibility(VISIBLE);

        lblTitle.setText(viewModel.getTitle());
        lblNumberPlate.setText(viewModel.getVehicleNumberPlate());
        lblBrandAndModel.setText(viewModel.getVehicleBrandAndModel());
        lblNumAvaiblePasses.setText(viewModel.getNumAvaiblePasses());
        lblNumTotalPasses.setText(viewModel.getNumTotalPasses());
    }
}
