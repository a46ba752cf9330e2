/*
 * The go-and-park screen for one parking. The parking id and the selected entrance id come from
 * the launching intent and are used to build the injected presenter's module. The presenter pushes
 * view models back through the View methods to fill in the parking name, entrances, aperture
 * method and active number plates, and to toggle buttons and panels. Taps on the open,
 * activate-plate and driving-direction controls go back to the presenter, while the expandable BLE
 * explanation is toggled locally. Door choice uses a fragment embedded in rootView and found by
 * tag, the rotation confirmation uses a dialog fragment, and two wait overlays cover the screen
 * during operations.
 */
package com.belbetec.belbetec.ui.modules.goandpark;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.GoAndParkNumberPlateActivityModule;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.presentation.modules.goandpark.GoAndParkNumberPlatePresenter;
import com.belbetec.belbetec.presentation.modules.goandpark.viewmodel.GoAndParkParkingViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingEntranceListViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.OpenWithVehicleWaitView;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.contracts.DesambiguateDoorFragment;
import com.belbetec.belbetec.ui.modules.contracts.RotationStartCompleteDialogFragment;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingEntrancesView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class GoAndParkNumberPlateActivity extends BaseActivity implements GoAndParkNumberPlatePresenter.View {

    @Inject
    GoAndParkNumberPlatePresenter presenter;

    /**
     * Intent extra key for the parking id, read as a long by getParkingIddParam.
     */
    public static final String PARAM_PARKING_ID = "parking_id";
    /**
     * Fragment tags. Looking fragments up by these tags lets an existing door chooser or rotation
     * dialog be reused instead of stacking a second one.
     */
    private static final String DESAMBIGUATE_DIALOG_NAME = "desambiguate_dialog";
    private static final String ROTATION_START_DIALOG_NAME = "rotation_started_complete";

    /**
     * Intent extra key for the selected entrance id, read as a String that is null when the extra
     * is absent.
     */
    public static final String PARAM_PARKING_ENTRANCE_SELECTED_ID = "param_parking_entrance_selected_id";

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewNumberPlates)
    View viewNumberPlates;

    @BindView(R.id.lblNumberPlateColorIndicator)
    TextView lblNumberPlateColorIndicator;

    @BindView(R.id.lblActiveNumberPlates)
    TextView lblActiveNumberPlates;

    @BindView(R.id.viewBtnActivateNumberPlate)
    View viewBtnActivateNumberPlate;

    @BindView(R.id.lblParkingName)
    TextView lblParkingName;

    @BindView(R.id.viewExplainOpenBle)
    View viewOpenBleExplained;

    @BindView(R.id.imgMoreBle)
    ImageView imgMoreBle;

    @BindView(R.id.lblGoAndPark)
    TextView lblGoAndPark;

    @BindView(R.id.view_how_work_go_and_park)
    View viewHowWorkGoAndPark;

    @BindView(R.id.view_how_work_go_and_park_fast)
    View viewHowWorkGoAndParkFast;

    @BindView(R.id.parkingEntrancesView)
    ParkingEntrancesView parkingEntrancesView;

    @BindView(R.id.viewOpenBleAlternative)
    View viewOpenBleAlternative;

    @BindView(R.id.viewBtnOpenNow)
    View viewBtnOpenNow;

    @BindView(R.id.imgApertureMethodIcon)
    ImageView imgApertureMethodIcon;

    @BindView(R.id.lblTitleApertureMethod)
    TextView lblTitleApertureMethod;

    @BindView(R.id.lblDescriptionApertureMethod)
    TextView lblDescriptionApertureMethod;

    /**
     * Both overlays are created in initView. waitView is the generic modal overlay, while
     * openWithVehicleWaitView names a vehicle and a door.
     */
    private WaitView waitView;
    private OpenWithVehicleWaitView openWithVehicleWaitView;

    /**
     * Set only by fillParkingInfo and read by showStartRotationPopup for the parking name, so it
     * stays null until the presenter has filled in the parking info.
     */
    private GoAndParkParkingViewModel parkingViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureToolbar();
        initView();

        // Attached after initView, so both wait views exist before the presenter can call back
        // into this view.
        presenter.attachView(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Removes any door chooser the framework restored. Its listener is set only through
        // setDesambiguateDoorFragmentListener, which has not run for the restored instance.
        hideDesambiguateDoorPopup();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwarded on every start, not only the first, each time the screen becomes visible
        // again.
        presenter.onStart();
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        openWithVehicleWaitView = new OpenWithVehicleWaitView(this);
        configureToolbar();
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.go_and_park), ToolBarManager.LeftOption.BACK);
    }

    @Override
    public void fillParkingInfo(GoAndParkParkingViewModel parkingViewModel, ParkingEntranceListViewModel parkingEntranceListViewModel) {
        this.parkingViewModel = parkingViewModel;
        lblParkingName.setText(parkingViewModel.getParkingName());

        fillParkingEntrances(parkingEntranceListViewModel);

        // This only shows or hides the entry point; expanding the explanation is handled by
        // clickOpenBleAlternative.
        if (parkingViewModel.showBleAlternative()) {
            viewOpenBleAlternative.setVisibility(View.VISIBLE);
        } else {
            viewOpenBleAlternative.setVisibility(View.GONE);
        }

        // The fast variant shows the camera icon and its explanation. Otherwise the app icon, the
        // open-now button and the standard explanation are shown. Neither branch touches the views
        // the other one shows, so those keep the visibility they already had.
        if (parkingViewModel.hasGoAndParkFast()) {
            lblGoAndPark.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cam_gopark, 0, 0, 0);
            viewHowWorkGoAndParkFast.setVisibility(View.VISIBLE);
        } else {
            lblGoAndPark.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_app_gopark, 0, 0, 0);
            viewBtnOpenNow.setVisibility(View.VISIBLE);
            viewHowWorkGoAndPark.setVisibility(View.VISIBLE);
        }

    }

    private void fillParkingEntrances(ParkingEntranceListViewModel parkingEntranceListViewModel) {
        parkingEntrancesView.fillData(parkingEntranceListViewModel);
        // Each call installs a listener that forwards the tapped entrance's location to the
        // presenter.
        parkingEntrancesView.setDrivingDirectionsClickListener(new ParkingEntrancesView.DrivingDirectionsClickListener() {
            @Override
            public void clickedDrivingDirections(Location latLng) {
                presenter.clickedDrivingDirections(latLng);
            }
        });
    }

    @Override
    public void showOpenNowBottomButton(boolean isVisible) {
        viewBtnOpenNow.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNumberPlateControl(boolean isVisible) {
        viewNumberPlates.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void fillApertureMethodInfo(ApertureMethodViewModel apertureMethodViewModel) {
        imgApertureMethodIcon.setImageResource(apertureMethodViewModel.getIconDrawable());
        lblTitleApertureMethod.setText(apertureMethodViewModel.getTitle());
        lblDescriptionApertureMethod.setText(apertureMethodViewModel.getDescription());
    }

    @Override
    public void fillActiveVehicles(List<VehicleViewModel> activeVehiclesViewModels) {
        // Hides the activate button and switches the indicator to the green active state, the
        // opposite of showNoActiveVehicles.
        viewBtnActivateNumberPlate.setVisibility(View.GONE);
        lblNumberPlateColorIndicator.setText(R.string.active_number_plates);
        lblNumberPlateColorIndicator.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle_green, 0, 0, 0);

        lblActiveNumberPlates.setText(concatNumberPlates(activeVehiclesViewModels));
    }

    /**
     * Puts " | " only between neighbours. Plates AAA and BBB give "AAA | BBB", a single plate
     * gives itself, and an empty list gives an empty string.
     */
    private String concatNumberPlates(List<VehicleViewModel> activeVehiclesViewModels) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i  = 0; i < activeVehiclesViewModels.size() ; i++) {
            stringBuilder.append(activeVehiclesViewModels.get(i).getNumberPlate());
            if (i != activeVehiclesViewModels.size() - 1) {
                stringBuilder.append(" | ");
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void showNoActiveVehicles() {
        // Shows the activate button, a red indicator and a prompt that a plate is needed to open.
        viewBtnActivateNumberPlate.setVisibility(View.VISIBLE);
        lblNumberPlateColorIndicator.setText(R.string.active_number_plates);
        lblNumberPlateColorIndicator.setText(R.string.no_number_plate_active);
        lblNumberPlateColorIndicator.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle_red, 0, 0, 0);

        lblActiveNumberPlates.setText(R.string.need_number_plate_to_open);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showStartRotationPopup(String doorCodeName) {
        // An existing dialog with this tag is reused rather than a new one created, and is shown
        // only when it is not already on screen.
        RotationStartCompleteDialogFragment dialog = (RotationStartCompleteDialogFragment) getSupportFragmentManager().findFragmentByTag(ROTATION_START_DIALOG_NAME);

        if (dialog == null) {
            // The delegate is attached only when the dialog is created here; a dialog found by tag
            // is shown with whatever delegate it already has. parkingViewModel must already be set
            // at this point.
            dialog = RotationStartCompleteDialogFragment.newInstance(getAnalyticsTracker(), parkingViewModel.getParkingName(), new RotationStartCompleteDialogFragment.RotationStartedCompleteDelegate() {
                @Override
                public void seeInParkingsClicked() {
                    presenter.clickedSeeInParkings();
                }
            });
        }
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), ROTATION_START_DIALOG_NAME);
        }
    }


    @Override
    public void showDoorsPopup(List<Door> doors) {
        DesambiguateDoorFragment dialog = (DesambiguateDoorFragment) getSupportFragmentManager().findFragmentByTag(DESAMBIGUATE_DIALOG_NAME);

        // Added as a child fragment of rootView rather than shown as a dialog, so it is removed
        // through the transaction in hideDesambiguateDoorPopup.
        if (dialog == null) {
            dialog = DesambiguateDoorFragment.newInstance(doors);

            final FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.rootView, dialog, DESAMBIGUATE_DIALOG_NAME);
            ft.commit();
        }
        // Runs for both a new fragment and one found by tag, so a reused fragment also gets a
        // listener tied to this activity instance.
        setDesambiguateDoorFragmentListener(dialog);
    }

    @Override
    public void hideDoorsPopup() {
        hideDesambiguateDoorPopup();
    }

    private void setDesambiguateDoorFragmentListener(DesambiguateDoorFragment dialog) {
        dialog.setListener(new DesambiguateDoorFragment.Listener() {
            @Override
            public void doorSelected(long doorId) {
                // Choosing a door only informs the presenter; this listener does not close the
                // chooser.
                GoAndParkNumberPlateActivity.this.presenter.clickedOpenDoorWithId(doorId);
            }

            @Override
            public void clickedClose() {
                GoAndParkNumberPlateActivity.this.hideDesambiguateDoorPopup();
            }
        });
    }

    private void hideDesambiguateDoorPopup() {
        DesambiguateDoorFragment dialog = (DesambiguateDoorFragment) getSupportFragmentManager().findFragmentByTag(DESAMBIGUATE_DIALOG_NAME);
        // Does nothing when no chooser is present, so both onRestoreInstanceState and
        // hideDoorsPopup can call it safely.
        if (dialog != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(dialog);
            ft.commit();
        }
    }

    /**
     * The inline and the bottom activate buttons trigger the same presenter call.
     */
    @OnClick({R.id.viewBtnActivateNumberPlateBottom, R.id.viewBtnActivateNumberPlate})
    public void clickedActivateNumberPlate() {
        presenter.clickActivateVehicles();
    }

    @OnClick(R.id.viewOpenBleAlternative)
    public void clickOpenBleAlternative() {
        // Toggles the BLE explanation. From GONE it expands and shows the less icon; from any
        // other visibility it collapses and shows the more icon.
        if (viewOpenBleExplained.getVisibility() == View.GONE) {
            viewOpenBleExplained.setVisibility(View.VISIBLE);
            imgMoreBle.setImageResource(R.drawable.ic_less);
        } else {
            viewOpenBleExplained.setVisibility(View.GONE);
            imgMoreBle.setImageResource(R.drawable.ic_more);
        }
    }

    /**
     * The BLE button and the bottom open-now button both ask the presenter to open with the app.
     */
    @OnClick({R.id.viewBtnOpenBle, R.id.viewBtnOpenNowBottom})
    public void clickedOpenBle() {
        presenter.clickOpenWithApp();
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    public void showOpenWaitView(String vehicleNumberPlate, String doorName) {
        // Unlike showWaitView, this overlay shows which plate and which door the opening is for.
        openWithVehicleWaitView.show(rootView, vehicleNumberPlate, doorName);
    }

    @Override
    public void hideOpenWaitView() {
        openWithVehicleWaitView.hide(rootView);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // Both intent values are read when the base activity asks for modules and are passed into
        // the presenter's module.
        modules.add(new GoAndParkNumberPlateActivityModule(getParkingIddParam(), getParkingEntranceSelectedIdParam()));
        return modules;
    }

    private Long getParkingIddParam() {
        // Defaults to -1 when the extra is missing, and the primitive result is boxed into a Long.
        return getIntent().getLongExtra(PARAM_PARKING_ID, -1);
    }

    private String getParkingEntranceSelectedIdParam() {
        return getIntent().getStringExtra(PARAM_PARKING_ENTRANCE_SELECTED_ID);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_go_and_park);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goandparknumberplate;
    }
}
