/*
 * A fine detail screen that reads its bulletin number and town id from the intent and hands them
 * to the presenter through the injection module. After that it only renders what the presenter
 * calls back with. Taps on the town label and the pay button go straight to the presenter. The
 * presenter may then open the town selector, whose result comes back through onActivityResult and
 * is passed on as either a selection or a cancellation.
 */
package com.belbetec.belbetec.ui.modules.fines;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.FineDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.fines.FineDetailPresenter;
import com.belbetec.belbetec.presentation.modules.fines.viewmodels.FineViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows one fine and pays it. Opened from the fine notification with the bulletin number and the
 * town id as String extras under PARAM_BULLETIN_NUMBER and PARAM_TOWN_ID; the town is picked in
 * SelectFineTownActivity when it is missing or the user changes it.
 */
public class FineDetailActivity extends BaseActivity implements FineDetailPresenter.View {

    public static final String PARAM_BULLETIN_NUMBER = "bulletin_number";
    /**
     * Both extras are read as Strings; getTownId parses the town id to a Long.
     */
    public static final String PARAM_TOWN_ID = "town_id_v2";

    @Inject
    FineDetailPresenter presenter;

    @BindView(R.id.fine_detail_rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fine_detail_lblBulletinNumber)
    TextView lblBulletinNumber;
    @BindView(R.id.fine_detail_lblAmount)
    TextView lblAmount;
    @BindView(R.id.fine_detail_lblVehicle)
    TextView lblVehicle;
    @BindView(R.id.fine_detail_lblLocation)
    TextView lblLocation;
    @BindView(R.id.fine_detail_lblIssueDate)
    TextView lblIssueDate;
    @BindView(R.id.fine_detail_lblDueDate)
    TextView lblDueDate;
    @BindView(R.id.fine_detail_lblTown)
    TextView lblTown;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wait view and toolbar are set up before attachView, so they are ready if the
        // presenter calls back right away.
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.fine_detail_title),
                ToolBarManager.LeftOption.BACK);
        presenter.attachView(this);
    }

    @Override
    public void fillFineDetail(FineViewModel fineViewModel, String amount) {
        // The amount comes in as a separate, finished string. The other fields go into string
        // resources that take their values as format arguments, each date as a day and an hour.
        lblBulletinNumber.setText(getString(R.string.fine_detail_bulletin_number, fineViewModel.getBulletinNumber()));
        lblAmount.setText(amount);
        lblVehicle.setText(fineViewModel.getVehicleNumberPlateBrandAndModel());
        lblLocation.setText(getString(R.string.fine_detail_location, fineViewModel.getLocationName()));
        lblIssueDate.setText(getString(R.string.fine_detail_issue_date,
                fineViewModel.getDayIssueDate(), fineViewModel.getHourIssueDate()));
        lblDueDate.setText(getString(R.string.fine_detail_due_date,
                fineViewModel.getDayDueDate(), fineViewModel.getHourDueDate()));
    }

    @Override
    public void fillFineTown(String fineTownName) {
        lblTown.setText(fineTownName);
    }

    @Override
    public void openFineTownSelector() {
        // The selected-code constant doubles as the request code, which is what onActivityResult
        // checks against.
        startActivityForResult(new Intent(this, SelectFineTownActivity.class),
                SelectFineTownActivity.RESULT_FINE_TOWN_SELECTED_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests are left to the superclass call above.
        if (requestCode != SelectFineTownActivity.RESULT_FINE_TOWN_SELECTED_CODE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            // If the id extra is missing, the presenter gets -1, and the name may be null.
            presenter.fineTownSelected(data.getLongExtra(SelectFineTownActivity.RESULT_FINE_TOWN_SELECTED_IDD, -1),
                    data.getStringExtra(SelectFineTownActivity.RESULT_FINE_TOWN_SELECTED_NAME));
        } else {
            // Any non-OK result, or an OK with no data, counts as a cancellation.
            presenter.fineTownSelectionCancelled();
        }
    }

    @OnClick(R.id.fine_detail_lblTown)
    public void clickedFineTown() {
        presenter.clickedFineTown();
    }

    @OnClick(R.id.fine_detail_btnPay)
    public void clickedPay() {
        presenter.clickedPay();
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
        return R.layout.activity_fine_detail;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // A missing bulletin number extra is passed on as null.
        modules.add(new FineDetailActivityModule(getIntent().getStringExtra(PARAM_BULLETIN_NUMBER), getTownId()));
        return modules;
    }

    /**
     * Null when the extra is missing; a non-numeric value throws NumberFormatException.
     */
    private Long getTownId() {
        String townId = getIntent().getStringExtra(PARAM_TOWN_ID);
        // For example, "42" gives 42L.
        return townId != null ? Long.valueOf(townId) : null;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_fine_detail);
    }
}
