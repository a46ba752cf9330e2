/*
 * Shows the user's subscriptions and per-plate fines as cells in two vertical containers, which
 * the presenter fills through the View methods. onCreate sets up the wait view and toolbar and
 * then attaches the view. Each onStart asks the presenter to load, and clearProfile empties both
 * containers and hides the no-subscriptions label so the presenter can rebuild them. Cell taps,
 * the add-plate button and closing the screen are passed on to the presenter.
 */
package com.belbetec.belbetec.ui.modules.plusdriver;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.PlusDriverProfileActivityModule;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverProfilePresenter;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription.NumberPlatePlusDriverSubscriptionViewModel;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription.PersonalPlusDriverSubscriptionViewModel;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription.PlusDriverFinesForNumberPlateCellViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.plusdriver.customviews.NumberPlatePlusDriverSubscriptionCell;
import com.belbetec.belbetec.ui.modules.plusdriver.customviews.PersonalPlusDriverSubscriptionCell;
import com.belbetec.belbetec.ui.modules.plusdriver.customviews.PlusDriverFinesForNumberPlateCell;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * The Plus Driver profile of the user: a cell per subscription, with its cancel button, and a cell
 * per covered plate that opens its fines. Opened with no extras, from the menu or the Plus Driver
 * update notification.
 */
public class PlusDriverProfileActivity extends BaseActivity implements PlusDriverProfilePresenter.View {

    @Inject
    PlusDriverProfilePresenter presenter;

    @BindView(R.id.plus_driver_profile_rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.plus_driver_profile_lnlSubscriptions)
    LinearLayout lnlSubscriptions;
    @BindView(R.id.plus_driver_profile_lnlFines)
    LinearLayout lnlFines;
    @BindView(R.id.plus_driver_profile_lblNoSubscriptions)
    TextView lblNoSubscriptions;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar and presenter are used right after this call and are not set anywhere in
        // this class, so they must be ready once super.onCreate returns.
        super.onCreate(savedInstanceState);
        // Created before the presenter is attached, so a showWaitView call from the presenter
        // finds it.
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.plus_driver_profile_title),
                ToolBarManager.LeftOption.BACK);
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible again, for example on return from the fines
        // screen, so the presenter can reload the profile.
        presenter.onStart();
    }

    @Override
    public void clearProfile() {
        lblNoSubscriptions.setVisibility(View.GONE);
        // Subscription and fine cells are only ever added, so emptying both containers here keeps
        // a reload from adding duplicates.
        lnlSubscriptions.removeAllViews();
        lnlFines.removeAllViews();
    }

    @Override
    public void addPersonalSubscription(PersonalPlusDriverSubscriptionViewModel subscription) {
        PersonalPlusDriverSubscriptionCell cell = new PersonalPlusDriverSubscriptionCell(this);
        cell.fillData(subscription);
        // The cell's click listener forwards straight to the presenter's cancel handler; the cell
        // decides what it passes along.
        cell.setClickListener(presenter::clickedCancel);
        lnlSubscriptions.addView(cell);
    }

    @Override
    public void addNumberPlateSubscription(NumberPlatePlusDriverSubscriptionViewModel subscription) {
        NumberPlatePlusDriverSubscriptionCell cell = new NumberPlatePlusDriverSubscriptionCell(this);
        cell.fillData(subscription);
        // Plate subscriptions go into the same container and use the same cancel handler as
        // personal ones.
        cell.setClickListener(presenter::clickedCancel);
        lnlSubscriptions.addView(cell);
    }

    @Override
    public void addFinesForNumberPlate(PlusDriverFinesForNumberPlateCellViewModel finesForNumberPlate) {
        PlusDriverFinesForNumberPlateCell cell = new PlusDriverFinesForNumberPlateCell(this);
        cell.fillData(finesForNumberPlate);
        // A tap on a plate's fines cell is passed on to the presenter.
        cell.setClickListener(presenter::clickedFinesOfNumberPlate);
        lnlFines.addView(cell);
    }

    @Override
    public void showNoSubscriptions() {
        // Only shown on request; clearProfile hides it again before the next load.
        lblNoSubscriptions.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.plus_driver_profile_btnAddNumberPlate)
    public void clickedAddNumberPlate() {
        // The add-plate button holds no state of its own; the presenter handles the whole action.
        presenter.clickedAddNumberPlate();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showWaitView() {
        // The wait view is shown and hidden over the root view.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plus_driver_profile;
    }

    @Override
    protected List<Object> getModules() {
        // The activity module used to inject this screen; the presenter above is filled from it.
        List<Object> modules = new LinkedList<>();
        modules.add(new PlusDriverProfileActivityModule());
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        // Screen name used for analytics.
        return getString(R.string.analytics_name_plus_driver_profile);
    }
}
