/*
 * Lets the user pick a start and an end date and time, each in a collapsible picker panel. The
 * creation arguments are a BookingRelease, the initial dates and whether the start date is fixed;
 * getModules reads them back to build the injection module for the presenter. Once the view
 * exists, picker changes and taps are forwarded to the presenter. The fragment implements the
 * presenter's View, whose methods collapse or expand panels, set picker dates and limits, update
 * labels and show restriction errors. The chosen dates, a close request and detachment are passed
 * on to the optional Listener.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.StartAndEndDateSelectorFragmentModule;
import com.belbetec.belbetec.domain.entities.BookingRelease;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.StartAndEndDateSelectorPresenter;
import com.belbetec.belbetec.ui.components.customviews.datetimepicker.DateTimePicker;
import com.belbetec.belbetec.ui.modules.base.BaseFragment;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class StartAndEndDateSelectorFragment extends BaseFragment implements StartAndEndDateSelectorPresenter.View {


    /**
     * Argument keys written by newInstance and read back by the private getters near the end of
     * the class.
     */
    private static final String PARAM_BOOKING_RELEASE = "param_booking_release";
    private static final String PARAM_START_DATE = "param_start_date";
    private static final String PARAM_END_DATE = "param_end_date";
    private static final String PARAM_FIXED_START_DATE = "param_fixed_start_date";

    @Inject
    StartAndEndDateSelectorPresenter presenter;

    @Inject
    DateFormatColaborator dateFormatColaborator;

    @BindView(R.id.fragment_start_end_date_selector_btnSetDates)
    Button btnSetDates;
    @BindView(R.id.fragment_start_end_date_selector_btnNext)
    Button btnNext;

    //start date
    @BindView(R.id.fragment_start_end_date_selector_lblHintStartDate)
    TextView lblHintStartDate;
    @BindView(R.id.fragment_start_end_date_selector_lblValueStartDate)
    TextView lblValueStartDate;
    @BindView(R.id.fragment_start_end_date_selector_dateTimePickerStartDate)
    DateTimePicker dateTimePickerStartDate;
    @BindView(R.id.fragment_start_end_date_selector_viewInfoStartDate)
    View viewInfoStartDate;
    @BindView(R.id.fragment_start_end_date_selector_startDateContainer)
    ViewGroup startDateContainer;

    //end date
    @BindView(R.id.fragment_start_end_date_selector_lblTitleEndDate)
    TextView lblTitleEndDate;
    @BindView(R.id.fragment_start_end_date_selector_lblValueEndDate)
    TextView lblValueEndDate;
    @BindView(R.id.fragment_start_end_date_selector_dateTimePickerEndDate)
    DateTimePicker dateTimePickerEndDate;
    @BindView(R.id.fragment_start_end_date_selector_viewInfoEndDate)
    View viewInfoEndDate;
    @BindView(R.id.fragment_start_end_date_selector_endDateContainer)
    ViewGroup endDateContainer;

    @BindView(R.id.fragment_start_end_date_selector_viewWarningFixedStartDate)
    View viewWarningFixedStartDate;

    @BindView(R.id.fragment_start_end_date_selector_bookingRestrictionsInfoContainer)
    ViewGroup bookingRestrictionsInfoContainer;
    @BindView(R.id.fragment_start_end_date_selector_bookingRestrictionsInfoText)
    TextView bookingRestrictionsInfoText;

    /**
     * Length in milliseconds of each panel height animation.
     */
    private static final int ANIMATION_DURATION = 300;

    /**
     * Optional; every callback checks it for null, so nothing is reported before setListener is
     * called.
     */
    private Listener listener;

    /**
     * clickedSetDates receives the dates passed to notifyDatesSetted; detached is sent from
     * onDetach.
     */
    public interface Listener {
        void clickedSetDates(Date from, Date to);

        void clickedClose();

        void detached();
    }

    /**
     * The flag is stored as a boxed Boolean through putSerializable, which getBoolean still reads;
     * a missing flag reads as false.
     */
    public static StartAndEndDateSelectorFragment newInstance(BookingRelease bookingRelease, Date from, Date to, boolean fixedStartDate) {
        Bundle args = new Bundle();
        args.putSerializable(PARAM_BOOKING_RELEASE, bookingRelease);
        args.putSerializable(PARAM_START_DATE, from);
        args.putSerializable(PARAM_END_DATE, to);
        args.putSerializable(PARAM_FIXED_START_DATE, fixedStartDate);

        StartAndEndDateSelectorFragment fragment = new StartAndEndDateSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Picker listeners and the hint tint are set up before the presenter is attached.
        initView();
        presenter.attachView(this);
    }

    private void initView() {
        // Index 0 of getCompoundDrawables is the left drawable, so the hint label must have one.
        // It is tinted blue here and grey60 in disableChangeStartDate.
        lblHintStartDate.getCompoundDrawables()[0].setTint(getResources().getColor(R.color.blue));

        dateTimePickerStartDate.setOnDateChangedListener(new DateTimePicker.OnDateChangedListener() {
            @Override
            public void dateChanged(Date date) {
                presenter.startDateChanged(date);
            }
        });
        dateTimePickerEndDate.setOnDateChangedListener(new DateTimePicker.OnDateChangedListener() {
            @Override
            public void dateChanged(Date date) {
                presenter.endDateChanged(date);
            }
        });
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void showViewStartDate() {
        animateDateContainer(startDateContainer, true);
        btnNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideViewStartDate() {
        animateDateContainer(startDateContainer, false);
        btnNext.setVisibility(View.GONE);
    }

    @Override
    public void showViewEndDate() {
        animateDateContainer(endDateContainer, true);
        btnSetDates.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideViewEndDate() {
        animateDateContainer(endDateContainer, false);
        btnSetDates.setVisibility(View.GONE);
    }

    /**
     * Animates a panel between the closed and open heights from resources. The start is always the
     * opposite preset, not the current height. With, say, open 300 px and closed 60 px, showing
     * runs 60 to 300 over 300 ms and hiding runs 300 to 60. When the height already equals the
     * target nothing runs, so repeated show or hide calls do not replay the animation.
     */
    private void animateDateContainer(ViewGroup dateContainer, boolean showDatePicker) {
        float heightNumber = getResources().getDimension(R.dimen.date_selector_calendar_heigth_open);
        float viewHeight = getResources().getDimension(R.dimen.date_selector_calendar_heigth_close);

        float startHeight = showDatePicker ? viewHeight : heightNumber;
        float endHeight = showDatePicker ? heightNumber : viewHeight;

        // The target, truncated to whole pixels, is compared with the int pixel height set by earlier updates.
        if ((int) endHeight != dateContainer.getLayoutParams().height) {
            ValueAnimator animator = ValueAnimator.ofFloat(startHeight, endHeight);
            animator.setDuration(ANIMATION_DURATION);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the animated value as whole pixels into the container's
                    // own layout params and sets them again so the new height is laid out.
                    Float value = (Float) animation.getAnimatedValue();
                    ViewGroup.LayoutParams params = dateContainer.getLayoutParams();
                    params.height = value.intValue();
                    dateContainer.setLayoutParams(params);
                }
            });

            animator.start();
        }
    }

    @Override
    public void setStarDate(Date date) {
        dateTimePickerStartDate.setDate(date);
    }

    @Override
    public void setMinStartDate(Date date) {
        dateTimePickerStartDate.setMinDate(date);
    }

    @Override
    public void setEndDate(Date date) {
        dateTimePickerEndDate.setDate(date);
    }

    @Override
    public void setMinEndDate(Date date) {
        dateTimePickerEndDate.setMinDate(date);
    }

    @Override
    public void setMaxEndDate(Date date) {
        dateTimePickerEndDate.setMaxDate(date);
    }

    @Override
    public void updateStartDateLabel(Date date) {
        // Formats in the device's default time zone.
        lblValueStartDate.setText(dateFormatColaborator.formatDayNameWithFullDateAndTime(new ZonedDateTime(date, TimeZone.getDefault())));
    }

    @Override
    public void updateEndDateLabel(Date date) {
        lblValueEndDate.setText(dateFormatColaborator.formatDayNameWithFullDateAndTime(new ZonedDateTime(date, TimeZone.getDefault())));
    }

    /**
     * Forwards the final dates unchanged to the listener, if one is set.
     */
    @Override
    public void notifyDatesSetted(Date startDate, Date endDate) {
        if (listener != null) {
            listener.clickedSetDates(startDate, endDate);
        }
    }

    @Override
    public void notifyClickedClose() {
        if (listener != null) {
            listener.clickedClose();
        }
    }

    @Override
    public void showBookingRestrictionsError(String message) {
        bookingRestrictionsInfoContainer.setVisibility(View.VISIBLE);
        bookingRestrictionsInfoText.setText(message);
    }

    @Override
    public void hideBookingRestrictionsError() {
        bookingRestrictionsInfoContainer.setVisibility(View.GONE);
    }

    @Override
    public void disableChangeStartDate() {
        viewInfoStartDate.setEnabled(false);
        lblHintStartDate.setEnabled(false);

        //Retint the hint icon for the disabled state
        lblHintStartDate.getCompoundDrawables()[0].setTint(getResources().getColor(R.color.grey60));
        viewWarningFixedStartDate.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on the fragment's root view counts as a close request and is handled by the presenter.
     */
    @OnClick(R.id.fragment_start_end_date_selector_rootView)
    public void clickedClose() {
        presenter.clickedClose();
    }

    @OnClick(R.id.fragment_start_end_date_selector_viewInfoStartDate)
    public void clickedShowStartDate() {
        presenter.clickedShowStartDate();
    }

    @OnClick(R.id.fragment_start_end_date_selector_viewInfoEndDate)
    public void clickedShowEndDate() {
        presenter.clickedShowEndDate();
    }

    @OnClick(R.id.fragment_start_end_date_selector_btnSetDates)
    public void clickedSetDates() {
        presenter.clickedSetDates();
    }

    @OnClick(R.id.fragment_start_end_date_selector_btnNext)
    public void clickedNext() {
        presenter.clickedNext();
    }

    /**
     * Builds the injection module from the arguments set by newInstance, so the fragment must be
     * created through newInstance; with no arguments getArguments returns null and the getters
     * throw.
     */
    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new StartAndEndDateSelectorFragmentModule(getBookingReleaseParam(),
                getStartDateParam(), getEndDateParam(), getFixedStartDate()));
        return modules;
    }

    private BookingRelease getBookingReleaseParam() {
        return (BookingRelease) getArguments().getSerializable(PARAM_BOOKING_RELEASE);
    }

    private Date getStartDateParam() {
        return (Date) getArguments().getSerializable(PARAM_START_DATE);
    }

    private Date getEndDateParam() {
        return (Date) getArguments().getSerializable(PARAM_END_DATE);
    }

    private boolean getFixedStartDate() {
        return getArguments().getBoolean(PARAM_FIXED_START_DATE);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_booking_select_dates);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_end_date_selector;
    }

    /**
     * Tells the listener the fragment has left its host, after the base class has handled the
     * detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener.detached();
        }
    }
}
