/*
 * Lets RotationDetailPresenter load one rotation and fills the labels from the returned
 * RotationDetailViewModel. The rotation id reaches the presenter through
 * RotationDetailActivityModule, built in getModules from the launch intent, not through the view
 * calls. Optional parking fields are hidden when null or empty, and the elapsed time is shown in
 * whole hours and minutes. The presenter can close the screen through finishView and toggle a
 * modal wait view over rootView.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.RotationDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.contracts.RotationDetailPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.RotationDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Shows one rotation: parking, vehicle, start and time elapsed. Opened from the
 * rotation-open-too-long notification with the rotation id as a String extra under
 * PARAM_ROTATION_ID.
 */
public class RotationDetailActivity extends BaseActivity implements RotationDetailPresenter.View {

    public static final String PARAM_ROTATION_ID = "id_rotation";

    @Inject
    RotationDetailPresenter presenter;

    @BindView(R.id.rotation_detail_rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rotation_detail_lblParkingName)
    TextView lblParkingName;
    @BindView(R.id.rotation_detail_lblParkingAddress)
    TextView lblParkingAddress;
    @BindView(R.id.rotation_detail_lblStartDate)
    TextView lblStartDate;
    @BindView(R.id.rotation_detail_lblRotationTime)
    TextView lblRotationTime;
    @BindView(R.id.rotation_detail_lblVehicle)
    TextView lblVehicle;
    @BindView(R.id.rotation_detail_lblContactPhone)
    TextView lblContactPhone;
    @BindView(R.id.rotation_detail_lblTimetable)
    TextView lblTimetable;
    @BindView(R.id.rotation_detail_lblDescription)
    TextView lblDescription;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.rotation_detail_title),
                ToolBarManager.LeftOption.BACK);
        // attachView comes last, after the wait view and toolbar exist, so any presenter call made
        // on attach can use them.
        presenter.attachView(this);
    }

    @Override
    public void fillRotationDetail(RotationDetailViewModel viewModel) {
        lblParkingName.setText(viewModel.getParkingName());
        lblParkingAddress.setText(viewModel.getParkingEntranceAddress());
        lblStartDate.setText(getString(R.string.rotation_detail_start_date, viewModel.getStartDate()));
        lblRotationTime.setText(formatRotationTime(viewModel.getRotationTime()));
        lblVehicle.setText(viewModel.getVehicleDescription());
        setTextOrHide(lblContactPhone, viewModel.getParkingContactPhone());
        setTextOrHide(lblTimetable, viewModel.getParkingTimetable());
        setTextOrHide(lblDescription, viewModel.getParkingDescription());
    }

    /**
     * Whole hours and minutes, e.g. 2,700,000 ms gives "0 h 45 min".
     */
    private String formatRotationTime(long rotationTimeMillis) {
        // Negative durations are clamped to zero, which gives "0 h 0 min".
        long millis = Math.max(0, rotationTimeMillis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        // Minutes are what is left after the whole hours. For example, 5,580,000 ms is 93 minutes,
        // or 1 hour, so 93 - 60 = 33 minutes; seconds are dropped.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        return getString(R.string.rotation_detail_time, hours, minutes);
    }

    private void setTextOrHide(TextView label, String text) {
        boolean hasText = text != null && !text.isEmpty();
        // The label is hidden for null or empty text, but the text is still set, so old content is
        // never left behind in a hidden label.
        label.setVisibility(hasText ? View.VISIBLE : View.GONE);
        label.setText(text);
    }

    @Override
    public void finishView() {
        finish();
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
    protected int getLayoutId() {
        return R.layout.activity_rotation_detail;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // The rotation id goes into the injection module, so the presenter receives it through
        // injection.
        modules.add(new RotationDetailActivityModule(getRotationId()));
        return modules;
    }

    /**
     * -1 when the extra is missing; a non-numeric value throws NumberFormatException.
     */
    private Long getRotationId() {
        String rotationId = getIntent().getStringExtra(PARAM_ROTATION_ID);
        return rotationId != null ? Long.parseLong(rotationId) : -1L;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_rotation_detail);
    }
}
