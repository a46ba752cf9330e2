/*
 * Drives a screen where the user picks how long to park by moving a time selector through minute
 * steps supplied by the presenter, showing the end time, end day and fare of each step. The
 * activity builds its dependency module from a serialized ticket view model passed in the intent,
 * attaches itself to the presenter in onCreate, and forwards onStart and onStop to it. The
 * presenter pushes the steps through setSelectablesSteps, which wires up the selector. Each
 * progress change then updates stepSelected, which the next button hands back to the presenter.
 * Both suggestion-popup methods reuse one popup view and send its buttons back to the presenter.
 */
package com.belbetec.belbetec.ui.modules.park;

import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SelectSerStepActivityModule;
import com.belbetec.belbetec.domain.entities.SerStep;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.park.SelectSerStepPresenter;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.NewSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerStepResultViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SuggestNearbyParkingViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.park.customviews.SuggestNearbyParkingView;
import com.belbetec.belbetec.ui.modules.park.customviews.TimeSelectorView;
import com.belbetec.belbetec.ui.modules.park.customviews.WarningMessageSuggestParkingView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.belbetec.belbetec.util.trackers.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SelectSerStepActivity extends BaseActivity implements SelectSerStepPresenter.View {

    /**
     * Intent extra key read by getNewSerTicketViewModelParam; the stored value is cast to
     * NewSerTicketViewModel, so a value of another type throws ClassCastException.
     */
    public static final String PARAM_NEW_SER_TICKET_VIEW_MODEL = "PARAM_NEW_SER_TICKET_VIEW_MODEL";
    @Inject CurrencyCollaborator currencyCollaborator;
    @Inject SelectSerStepPresenter presenter;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject DateFormatColaborator dateFormatColaborator;

    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.timeSelector) TimeSelectorView timeSelector;
    @BindView(R.id.lblEndTime) TextView lblEndTime;
    @BindView(R.id.lblEndTimeDayName) TextView lblEndTimeDayName;
    @BindView(R.id.lblStepFare) TextView lblStepFare;
    @BindView(R.id.timeSelectorContainer) RelativeLayout timeSelectorContainer;
    @BindView(R.id.labelTimeSelectorHours) TextView labelTimeSelectorHours;
    @BindView(R.id.labelTimeSelectorHoursUnits) TextView labelTimeSelectorHoursUnits;
    @BindView(R.id.labelTimeSelectorMinutes) TextView labelTimeSelectorMinutes;
    @BindView(R.id.labelTimeSelectorMinutesUnits) TextView labelTimeSelectorMinutesUnits;
    @BindView(R.id.discountMinutesView)ViewGroup discountMinutesView;
    @BindView(R.id.lblDiscountMinutesTitle)TextView lblDiscountMinutesTitle;
    @BindView(R.id.lblDiscountMinutesDescription)TextView lblDiscountMinutesDescription;


    /**
     * Null until the presenter calls setSelectablesSteps; the selector listener reads it on every
     * progress change.
     */
    private SerStepResultViewModel serStepResultViewModel;
    /**
     * Set only in the progress listener, so it stays null until the selector reports a first
     * change, and it is passed unchanged to presenter.clickedNext.
     */
    private SerStep stepSelected;
    private WaitView waitView;
    /**
     * Created lazily and shared by both popup methods, so a later error replaces the top view,
     * data and listener on the same popup instead of opening a second one.
     */
    private SuggestNearbyParkingView suggestNearbyParkingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wait view and the sized container must exist before attachView, so that any callback
        // the presenter makes on attach finds them ready.
        init();
        initView();
        presenter.attachView(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        // Stops the presenter before super.onStop, the reverse of onStart where super runs first.
        presenter.onStop();
        super.onStop();
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
    }

    private void initView() {
        configureToolbar();
        initTimeSelectorContainerSize();
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar).configureToolbar(this,
                                                     getString(R.string.select_time),
                                                     ToolBarManager.LeftOption.BACK);
    }

    /**
     * Makes the selector container a square 90% of the display width, truncated to int; for
     * example, a 1080 px wide display gives 972 x 972.
     */
    private void initTimeSelectorContainerSize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) (size.x * 0.9);
        timeSelectorContainer.getLayoutParams().width = width;
        timeSelectorContainer.getLayoutParams().height = width;
    }

    @Override
    public void setSelectablesSteps(SerStepResultViewModel serStepResultViewModel) {
        this.serStepResultViewModel = serStepResultViewModel;
        // Each call replaces the selector's steps and listeners and resets its progress to the
        // default minute.
        initTimeSelector();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showSuggestedParkingForMadridCantParkVehicleWithoutLabelError(String vehicleDescription,
                                                                              SuggestNearbyParkingViewModel suggestedParkingFindedNearbyViewModel) {

        if (suggestNearbyParkingView == null) {
            suggestNearbyParkingView = new SuggestNearbyParkingView(this);
        }

        // A new top view is built on every call, so a warning left over from the other popup
        // method is never reused.
        WarningMessageSuggestParkingView topView = new WarningMessageSuggestParkingView(this);
        topView.showVehicleWithoutLabel(vehicleDescription);
        topView.setWarningText(getString(R.string.cant_park_on_ser_vehicle_no_label));
        topView.setImage(R.drawable.vehicle_alert);
        suggestNearbyParkingView.setTopView(topView);

        suggestNearbyParkingView.fillParkingData(suggestedParkingFindedNearbyViewModel);
        // Cancel and close both map to the same presenter call, so dismissing the popup either way
        // has the same effect.
        suggestNearbyParkingView.setListener(new SuggestNearbyParkingView.Listener() {

            @Override
            public void onCancel() {
                presenter.clickedCloseOnSearchParkingSuggestionPopup();
            }

            @Override
            public void clickedCLose() {
                presenter.clickedCloseOnSearchParkingSuggestionPopup();
            }

            @Override
            public void clickSearchParkings() {
                presenter.clickedSearchParkingsOnSuggestionPopup();

            }

            @Override
            public void clickedParkHere() {
                presenter.clickedParkHereOnSuggestionPopup();
            }
        });

        // Skips show when the reused popup is already visible; its content has already been
        // refreshed above.
        if (!suggestNearbyParkingView.isShowing()) {
            suggestNearbyParkingView.show();
        }
        // The screen view is recorded on every call, even when the popup was already showing.
        analyticsTracker.sendScreenView(this, R.string.firebase_screen_name_showed_popup_no_enviromental_label_suggested_parkings);

    }

    @Override
    public void showSuggestedParkingForUserSpentTimeError(String timeSpent,
                                                          SuggestNearbyParkingViewModel suggestedParkingFindedNearbyViewModel) {

        if (suggestNearbyParkingView == null) {
            suggestNearbyParkingView = new SuggestNearbyParkingView(this);
        }

        // Same listener wiring as the vehicle-label popup; only the top view's content differs.
        suggestNearbyParkingView.setListener(new SuggestNearbyParkingView.Listener() {

            @Override
            public void onCancel() {
                presenter.clickedCloseOnSearchParkingSuggestionPopup();
            }

            @Override
            public void clickedCLose() {
                presenter.clickedCloseOnSearchParkingSuggestionPopup();
            }

            @Override
            public void clickSearchParkings() {
                presenter.clickedSearchParkingsOnSuggestionPopup();

            }

            @Override
            public void clickedParkHere() {
                presenter.clickedParkHereOnSuggestionPopup();
            }
        });

        WarningMessageSuggestParkingView topView = new WarningMessageSuggestParkingView(this);

        // timeSpent is inserted into the resource's format placeholder exactly as received, with
        // no further formatting.
        topView.setWarningText(String.format(getString(R.string.max_time_in_zone_reached_message_warning),
                                             timeSpent
                              ));

        topView.setImage(R.drawable.time_out);
        suggestNearbyParkingView.setTopView(topView);

        suggestNearbyParkingView.fillParkingData(suggestedParkingFindedNearbyViewModel);
        if (!suggestNearbyParkingView.isShowing()) {
            suggestNearbyParkingView.show();
        }

        analyticsTracker.sendScreenView(this, R.string.firebase_screen_name_showed_popup_exhausted_time_suggested_parkings);
    }


    private void initTimeSelector() {
        // Steps are set before the listeners and the default progress, so the progress changes
        // that follow map onto this step list.
        timeSelector.setSteps(serStepResultViewModel.getStepsMinutes());
        timeSelector.setOnTimeSelectorChangeListener(new TimeSelectorView.OnTimeSelectorChangeListener() {
            @Override
            public void onProgressChanged(TimeSelectorView view, int newProgressMinutes, boolean fromThreshold, boolean fromUser) {
                // Maps the selector minutes to a step; the lines below dereference it, so every
                // minute the selector can report must have a step.
                stepSelected = serStepResultViewModel.getStepForMinutes(newProgressMinutes);
                setAmPmTimeText(dateFormatColaborator.formatTime(stepSelected.getTime()));
                lblEndTimeDayName.setText(getSerStepEndDayName());
                lblStepFare.setText(currencyCollaborator.getMoneyAmountFormattedWithSymbol(stepSelected.getFareMoney()));

                // Splits the minutes for the zero-padded labels; for example, 135 minutes gives
                // hours 2 and minutes 15, shown as "02" and "15".
                int hours = newProgressMinutes / 60;
                int minutes = newProgressMinutes % 60;
                labelTimeSelectorHours.setText(String.format("%02d", hours));
                labelTimeSelectorMinutes.setText(String.format("%02d", minutes));
                // Colours the time labels yellow when the selector flags the threshold, and dark
                // grey otherwise.
                showLimitTimeWarning(fromThreshold);
                // Only changes that the selector flags as coming from the user are reported to the
                // presenter.
                if (fromUser) {
                    presenter.seekBarClicked();
                }
            }
        });
        timeSelector.setOnAdjustTimeButtonsClickListener(new TimeSelectorView.OnAdjustTimeButtonsClickListener() {
            @Override
            public void moreClicked() {
                presenter.clickedMoreButton();
            }

            @Override
            public void lessClicked() {
                presenter.clickedLessButton();
            }
        });

        // The change listener is already registered here, so any notification triggered by setting
        // the default progress updates the labels and stepSelected.
        timeSelector.setProgress(serStepResultViewModel.getDefaultMinute());

        // The auto-repeat buttons are looked up by id here rather than held in bound fields.
        timeSelector.setAutoIncrementButton(findViewById(R.id.btnIncrementStep));
        timeSelector.setAutoDecrementButton(findViewById(R.id.btnDecrementStep));

    }

    /**
     * Time strings containing AM or PM are shown with everything from the first space onward at
     * half size; for example, "10:30 PM" shrinks " PM", while a 24-hour string is set as plain
     * text.
     */
    private void setAmPmTimeText(String timeFormatted) {
        if (timeFormatted.contains("AM") || timeFormatted.contains("PM")) {
            SpannableString word = new SpannableString(timeFormatted);
            int index = timeFormatted.indexOf(" ");
            word.setSpan(new RelativeSizeSpan(0.5f),
                         index,
                         timeFormatted.length(),
                         Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            lblEndTime.setText(word, TextView.BufferType.SPANNABLE);
        } else {
            lblEndTime.setText(timeFormatted);
        }

    }

    private void showLimitTimeWarning(boolean isLimitTime) {
        @ColorInt int color;
        if (isLimitTime) {
            color = ContextCompat.getColor(this, R.color.yellow);
        } else {
            color = ContextCompat.getColor(this, R.color.darkGrey);
        }
        labelTimeSelectorHours.setTextColor(color);
        labelTimeSelectorHoursUnits.setTextColor(color);
        labelTimeSelectorMinutes.setTextColor(color);
        labelTimeSelectorMinutesUnits.setTextColor(color);
    }

    /**
     * Uses a relative day label when the end date is today, or when the end date minus one day is
     * today (that is, tomorrow). For example, a step ending at 01:00 the next day takes the second
     * branch check and gets the relative string. Any other date gets the day name from
     * dateFormatColaborator. Either result is upper-cased.
     */
    private String getSerStepEndDayName() {
        Date endDate = stepSelected.getTime().getDate();
        final long differenceMillis = TimeUnit.DAYS.toMillis(1);
        String serStepEndDayName;
        if (DateUtils.isToday(endDate.getTime()) || DateUtils.isToday(endDate.getTime() - differenceMillis)) {
            serStepEndDayName = DateUtils.getRelativeTimeSpanString(endDate.getTime(), System.currentTimeMillis(),
                                                                    DateUtils.DAY_IN_MILLIS).toString();
        } else {
            serStepEndDayName = dateFormatColaborator.formatDayName(stepSelected.getTime());
        }
        return serStepEndDayName.toUpperCase();
    }

    @OnClick(R.id.btnMaxStep)
    public void onMaxStepClick() {
        // Moves the selector to its maximum before telling the presenter, so the progress listener
        // can update stepSelected first.
        timeSelector.setMaxProgress();
        presenter.clickedMaxStep();
    }

    @OnClick(R.id.btnSelectTime)
    public void onSelectTimeClick() {
        // stepSelected is whatever the last progress change produced, or null if none has
        // occurred.
        presenter.clickedNext(stepSelected);
    }

    @Override
    public void fillMinutesDiscountView(SerStepResultViewModel serStepResultViewModel) {
        // The view is only ever made visible here, never hidden, so a later call without a
        // discount leaves an earlier discount showing.
        if (serStepResultViewModel.hasMinutesDiscount()){
            lblDiscountMinutesTitle.setText(serStepResultViewModel.getMinutesDiscountTitle());
            lblDiscountMinutesDescription.setText(serStepResultViewModel.getMinutesDiscountDescription());
            discountMinutesView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        // The module receives the ticket view model taken from the launching intent's extras.
        modules.add(new SelectSerStepActivityModule(getNewSerTicketViewModelParam()));
        return modules;
    }

    private NewSerTicketViewModel getNewSerTicketViewModelParam() {
        return (NewSerTicketViewModel) getIntent().getSerializableExtra(PARAM_NEW_SER_TICKET_VIEW_MODEL);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_select_step);
    }

    @Override
    public void showWaitView() {
        // The modal wait view is shown over, and hidden from, the root view group.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ser_step;
    }

}
