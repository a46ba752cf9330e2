/*
 * Shows a month calendar of bookable days and reports the chosen day as a ZonedDateTime. On
 * construction the view injects its date formatter from the application's dependency graph,
 * inflates its layout, and configures the calendar: weeks start on Monday, it pages by month, and
 * titles and styles are set. fillAvailableDays stores the view model, limits the calendar to the
 * model's minimum and maximum dates, and adds two decorators. Available days get highlight
 * drawables, and every other day in range is disabled. User selections are turned back into
 * ZonedDateTime values by the view model, so fillAvailableDays must run before getSelectedDay.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.BelbeTecApplication;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.views.AvailableDaysInCalendarViewModule;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.AvailableDaysInCalendarViewModel;
import com.belbetec.belbetec.util.StringUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import java.time.DayOfWeek;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class AvailableDaysInCalendarView extends RelativeLayout {
    /**
     * Filled by initDi. The title formatter reads it whenever a month header is drawn.
     */
    @Inject
    DateFormatColaborator dateFormatColaborator;

    @BindView(R.id.available_days_in_calendar_materialCalendarView)
    MaterialCalendarView materialCalendarView;
    /**
     * Stays null until fillAvailableDays runs. The selection listener checks for null, but
     * getSelectedDay does not.
     */
    private AvailableDaysInCalendarViewModel availableDaysInCalendarViewModel;

    public AvailableDaysInCalendarView(Context context) {
        super(context);
        init(context);
    }

    public AvailableDaysInCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AvailableDaysInCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AvailableDaysInCalendarView(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr,
                                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Injection comes before inflation, so dateFormatColaborator is already set when the calendar
     * and its title formatter are built.
     */
    private void init(Context context) {
        initDi();
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.view_available_days_in_calendar, this);
        ButterKnife.bind(this, view);

        initCalendarView();
    }

    private void initDi() {
        // Throws ClassCastException if the application context is not an BelbeTecApplication.
        BelbeTecApplication belbeTecApplication = (BelbeTecApplication) getContext().getApplicationContext();
        // The application graph is extended with this view's module, and the resulting graph fills
        // the @Inject fields.
        List<Object> modules = new ArrayList<>();
        modules.add(new AvailableDaysInCalendarViewModule());
        belbeTecApplication.plus(modules).inject(this);
    }

    private void initCalendarView() {
        // Changes made through state().edit() take effect only on commit.
        materialCalendarView.state().edit()
                .setFirstDayOfWeek(DayOfWeek.MONDAY)
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
        materialCalendarView.setTitleFormatter(new TitleFormatter() {
            @Override
            public CharSequence format(CalendarDay day) {
                // Each page's date becomes midnight of that day in the device's default zone. For
                // example, the first of a month becomes 00:00 local time on that day. The
                // formatter then turns it into a month-and-year title, and its first letter is
                // capitalized.
                ZonedDateTime zonedDateTime = new ZonedDateTime(
                        Date.from(day.getDate().atStartOfDay(ZoneId.systemDefault()).toInstant()),
                        TimeZone.getDefault());
                return StringUtils.capitalize(dateFormatColaborator.formatMonthNameWithYear(zonedDateTime));
            }
        });
        materialCalendarView.setDynamicHeightEnabled(true);
        // The weekday header row uses the initials from the day_names_initials string array.
        materialCalendarView.setWeekDayFormatter(new ArrayWeekDayFormatter(getContext().getResources().getStringArray(R.array.day_names_initials)));
        materialCalendarView.setHeaderTextAppearance(R.style.BelbeTecMaterialCalendarStyleHeader);
        materialCalendarView.setWeekDayTextAppearance(R.style.BelbeTecMaterialCalendarStyleDayName);
        materialCalendarView.setDateTextAppearance(R.style.BelbeTecMaterialCalendarStyleDayText);
        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView materialCalendarView,
                                       CalendarDay calendarDay,
                                       boolean b) {
                // Taps made before fillAvailableDays, or made while no listener is set, are not
                // reported.
                if (availableDaysInCalendarViewModel != null) {
                    if (onDaySelectedListener != null) {
                        onDaySelectedListener.daySelected(availableDaysInCalendarViewModel.getDateForCalendarDay(calendarDay));
                    }
                }
            }
        });
    }

    public void fillAvailableDays(AvailableDaysInCalendarViewModel availableDaysInCalendarViewModel) {
        this.availableDaysInCalendarViewModel = availableDaysInCalendarViewModel;
        // The calendar offers only days between these two bounds.
        materialCalendarView.state().edit()
                .setMinimumDate(availableDaysInCalendarViewModel.getMinDate())
                .setMaximumDate(availableDaysInCalendarViewModel.getMaxDate())
                .commit();
        addAvailableDaysDecorator(availableDaysInCalendarViewModel);
        addNotAvailableDaysDecorator(availableDaysInCalendarViewModel);
    }

    /**
     * shouldDecorate reads the calendar's bounds at drawing time, not the values passed into
     * fillAvailableDays.
     */
    private void addAvailableDaysDecorator(AvailableDaysInCalendarViewModel availableDaysInCalendarViewModel) {
        materialCalendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // A day matches only if it lies within the bounds and the view model's
                // available-day collection holds an equal CalendarDay.
                return day.isInRange(materialCalendarView.getMinimumDate(),
                        materialCalendarView.getMaximumDate()) &&
                        availableDaysInCalendarViewModel.getAvailableDays().contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_material_calendar_available_day));
                view.setSelectionDrawable(ContextCompat.getDrawable(getContext(), R.drawable.state_list_material_calendar_available_day));
            }
        });
    }

    private void addNotAvailableDaysDecorator(AvailableDaysInCalendarViewModel availableDaysInCalendarViewModel) {
        materialCalendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // This is the complement of the available set within range, so each in-range day
                // gets exactly one of the two decorators.
                return day.isInRange(materialCalendarView.getMinimumDate(),
                        materialCalendarView.getMaximumDate()) &&
                        !availableDaysInCalendarViewModel.getAvailableDays().contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                // Disabled days cannot be selected, so onDateSelected only sees days from the
                // available set.
                view.setDaysDisabled(true);
                view.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_material_calendar_unavailable_day));
            }
        });
    }

    public interface OnDaySelectedListener {
        void daySelected(ZonedDateTime zonedDateTime);
    }

    /**
     * Optional. While it is null, selections are not reported.
     */
    private OnDaySelectedListener onDaySelectedListener;

    public void setOnDaySelectedListener(OnDaySelectedListener onDaySelectedListener) {
        this.onDaySelectedListener = onDaySelectedListener;
    }

    public ZonedDateTime getSelectedDay() {
        // Throws NullPointerException if fillAvailableDays has not run yet.
        return availableDaysInCalendarViewModel.getDateForCalendarDay(materialCalendarView.getSelectedDate());
    }

    public void setSelectedDay(ZonedDateTime selectedDay) {
        // The date's fields are read in the booking's own time zone, so the day shown matches that
        // zone rather than the device's. Calendar counts months from 0 while CalendarDay.from
        // expects 1 to 12, hence the +1: January is 0 in Calendar and 1 in CalendarDay.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(selectedDay.getTimeZone());
        calendar.setTime(selectedDay.getDate());
        CalendarDay day = CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        materialCalendarView.setSelectedDate(day);
        // setCurrentDate moves the calendar to the month of the selected day.
        materialCalendarView.setCurrentDate(day);
    }
}
