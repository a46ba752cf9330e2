// Stand-in for the Material calendar view library (com.prolificinteractive.materialcalendarview),
// which no registry serves in an AndroidX form. Only what the app calls.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A month of days: a title with arrows to the previous and next month, a row of week day labels
 * and the days in weeks. Days outside the minimum..maximum range and days a decorator disables
 * cannot be picked; picking a day selects it and tells the listener.
 */
public class MaterialCalendarView extends LinearLayout {

    private static final int DAYS_IN_WEEK = 7;
    private static final int MAX_WEEKS = 6;
    private static final float DISABLED_ALPHA = 0.4f;

    private final TextView titleView;
    private final TextView previousView;
    private final TextView nextView;
    private final LinearLayout weekDaysRow;
    private final LinearLayout weeksContainer;

    private final List<DayViewDecorator> decorators = new ArrayList<>();

    private State state = new State(new StateBuilder());
    private YearMonth currentMonth = YearMonth.now();
    private CalendarDay selectedDate;
    private TitleFormatter titleFormatter;
    private ArrayWeekDayFormatter weekDayFormatter;
    private boolean dynamicHeightEnabled;
    private int headerTextAppearance;
    private int weekDayTextAppearance;
    private int dateTextAppearance;
    private OnDateSelectedListener onDateSelectedListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads its mcv_ XML attributes (such as the first day of the week
     * or the selection colour) from attrs, this stub passes attrs only to LinearLayout, so those
     * layout attributes have no effect here.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previousView = createArrow(context, "\u2039");
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        nextView = createArrow(context, "\u203A");
        header.addView(previousView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(nextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weekDaysRow = new LinearLayout(context);
        weekDaysRow.setOrientation(HORIZONTAL);
        addView(weekDaysRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weeksContainer = new LinearLayout(context);
        weeksContainer.setOrientation(VERTICAL);
        addView(weeksContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // In this stub the month changes only through these arrows; the library shows its months
        // in a pager that the user can also swipe.
        previousView.setOnClickListener(v -> goToMonth(currentMonth.minusMonths(1)));
        nextView.setOnClickListener(v -> goToMonth(currentMonth.plusMonths(1)));
        refresh();
    }

    private static TextView createArrow(Context context, String text) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setTextSize(24);
        arrow.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        arrow.setPadding(padding, 0, padding, 0);
        return arrow;
    }

    // State

    public State state() {
        return state;
    }

    /**
     * The settings that shape the pages: first day of the week, display mode and the range of
     * days that can be picked.
     */
    public class State {

        private final DayOfWeek firstDayOfWeek;
        private final CalendarMode calendarMode;
        private final CalendarDay minimumDate;
        private final CalendarDay maximumDate;

        private State(StateBuilder builder) {
            this.firstDayOfWeek = builder.firstDayOfWeek;
            this.calendarMode = builder.calendarMode;
            this.minimumDate = builder.minimumDate;
            this.maximumDate = builder.maximumDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    /**
     * Changes to the State; nothing changes until commit.
     */
    public class StateBuilder {

        /**
         * The first day of the week is fixed to Sunday here, while the library's builder starts
         * from the first day of the week of the default locale.
         */
        private DayOfWeek firstDayOfWeek = DayOfWeek.SUNDAY;
        private CalendarMode calendarMode = CalendarMode.MONTHS;
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        private StateBuilder() {
        }

        private StateBuilder(State state) {
            this.firstDayOfWeek = state.firstDayOfWeek;
            this.calendarMode = state.calendarMode;
            this.minimumDate = state.minimumDate;
            this.maximumDate = state.maximumDate;
        }

        public StateBuilder setFirstDayOfWeek(DayOfWeek firstDayOfWeek) {
            this.firstDayOfWeek = firstDayOfWeek;
            return this;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode calendarMode) {
            this.calendarMode = calendarMode;
            return this;
        }

        public StateBuilder setMinimumDate(CalendarDay minimumDate) {
            this.minimumDate = minimumDate;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay maximumDate) {
            this.maximumDate = maximumDate;
            return this;
        }

        /**
         * Applies the changes; the page shown is kept inside the new range.
         */
        public void commit() {
            state = new State(this);
            goToMonth(currentMonth);
        }
    }

    public CalendarDay getMinimumDate() {
        return state.minimumDate;
    }

    public CalendarDay getMaximumDate() {
        return state.maximumDate;
    }

    // Look

    public void setTitleFormatter(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
        refresh();
    }

    public void setWeekDayFormatter(ArrayWeekDayFormatter weekDayFormatter) {
        this.weekDayFormatter = weekDayFormatter;
        refresh();
    }

    /**
     * When enabled, a page is only as tall as the weeks of its month; otherwise it always has six.
     */
    public void setDynamicHeightEnabled(boolean dynamicHeightEnabled) {
        this.dynamicHeightEnabled = dynamicHeightEnabled;
        refresh();
    }

    public void setHeaderTextAppearance(int resourceId) {
        this.headerTextAppearance = resourceId;
        refresh();
    }

    public void setWeekDayTextAppearance(int resourceId) {
        this.weekDayTextAppearance = resourceId;
        refresh();
    }

    public void setDateTextAppearance(int resourceId) {
        this.dateTextAppearance = resourceId;
        refresh();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        refresh();
    }

    // Selection

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    /**
     * The selected day, or null when none is.
     */
    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /**
     * Selects the day without telling the listener; null clears the selection.
     */
    public void setSelectedDate(CalendarDay day) {
        this.selectedDate = day;
        refresh();
    }

    /**
     * Shows the month of the given day.
     */
    public void setCurrentDate(CalendarDay day) {
        if (day != null) {
            goToMonth(YearMonth.from(day.getDate()));
        }
    }

    // Pages

    private void goToMonth(YearMonth month) {
        YearMonth first = state.minimumDate == null ? null : YearMonth.from(state.minimumDate.getDate());
        YearMonth last = state.maximumDate == null ? null : YearMonth.from(state.maximumDate.getDate());
        if (first != null && month.isBefore(first)) {
            month = first;
        }
        if (last != null && month.isAfter(last)) {
            month = last;
        }
        currentMonth = month;
        refresh();
    }

    private void refresh() {
        if (weeksContainer == null) {
            return;
        }
        fillHeader();
        fillWeekDays();
        fillWeeks();
    }

    private void fillHeader() {
        applyTextAppearance(titleView, headerTextAppearance);
        CalendarDay firstDay = CalendarDay.from(currentMonth.atDay(1));
        titleView.setText(titleFormatter != null ? titleFormatter.format(firstDay)
                : currentMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        YearMonth first = state.minimumDate == null ? null : YearMonth.from(state.minimumDate.getDate());
        YearMonth last = state.maximumDate == null ? null : YearMonth.from(state.maximumDate.getDate());
        setArrowEnabled(previousView, first == null || currentMonth.isAfter(first));
        setArrowEnabled(nextView, last == null || currentMonth.isBefore(last));
    }

    private static void setArrowEnabled(View arrow, boolean enabled) {
        arrow.setEnabled(enabled);
        arrow.setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }

    private void fillWeekDays() {
        weekDaysRow.removeAllViews();
        DayOfWeek dayOfWeek = state.firstDayOfWeek;
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            applyTextAppearance(label, weekDayTextAppearance);
            // Without a formatter this stub shows the narrow day names (one letter in English,
            // such as "M"), while the library's default formatter shows the short names, such as
            // "Mon".
            label.setText(weekDayFormatter != null ? weekDayFormatter.format(dayOfWeek)
                    : dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault()));
            weekDaysRow.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            dayOfWeek = dayOfWeek.plus(1);
        }
    }

    private void fillWeeks() {
        weeksContainer.removeAllViews();
        LocalDate firstOfMonth = currentMonth.atDay(1);
        int offset = (firstOfMonth.getDayOfWeek().getValue() - state.firstDayOfWeek.getValue() + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        LocalDate weekStart = firstOfMonth.minusDays(offset);
        int weeks = dynamicHeightEnabled
                ? (offset + currentMonth.lengthOfMonth() + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK
                : MAX_WEEKS;
        for (int week = 0; week < weeks; week++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int i = 0; i < DAYS_IN_WEEK; i++) {
                LocalDate date = weekStart.plusDays((long) week * DAYS_IN_WEEK + i);
                row.addView(createDayView(date), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            weeksContainer.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Days of other months are left blank.
     */
    private View createDayView(LocalDate date) {
        TextView dayView = new TextView(getContext());
        dayView.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        dayView.setPadding(0, padding, 0, padding);
        if (!YearMonth.from(date).equals(currentMonth)) {
            dayView.setVisibility(INVISIBLE);
            return dayView;
        }
        CalendarDay day = CalendarDay.from(date);
        applyTextAppearance(dayView, dateTextAppearance);
        dayView.setText(String.valueOf(date.getDayOfMonth()));

        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        boolean enabled = day.isInRange(state.minimumDate, state.maximumDate) && !facade.areDaysDisabled();

        List<Drawable> layers = new ArrayList<>();
        if (facade.getBackgroundDrawable() != null) {
            layers.add(facade.getBackgroundDrawable());
        }
        layers.add(facade.getSelectionDrawable() != null ? facade.getSelectionDrawable() : createDefaultSelection());
        dayView.setBackground(new LayerDrawable(layers.toArray(new Drawable[0])));
        dayView.setSelected(day.equals(selectedDate));
        dayView.setEnabled(enabled);
        dayView.setAlpha(enabled ? 1f : DISABLED_ALPHA);
        if (enabled) {
            dayView.setOnClickListener(v -> daySelected(day));
        }
        return dayView;
    }

    private static Drawable createDefaultSelection() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // The default selection here is always a light grey circle, while the library takes its
        // selection colour from the mcv_selectionColor attribute and falls back to the theme's
        // accent colour.
        circle.setColor(Color.LTGRAY);
        StateListDrawable selection = new StateListDrawable();
        selection.addState(new int[]{android.R.attr.state_selected}, circle);
        return selection;
    }

    private void daySelected(CalendarDay day) {
        selectedDate = day;
        refresh();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(this, day, true);
        }
    }

    private static void applyTextAppearance(TextView textView, int resourceId) {
        if (resourceId != 0) {
            TextViewCompat.setTextAppearance(textView, resourceId);
        }
    }
}
