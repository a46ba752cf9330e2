/*
 * The presenter comes from a module built in getModules with the beacon and the contract read from
 * the intent. Open and close taps go to the presenter. The presenter in turn sets the title and
 * vehicle, shows or hides a modal wait view over the root, and finishes the screen. A new intent
 * rebuilds the whole screen rather than updating it in place.
 */
package com.belbetec.belbetec.ui.modules.parkings;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.NearbyBeaconOpenActivityModule;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearbyBeacon;
import com.belbetec.belbetec.presentation.modules.parkings.NearbyBeaconOpenPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Offers to open the door next to a detected beacon. Opened from the nearby-beacon notification
 * with the beacon and the user's contract at that parking as Serializable extras under
 * PARAM_NEARBY_BEACON and PARAM_PARKING_CONTRACT.
 */
public class NearbyBeaconOpenActivity extends BaseActivity implements NearbyBeaconOpenPresenter.View {

    public static final String PARAM_NEARBY_BEACON = "PARAM_NEARBY_BEACON";
    public static final String PARAM_PARKING_CONTRACT = "PARAM_PARKING_CONTRACT";

    @Inject
    NearbyBeaconOpenPresenter presenter;

    @BindView(R.id.nearby_beacon_open_rootView)
    ViewGroup rootView;
    @BindView(R.id.nearby_beacon_open_lblTitle)
    TextView lblTitle;
    @BindView(R.id.nearby_beacon_open_lblVehicle)
    TextView lblVehicle;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before attachView, so the wait view already exists if the presenter calls
        // showWaitView while attaching.
        waitView = new ModalWaitViewImp(this);
        presenter.attachView(this);
    }

    /**
     * The screen is single top: a notification for another beacon reaches it here, and the screen
     * is built again so its graph carries the new extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come before recreate. Without it, getModules in the rebuilt screen
        // would read the old extras.
        setIntent(intent);
        recreate();
    }

    @Override
    public void fillNearbyBeaconInfo(String parkingName, boolean isEntrance, String vehicleNumberPlateBrandAndModel) {
        // isEntrance picks the entrance or exit title string. The parking name is filled into it
        // as the format argument.
        lblTitle.setText(getString(isEntrance ? R.string.nearby_beacon_open_entrance_title
                : R.string.nearby_beacon_open_exit_title, parkingName));
        lblVehicle.setText(vehicleNumberPlateBrandAndModel);
    }

    @OnClick(R.id.nearby_beacon_open_btnOpen)
    public void openClicked() {
        presenter.clickedOpenDoor();
    }

    @OnClick(R.id.nearby_beacon_open_btnClose)
    public void closeClicked() {
        presenter.clickedClose();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showWaitView() {
        // The wait view covers rootView, the root of this screen's layout.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_beacon_open;
    }

    /**
     * A missing or mistyped extra is passed on as null.
     */
    @Override
    protected List<Object> getModules() {
        // Each extra is read as Object and checked with instanceof. A direct cast would throw
        // ClassCastException for a value of another type.
        Object nearbyBeacon = getIntent().getSerializableExtra(PARAM_NEARBY_BEACON);
        Object parkingContract = getIntent().getSerializableExtra(PARAM_PARKING_CONTRACT);
        List<Object> modules = new LinkedList<>();
        modules.add(new NearbyBeaconOpenActivityModule(
                nearbyBeacon instanceof NearbyBeacon ? (NearbyBeacon) nearbyBeacon : null,
                parkingContract instanceof ParkingContract ? (ParkingContract) parkingContract : null));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_nearby_beacon_open);
    }
}
