/*
 * Shows the user's saved park site and the spot where the user is now. That spot is either a
 * street-parking zone, with its colour, subtitle and confirm button, or, outside every zone, an
 * address with its own confirm button. The presenter drives the screen through the View methods:
 * showZone and showOutOfZone switch between the two panels, fillAddress writes the address into
 * both, and fillParkSite or showNoParkSite show or hide the top labels. Confirm and route taps go
 * back to the presenter. The low-emission warning panel is expanded or collapsed here, with one
 * flag shared by two tap sources, and its links open a message or the parking search screen.
 */
package com.belbetec.belbetec.ui.modules.park;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.ParkSiteActivityModule;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkSiteInfoCellViewModel;
import com.belbetec.belbetec.presentation.modules.park.ParkSitePresenter;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.zone.SerZoneViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.park.customviews.ConfirmParkSiteAddresView;
import com.belbetec.belbetec.ui.modules.park.customviews.ConfirmParkSiteView;
import com.belbetec.belbetec.ui.modules.park.customviews.MadridCentralWarningView;
import com.belbetec.belbetec.ui.modules.park.customviews.SerOccupationNewsDialog;
import com.belbetec.belbetec.ui.modules.parkings.SearchParkingActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Where the user parks: the street-parking zone at the user's position, with its occupation and,
 * in the low-emission zone, the warning about the user's vehicles; out of every zone, the address
 * to save as park site. The park site saved before is shown on top. Opened with no extras, e.g.
 * from the park-site-saved-long-time notification.
 */
public class ParkSiteActivity extends BaseActivity implements ParkSitePresenter.View {

    @Inject
    ParkSitePresenter presenter;
    @Inject
    MessageView messageView;

    @BindView(R.id.park_site_rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.park_site_lblTitle)
    TextView lblTitle;
    @BindView(R.id.park_site_lblSinceDate)
    TextView lblSinceDate;
    @BindView(R.id.park_site_btnHowToGetThere)
    Button btnHowToGetThere;
    @BindView(R.id.park_site_viewZoneColor)
    View viewZoneColor;
    @BindView(R.id.park_site_lblZoneSubtitle)
    TextView lblZoneSubtitle;
    @BindView(R.id.park_site_confirmParkSiteView)
    ConfirmParkSiteView confirmParkSiteView;
    @BindView(R.id.park_site_confirmParkSiteAddressView)
    ConfirmParkSiteAddresView confirmParkSiteAddresView;
    @BindView(R.id.park_site_madridCentralWarningView)
    MadridCentralWarningView madridCentralWarningView;

    private WaitView waitView;
    /**
     * Starts false, so the warning panel is collapsed until the first toggle.
     */
    private boolean madridCentralWarningExpanded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.park_site_title),
                ToolBarManager.LeftOption.BACK);
        // Both confirm panels start in their waiting state because the address arrives later
        // through fillAddress.
        confirmParkSiteView.setWaitingForAddress();
        confirmParkSiteAddresView.setWaitingForAddress();
        confirmParkSiteView.setEventListener(new ConfirmParkSiteView.EventListener() {
            @Override
            public void clickedConfirm() {
                presenter.clickedConfirmZone();
            }

            @Override
            public void clickedMadridCentralInfo() {
                // The info tap on the zone panel and the open/close tap on the warning panel share
                // one flag, so either one flips the state the other sees.
                toggleMadridCentralWarning();
            }
        });
        confirmParkSiteAddresView.setEventListener(() -> presenter.clickedConfirmAddress());
        madridCentralWarningView.setClickListener(new MadridCentralWarningView.ClickListener() {
            @Override
            public void clickedShowMoreInfo() {
                messageView.setMessage(R.string.madrid_central_restrictions);
                messageView.addButton(R.string.ok);
                messageView.show();
            }

            @Override
            public void clickedOpenClose() {
                toggleMadridCentralWarning();
            }

            @Override
            public void clickedSearchParkingNear() {
                startActivity(new Intent(ParkSiteActivity.this, SearchParkingActivity.class));
            }
        });
        // Listeners are set before the presenter is attached, so any view call it makes on attach
        // finds the views configured.
        presenter.attachView(this);
    }

    private void toggleMadridCentralWarning() {
        madridCentralWarningExpanded = !madridCentralWarningExpanded;
        // Offset 1 when expanded, 0 when collapsed; the flag and the panel change together here
        // only.
        madridCentralWarningView.setSlideOffset(madridCentralWarningExpanded ? 1 : 0);
    }

    @Override
    public void fillParkSite(ParkSiteInfoCellViewModel parkSiteInfoViewModel) {
        // Makes the labels visible again, undoing showNoParkSite, so the two calls can alternate.
        lblTitle.setVisibility(View.VISIBLE);
        lblSinceDate.setVisibility(View.VISIBLE);
        lblTitle.setText(parkSiteInfoViewModel.getTitle());
        lblSinceDate.setText(parkSiteInfoViewModel.getParkSinceDate());
    }

    @Override
    public void showHowToGetThere(boolean visible) {
        btnHowToGetThere.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoParkSite() {
        lblTitle.setVisibility(View.GONE);
        lblSinceDate.setVisibility(View.GONE);
    }

    @Override
    public void showZone(SerZoneViewModel serZoneViewModel) {
        // showZone and showOutOfZone are opposites: each hides the other mode's views and shows
        // its own, so the last call decides what is on screen.
        confirmParkSiteAddresView.setVisibility(View.GONE);
        confirmParkSiteView.setZone(serZoneViewModel.getName(), serZoneViewModel.getZoneIconResourceId(),
                serZoneViewModel.showMadridCentralLabel());
        confirmParkSiteView.setVisibility(View.VISIBLE);
        viewZoneColor.setBackgroundColor(serZoneViewModel.getColorSelected());
        viewZoneColor.setVisibility(View.VISIBLE);
        lblZoneSubtitle.setText(serZoneViewModel.getSubtitle());
        lblZoneSubtitle.setVisibility(View.VISIBLE);
        // The occupation is news to the user: its notice is a tap away.
        lblZoneSubtitle.setOnClickListener(serZoneViewModel.getSerZoneOccupation() == null ? null : v -> {
            SerOccupationNewsDialog dialog = new SerOccupationNewsDialog(this);
            dialog.setClickListener(() -> { });
            dialog.show();
        });
        // The warning panel follows the same showMadridCentralLabel flag passed to the zone panel
        // above, so the label and the panel appear together.
        madridCentralWarningView.setVisibility(serZoneViewModel.showMadridCentralLabel() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOutOfZone() {
        confirmParkSiteView.setVisibility(View.GONE);
        viewZoneColor.setVisibility(View.GONE);
        lblZoneSubtitle.setVisibility(View.GONE);
        madridCentralWarningView.setVisibility(View.GONE);
        confirmParkSiteAddresView.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillAddress(String address) {
        // The address goes to both panels whichever is visible, so switching between zone and
        // out-of-zone keeps it filled.
        confirmParkSiteView.setAddress(address);
        confirmParkSiteAddresView.setAddress(address);
    }

    @OnClick(R.id.park_site_btnHowToGetThere)
    public void clickedHowToGetThere() {
        presenter.clickedHowToGetThere();
    }

    @Override
    public void showWaitView() {
        // The modal wait view is shown over rootView and hidden from the same view.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_park_site;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // Supplies the dependency module from which the @Inject fields are provided.
        modules.add(new ParkSiteActivityModule());
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        // Screen name reported to analytics.
        return getString(R.string.analytics_name_park_site);
    }
}
