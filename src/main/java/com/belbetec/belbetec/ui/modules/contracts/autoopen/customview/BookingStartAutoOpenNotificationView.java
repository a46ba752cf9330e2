/*
 * Shows a booking-start notice inside a RelativeLayout. Construction first injects a helper
 * through the hosting activity, then inflates the layout, binds its child views and asks the
 * helper to place the footer against the scroll view. A caller then passes a view model to
 * fillData, which swaps the empty-state container for the contract details, copies the model's
 * strings into the labels and reruns the footer adjustment. The close and see-in-glovebox buttons
 * forward to optional listeners that callers register through the setters; with no listener set, a
 * click does nothing.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.views.BookingStartAutoOpenNotificationViewModule;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookingStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BookingStartAutoOpenNotificationView extends RelativeLayout {

    public interface OnCloseClickedListener {
        void closeClicked();
    }

    public interface OnSeeInGloveboxClickedListener {
        void seeInGloveboxClicked();
    }

    /**
     * fillData sets this to GONE and the available container to VISIBLE, and no code here reverses
     * that swap.
     */
    @BindView(R.id.view_booking_start_auto_open_noAvailableContractInfoContainer)
    ViewGroup noAvailableContractInfoContainer;
    @BindView(R.id.view_booking_start_auto_open_availableContractInfoContainer)
    ViewGroup availableContractInfoContainer;
    @BindView(R.id.view_booking_start_auto_open_lblEnterToParking)
    TextView lblEnterToParking;
    @BindView(R.id.view_booking_start_auto_open_lblNumberPlate)
    TextView lblNumberPlate;
    @BindView(R.id.view_booking_start_auto_open_lblBrandAndModel)
    TextView lblBrandAndModel;
    @BindView(R.id.view_booking_start_auto_open_lblStartTime)
    TextView lblStartTime;
    @BindView(R.id.view_booking_start_auto_open_lblStartDate)
    TextView lblStartDate;
    @BindView(R.id.view_booking_start_auto_open_lblEndTime)
    TextView lblEndTime;
    @BindView(R.id.view_booking_start_auto_open_lblEndDate)
    TextView lblEndDate;

    @BindView(R.id.view_booking_start_auto_open_scrollView)
    ScrollView scrollView;
    @BindView(R.id.view_booking_start_auto_open_viewFooterContainer)
    ViewGroup viewFooterContainer;
    /**
     * Filled by initDi; initView and fillData both dereference it, so those calls fail if
     * injection has not run first.
     */
    @Inject
    public AutoOpenNoticationViewsHelper autoOpenNoticationViewsHelper;
    private OnCloseClickedListener onCloseClickedListener;

    private OnSeeInGloveboxClickedListener onSeeInGloveboxClickedListener;

    /**
     * initDi must run before initView, because initView calls the injected helper right after
     * binding the views.
     */
    public BookingStartAutoOpenNotificationView(Context context){
        super(context);

        initDi();
        initView();
    }

    void initDi(){
        List<Object> modules = new ArrayList<>();
        modules.add(new BookingStartAutoOpenNotificationViewModule());

        ((BaseActivity) getContext()).plus(modules).inject(this);
    }

    private void initView(){
        // Passing true for attachToRoot adds the inflated layout as children of this view, so
        // ButterKnife.bind(this) on the next line can find the bound ids under this view.
        LayoutInflater.from(getContext()).inflate(R.layout.customview_booking_start_auto_open_notification, this, true);
        ButterKnife.bind(this);

        autoOpenNoticationViewsHelper.adjustFooterMarginToPinOnToBottomOfScroll(scrollView, viewFooterContainer);
    }

    @OnClick(R.id.view_booking_start_auto_open_btnClose)
    public void closeClicked(){
        if(onCloseClickedListener != null){
            onCloseClickedListener.closeClicked();
        }
    }

    @OnClick(R.id.view_booking_start_auto_open_btnSeeInGlovebox)
    public void seeInGloveboxClicked(){
        if(onSeeInGloveboxClickedListener != null){
            onSeeInGloveboxClickedListener.seeInGloveboxClicked();
        }
    }

    public void setOnCloseClickedListener(OnCloseClickedListener onCloseClickedListener){
        this.onCloseClickedListener = onCloseClickedListener;
    }

    public void setOnSeeInGloveboxClickedListener(
            OnSeeInGloveboxClickedListener onSeeInGloveboxClickedListener
    ) {
        this.onSeeInGloveboxClickedListener = onSeeInGloveboxClickedListener;
    }

    public void fillData(BookingStartAutoOpenNotificationViewModel bookingStartAutoOpenNotificationViewModel){
        noAvailableContractInfoContainer.setVisibility(GONE);
        availableContractInfoContainer.setVisibility(VISIBLE);

        lblEnterToParking.setText(bookingStartAutoOpenNotificationViewModel.getTitle());
        lblNumberPlate.setText(bookingStartAutoOpenNotificationViewModel.getVehicleNumberPlate());
        lblBrandAndModel.setText(bookingStartAutoOpenNotificationViewModel.getVehicleBrandAndModel());
        lblStartTime.setText(bookingStartAutoOpenNotificationViewModel.getBookingStartTime());
        lblStartDate.setText(bookingStartAutoOpenNotificationViewModel.getBookingStartDate());
        lblEndTime.setText(bookingStartAutoOpenNotificationViewModel.getBookingEndTime());
        lblEndDate.setText(bookingStartAutoOpenNotificationViewModel.getBookingEndDate());

        // Run again after the labels change, because the call in initView ran against the layout
        // before any data was shown.
        autoOpenNoticationViewsHelper.adjustFooterMarginToPinOnToBottomOfScroll(scrollView, viewFooterContainer);
    }

}
