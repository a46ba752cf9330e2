/*
 * Builds the notification panel for a season ticket start by inflating its layout into this
 * RelativeLayout and binding two containers, four labels, a scroll view and a footer container. As
 * in the rotation-start panel, the constructor injects dependencies before building the layout,
 * because layout setup already uses the injected footer helper. Callers pass a view model to
 * fillData and register separate close and see-in-glovebox listeners. Each click handler forwards
 * to its listener when one is set and ignores the click otherwise.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.views.SeasonTicketStartAutoOpenNotificationViewModule;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.SeasonTicketStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SeasonTicketStartAutoOpenNotificationView extends RelativeLayout {

    /**
     * Null until initDi has run; both initView and fillData depend on it.
     */
    @Inject
    public AutoOpenNoticationViewsHelper autoOpenNoticationViewsHelper;

    @BindView(R.id.view_season_ticket_start_auto_open_noAvailableContractInfoContainer)
    LinearLayout viewNoAvailableContractInfo;

    @BindView(R.id.view_season_ticket_start_auto_open_availableContractInfoContainer)
    LinearLayout viewAvailableContractInfo;

    @BindView(R.id.view_season_ticket_start_auto_open_lblEnterToParking)
    TextView lblEnterToParking;

    @BindView(R.id.view_season_ticket_start_auto_open_lblNumberPlate)
    TextView lblNumberPlate;

    @BindView(R.id.view_season_ticket_ticket_start_auto_open_lblSeasonTicketName)
    TextView lblSeasonTicketName;

    @BindView(R.id.view_season_ticket_start_auto_open_lblBrandAndModel)
    TextView lblBrandAndModel;

    @BindView(R.id.view_season_ticket_start_auto_open_scrollView)
    ScrollView scrollView;

    /**
     * This container is handed to the helper together with scrollView, after inflation and again
     * after every fill.
     */
    @BindView(R.id.view_season_ticket_start_auto_open_viewFooterContainer)
    ViewGroup viewFooterContainer;

    private OnCloseClickedListener onCloseClickedListener;

    private OnSeeInGloveboxClickedListener onSeeInGloveboxClickedListener;

    /**
     * initDi must come before initView, because initView calls the injected helper and would
     * otherwise hit a null field.
     */
    public SeasonTicketStartAutoOpenNotificationView(final Context context) {
        super(context);
        initDi();
        initView();
    }

    void initDi() {
        List<Object> modules = new ArrayList<>();
        modules.add(new SeasonTicketStartAutoOpenNotificationViewModule());
        ((BaseActivity)getContext()).plus(modules).inject(this);
    }

    private void initView(){
        // The layout is attached to this view so ButterKnife.bind(this) can find its ids; binding
        // before inflation would throw for missing required views.
        LayoutInflater.from(getContext()).inflate(R.layout.customview_season_ticket_start_auto_open_notification, this, true);
        ButterKnife.bind(this);
        autoOpenNoticationViewsHelper.adjustFooterMarginToPinOnToBottomOfScroll(scrollView, viewFooterContainer);
    }

    /**
     * Tapping close does nothing until setOnCloseClickedListener has been called with a non-null
     * listener.
     */
    @OnClick(R.id.view_season_ticket_start_auto_open_btnClose)
    public void closeClicked(View view) {
        if (onCloseClickedListener != null)
            onCloseClickedListener.closeClicked();
    }

    @OnClick(R.id.view_season_ticket_start_auto_open_btnSeeInGlovebox)
    public void seeInGloveboxClicked() {
        if (onSeeInGloveboxClickedListener != null)
            onSeeInGloveboxClickedListener.seeInGloveboxClicked();
    }

    /**
     * Each setter replaces any earlier listener, and passing null detaches it.
     */
    public void setOnCloseClickedListener(final OnCloseClickedListener onCloseClickedListener) {
        this.onCloseClickedListener = onCloseClickedListener;
    }

    public void setOnSeeInGloveboxClickedListener(final OnSeeInGloveboxClickedListener onSeeInGloveboxClickedListener) {
        this.onSeeInGloveboxClickedListener = onSeeInGloveboxClickedListener;
    }

    /**
     * Hides the no-contract container, shows the contract one, then fills the title, plate, brand
     * and model, and season-ticket name from the view model, which must not be null. The helper
     * runs again afterwards, since the filled texts can change the content height inside the
     * scroll view.
     */
    public void fillData(final SeasonTicketStartAutoOpenNotificationViewModel seasonTicketStartAutoOpenNotificationViewModel) {
        viewNoAvailableContractInfo.setVisibility(GONE);
        viewAvailableContractInfo.setVisibility(VISIBLE);
        lblEnterToParking.setText(seasonTicketStartAutoOpenNotificationViewModel.getTitle());
        lblNumberPlate.setText(seasonTicketStartAutoOpenNotificationViewModel.getVehicleNumberPlate());
        lblBrandAndModel.setText(seasonTicketStartAutoOpenNotificationViewModel.getVehicleBrandAndModel());
        lblSeasonTicketName.setText(seasonTicketStartAutoOpenNotificationViewModel.getSeasonTicketName());
        autoOpenNoticationViewsHelper.adjustFooterMarginToPinOnToBottomOfScroll(scrollView, viewFooterContainer);
    }

    /**
     * These interfaces are nested in this class and are distinct types from the same-named ones in
     * the other panels.
     */
    public interface OnCloseClickedListener {
        void closeClicked();
    }

    public interface OnSeeInGloveboxClickedListener {
        void seeInGloveboxClicked();
    }

}
