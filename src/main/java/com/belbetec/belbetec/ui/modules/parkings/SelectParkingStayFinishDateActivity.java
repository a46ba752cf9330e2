/*
 * Lets the user choose the finish date of the parking stay whose id comes in the intent, acting as
 * the view of SelectParkingStayFinishDatePresenter. The stay id goes into the injection module.
 * The presenter opens the picker through showFinishDateSelector with bounds and an initial date.
 * The picker sits in a bottom sheet dialog that is built once and reused, and a chosen date goes
 * back through stayEndDateSelected. The presenter then fills the combo text, which also shows
 * Next, and Next is forwarded to clickedNext. A translucent overlay fades in with the sheet and
 * fades out on either close or selection.
 */
package com.belbetec.belbetec.ui.modules.parkings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SelectParkingStayFinishDateActivityModule;
import com.belbetec.belbetec.presentation.modules.parkings.SelectParkingStayFinishDatePresenter;
import com.belbetec.belbetec.ui.ViewAnimationHelper;
import com.belbetec.belbetec.ui.components.customviews.combodisplayerview.ComboDisplayerView;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.common.customview.SelectDateTimeBottomView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SelectParkingStayFinishDateActivity extends BaseActivity implements SelectParkingStayFinishDatePresenter.View {

    public static final String PARAM_STAY_ID = "param_stay_id";

    @Inject
    SelectParkingStayFinishDatePresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.comboFinishDate)
    ComboDisplayerView comboFinishDate;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.viewDateSelectorOverlay)
    View viewDateSelectorOverlay;

    private BottomSheetDialog bottomSheetDialog;
    private SelectDateTimeBottomView selectDateTimeBottomView;
    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        createSelectDateTimeBottomView();
        comboFinishDate.setClickListener(() -> {
            presenter.comboFinishDateClicked();
        });
        configureToolbar();
        // Attaching last ensures the wait view and the picker exist before the presenter can call
        // showWaitView or showFinishDateSelector.
        presenter.attachView(this);
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.stay_finish_date_title), ToolBarManager.LeftOption.BACK);
    }

    private void createSelectDateTimeBottomView() {
        selectDateTimeBottomView = new SelectDateTimeBottomView(this);
        // The sheet offers close but not back, so each interaction ends in one of the two listener
        // callbacks below.
        selectDateTimeBottomView.showBackButton(false);
        selectDateTimeBottomView.setCyclic(false);
        selectDateTimeBottomView.showCloseButton(true);
        selectDateTimeBottomView.setListener(new SelectDateTimeBottomView.Listener() {
            @Override
            public void onCloseClicked() {
                ViewAnimationHelper.fadeOut(viewDateSelectorOverlay);
                bottomSheetDialog.dismiss();
            }

            @Override
            public void onDateSelected(Date date) {
                ViewAnimationHelper.fadeOut(viewDateSelectorOverlay);
                bottomSheetDialog.dismiss();
                // The sheet is dismissed and the overlay faded before the presenter hears of the
                // date, so a presenter reaction such as the wait view appears over a settled
                // screen.
                presenter.stayEndDateSelected(date);
            }
        });
    }

    @Override
    public void showFinishDateSelector(Date minDate, Date maxDate, Date selectedDate) {
        // Bounds and the current date are set on every call, so reopening the sheet always
        // reflects the presenter's latest values.
        bottomSheetDialog = createSelectDateBottomSheetDialog();
        selectDateTimeBottomView.setMinDate(minDate);
        selectDateTimeBottomView.setMaxDate(maxDate);
        selectDateTimeBottomView.setDate(selectedDate);
        bottomSheetDialog.show();
        ViewAnimationHelper.fadeIn(viewDateSelectorOverlay);
    }

    /**
     * Builds the dialog on first use only; later calls return the same instance holding the same
     * picker view.
     */
    private BottomSheetDialog createSelectDateBottomSheetDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BelbetecBottomSheetDialogTransparent);
            bottomSheetDialog.setContentView(selectDateTimeBottomView);
            // Clears the sheet container's default background so the picker's own transparent
            // style shows through; the null check covers a window without that container.
            if (bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet) != null) {
                bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            }
            // Not cancelable, so an outside tap or Back cannot dismiss the sheet past the
            // listener, which is the only place that fades the overlay.
            bottomSheetDialog.setCancelable(false);
        }
        return bottomSheetDialog;
    }

    @Override
    public void fillComboEndDate(String endDateFormatted) {
        comboFinishDate.setText(endDateFormatted);
        // Showing Next here ties it to having a finish date on screen.
        btnNext.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnNext)
    public void btnNextClicked() {
        presenter.clickedNext();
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
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new SelectParkingStayFinishDateActivityModule(getParamStayId()));
        return modules;
    }

    private Long getParamStayId() {
        // getLongExtra returns 0 when the extra is missing, so the module receives a stay id of 0,
        // never null.
        return getIntent().getLongExtra(PARAM_STAY_ID, 0L);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_select_end_day_for_finish_stay);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_parking_stay_finish_date;
    }
}
