/*
 * Builds the notification panel for a rotation start by inflating its layout into this
 * RelativeLayout and binding its labels, containers and buttons. Construction runs dependency
 * injection first and layout second, because layout setup already calls the injected footer
 * helper. A caller fills the panel through fillData with a view model and registers up to three
 * listeners. Each click handler forwards to its listener when one is set and ignores the tap
 * otherwise. The footer helper runs after inflation and again after each fill.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.views.RotationStartAutoOpenNotificationViewModule;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.RotationStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RotationStartAutoOpenNotificationView extends RelativeLayout {

    /**
     * Filled by initDi and null until then, so nothing may use it before initDi returns.
     */
    @Inject
    public AutoOpenNoticationViewsHelper autoOpenNoticationViewsHelper;

    @BindView(R.id.view_rotation_start_auto_open_noAvailableContractInfoContainer)
    ViewGroup noAvailableContractInfoContainer;

    @BindView(R.id.view_rotation_start_auto_open_availableContractInfoContainer)
    ViewGroup availableContractInfoContainer;

    @BindView(R.id.view_rotation_start_auto_open_lblEnterToParking)
    TextView lblEnterToParking;

    @BindView(R.id.view_rotation_start_auto_open_lblNumberPlate)
    TextView lblNumberPlate;

    @BindView(R.id.view_rotation_start_auto_open_lblBrandAndModel)
    TextView lblBrandAndModel;

    @BindView(R.id.view_rotation_start_auto_open_lblStartTime)
    TextView lblStartTime;

    @BindView(R.id.view_rotation_start_auto_open_lblStartDate)
    TextView lblStartDate;

    @BindView(R.id.view_rotation_start_auto_open_scrollView)
    ScrollView scrollView;

    @BindView(R.id.view_rotation_start_auto_open_viewFooterContainer)
    LinearLayout viewFooterContainer;

    @BindView(R.id.view_rotation_start_auto_open_btnAlreadyLeftParking)
    Button btnAlreadyLeftParking;

    /**
     * Each of the three listener fields may stay null, and the matching click handler then drops
     * the tap. Only one listener of each kind is held, and a later setter call replaces the
     * earlier one.
     */
    private OnCloseClickedListener onCloseClickedListener;

    private OnSeeInGloveboxClickedListener onSeeInGloveboxClickedListener;

    private OnAlreadyLeftParkingClickedListener onAlreadyLeftParkingClickedListener;

    /**
     * The call order matters: initView uses autoOpenNoticationViewsHelper, which only initDi sets,
     * so swapping the two calls would throw a NullPointerException.
     */
    public RotationStartAutoOpenNotificationView(final Context context) {
        super(context);
        initDi();
        initView();
    }

    void initDi() {
        List<Object> modules = new ArrayList<>();
        modules.add(new RotationStartAutoOpenNotificationViewModule());
        ((BaseActivity)getContext()).plus(modules).inject(this);
    }

    private void initView(){
        // Inflating with attachToRoot true makes the layout's views children of this view, and
        // ButterKnife.bind then searches them. Binding before inflation would fail with missing
        // required views.
        LayoutInflater.from(getContext()).inflate(R.layout.customview_rotation_start_auto_open_notification, this, true);
        ButterKnife.bind(this);
        autoOpenNoticationViewsHelper.adjustFooterMarginToPinOnToBottomOfScroll(scrollView, viewFooterContainer);
    }

    /**
     * All three click handlers keep the same rule: forward to the registered listener, or silently
     * drop the click when none is registered.
     */
    @OnClick(R.id.view_rotation_start_auto_open_btnClose)
    public void closeClicked() {
        if (onCloseClickedListener != null)
            onCloseClickedListener.closeClicked();
    }

    @OnClick(R.id.view_rotation_start_auto_open_btnSeeInGlovebox)
    public void seeInGloveboxClicked() {
        if (onSeeInGloveboxClickedListener != null)
            onSeeInGloveboxClickedListener.seeInGloveboxClicked();
    }

    @OnClick(R.id.view_rotation_start_auto_open_btnAlreadyLeftParking)
    public void alreadyLeftParkingClickedListener() {
        if (onAlreadyLeftParkingClickedListener != null)
            onAlreadyLeftParkingClickedListener.alreadyLeftParkingClicked();
    }

    public void setOnCloseClickedListener(final OnCloseClickedListener onCloseClickedListener) {
        this.onCloseClickedListener = onCloseClickedListener;
    }

    public void setOnSeeInGloveboxClickedListener(final OnSeeInGloveboxClickedListener onSeeInGloveboxClickedListener) {
        this.onSeeInGloveboxClickedListener = onSeeInGloveboxClickedListener;
    }

    public void setOnAlreadyLeftParkingClickedListener(final OnAlreadyLeftParkingClickedListener onAlreadyLeftParkingClickedListener) {
        this.onAlreadyLeftParkingClickedListener = onAlreadyLeftParkingClickedListener;
    }

    /**
     * Switches the panel from the no-contract container to the contract container and copies the
     * title, plate, brand and model, and start time and date into the labels. The
     * already-left-parking button is shown only when needShowFinalizeStayButton returns true; on
     * false, GONE also removes its space from the layout. The view model must not be null.
     */
    public void fillData(final RotationStartAutoOpenNotificationViewModel rotationStartAutoOpenNotificationViewModel) {
        noAvailableContractInfoContainer.setVisibility(GONE);
        availableContractInfoContainer.setVisibility(VISIBLE);
        btnAlreadyLeftParking.setVisibility(rotationStartAutoOpenNotificationViewModel.needShowFinalizeStayButton() ? VISIBLE : GONE);
        lblEnterToParking.setText(rotationStartAutoOpenNotificationViewModel.getTitle());
        lblNumberPlate.setText(rotationStartAutoOpenNotificationViewModel.getVehicleNumberPlate());
        lblBrandAndModel.setText(rotationStartAutoOpenNotificationViewModel.getVehicleBrandAndModel());
        lblStartTime.setText(rotationStartAutoOpenNotificationViewModel.getRotationStartTime());
        lblStartDate.setText(rotationStartAutoOpenNotificationViewModel.getRotationStartDate());
        // The footer helper runs again here because the new texts and the button's visibility can
        // change the content height inside the scroll view.
        autoOpenNoticationViewsHelper.adjustFooterMarginToPinOnToBottomOfScroll(scrollView, viewFooterContainer);
    }

    /**
     * The listener interfaces are nested in this class, so they are separate types from the
     * same-named ones in the season-ticket panels.
     */
    public interface OnCloseClickedListener {
        void closeClicked();
    }

    public interface OnSeeInGloveboxClickedListener {
        void seeInGloveboxClicked();
    }

    public interface OnAlreadyLeftParkingClickedListener {
        void alreadyLeftParkingClicked();
    }

}
