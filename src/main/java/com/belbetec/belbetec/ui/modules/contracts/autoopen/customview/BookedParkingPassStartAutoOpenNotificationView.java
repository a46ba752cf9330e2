/*
 * Displays a notification card when a booked parking pass starts, with a scrollable body and a
 * footer. The constructor first injects the footer helper from the hosting activity's graph. It
 * then inflates and binds the layout and passes the scroll view and footer to the helper. fillData
 * fills the vehicle and pass labels and calls the helper again on the new content. Close clicks
 * and see-in-glovebox clicks go to two separate optional listeners.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.views.BookedParkingPassStartAutoOpenNotificationViewModule;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookedParkingPassStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BookedParkingPassStartAutoOpenNotificationView extends RelativeLayout {

    public interface OnCloseClickedListener {
        void closeClicked();
    }

    public interface OnSeeInGloveboxClickedListener {
        void seeInGloveboxClicked();
    }

    /**
     * Set by inject in initDi. initView and fillData both use it, so it must be present before
     * initView runs.
     */
    @Inject public AutoOpenNoticationViewsHelper autoOpenNoticationViewsHelper;

    @BindView(R.id.view_booked_parking_pass_start_auto_open_noAvailableContractInfoContainer)
    ViewGroup noAvailableContractInfoContainer;
    @BindView(R.id.view_booked_parking_pass_start_auto_open_availableContractInfoContainer)
    ViewGroup availableContractInfoContainer;

    @BindView(R.id.view_booked_parking_pass_start_auto_open_lblEnterToParking)
    TextView lblEnterToParking;
    @BindView(R.id.view_booked_parking_pass_start_auto_open_lblNumberPlate)
    TextView lblNumberPlate;
    @BindView(R.id.view_booked_parking_pass_start_auto_open_lblBrandAndModel)
    TextView lblBrandAndModel;
    @BindView(R.id.view_booked_parking_pass_start_auto_open_lblNumAvaiblePasses)
    TextView lblNumAvaiblePasses;
    @BindView(R.id.view_booked_parking_pass_start_auto_open_lblNumTotalPasses)
    TextView lblNumTotalPasses;

    @BindView(R.id.view_booked_parking_pass_start_auto_open_scrollView)
    ScrollView scrollView;
    @BindView(R.id.view_booked_parking_pass_start_auto_open_viewFooterContainer)
    LinearLayout viewFooterContainer;

    private OnCloseClickedListener onCloseClickedListener;
    private OnSeeInGloveboxClickedListener onSeeInGloveboxClickedListener;

    public BookedParkingPassStartAutoOpenNotificationView(Context context) {
        super(context);
        // initDi must run before initView, because initView calls the injected helper. In the
        // other order the helper field would still be null.
        initDi();
        initView();
    }

    /**
     * The context is cast to BaseActivity, so only a context of that type can build this view; any
     * other type throws ClassCastException. A one-element module list goes to the activity's plus,
     * and this view is injected from the result.
     */
    void initDi() {
        List<Object> modules = new ArrayList<>();
        modules.add(new BookedParkingPassStartAutoOpenNotificationViewModule());
        ((BaseActivity)getContext()).plus(modules).inject(this);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.customview_booked_parking_pass_start_auto_open_notification, this, true);
        ButterKnife.bind(this);

        // First footer adjustment, made at creation before any data is filled in.
        autoOpenNoticationViewsHelper.adjustFooterMarginToPinOnToBottomOfScroll(scrollView, viewFooterContainer);
    }

    /**
     * The null check means a click with no listener set is ignored.
     */
    @OnClick(R.id.view_booked_parking_pass_start_auto_open_btnClose)
    public void closeClicked() {
        if (onCloseClickedListener != null) {
            onCloseClickedListener.closeClicked();
        }
    }

    /**
     * Reports the glovebox button separately from close. If no glovebox listener is set, the click
     * does nothing.
     */
    @OnClick(R.id.view_booked_parking_pass_start_auto_open_btnSeeInGlovebox)
    public void seeInGloveboxClicked() {
        if (onSeeInGloveboxClickedListener != null) {
            onSeeInGloveboxClickedListener.seeInGloveboxClicked();
        }
    }

    public void setOnCloseClickedListener(OnCloseClickedListener onCloseClickedListener) {
        this.onCloseClickedListener = onCloseClickedListener;
    }

    public void setOnSeeInGloveboxClickedListener(OnSeeInGloveboxClickedListener onSeeInGloveboxClickedListener) {
        this.onSeeInGloveboxClickedListener = onSeeInGloveboxClickedListener;
    }

    /**
     * The view model's title goes into lblEnterToParking. fillData always hides the no-contract
     * container and shows the available one.
     */
    public void fillData(BookedParkingPassStartAutoOpenNotificationViewModel viewModel) {
        noAvailableContractInfoContainer.setVisibility(GONE);
        availableContractInfoContainer.setVisibility(VISIBLE);

        lblEnterToParking.setText(viewModel.getTitle());
        lblNumberPlate.setText(viewModel.getVehicleNumberPlate());
        lblBrandAndModel.setText(viewModel.getVehicleBrandAndModel());
        lblNumAvaiblePasses.setText(viewModel.getNumAvaiblePasses());
        lblNumTotalPasses.setText(viewModel.getNumTotalPasses());

        // Repeats the footer adjustment after the labels change, so the helper works on the filled
        // content and not on the empty layout seen in initView.
        autoOpenNoticationViewsHelper.adjustFooterMarginToPinOnToBottomOfScroll(scrollView, viewFooterContainer);
    }
}
