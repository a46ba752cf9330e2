/*
 * Holds a booking's start and end dates, fills in defaults when the view attaches, and clamps both
 * dates to the bounds a BookingDatesViewModel computes from the current dates and the
 * BookingRelease. attachView sets the start date first, then the end date if one was given, then
 * the restriction text, then the fixed-start state. Each date change builds a fresh view model and
 * pushes the min and max bounds and any corrected value back to the view. The start and end
 * pickers are shown one at a time, and showing the end picker creates a default end date the first
 * time. attachView must run before the callbacks, since they all use the view field it sets.
 */
package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.domain.entities.BookingRelease;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.BookingDatesViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StartAndEndDateSelectorPresenterImp extends BasePresenterImp<StartAndEndDateSelectorPresenter.View> implements StartAndEndDateSelectorPresenter {

    /**
     * Lower bound on the default duration when the release sets a minimum stay: 10 minutes.
     */
    private static Long MIN_DURATION = TimeUnit.MINUTES.toMillis(10);
    /**
     * Upper bound on the default duration when the release sets no minimum stay: 3 hours.
     */
    private static Long DEFAULT_DURATION = TimeUnit.HOURS.toMillis(3);
    /**
     * Added to the current minute so the default start is not already in the past by the time it
     * is confirmed: 5 minutes.
     */
    private static Long DEFAULT_MARGIN_FOR_START_DATE = TimeUnit.MINUTES.toMillis(5);
    /**
     * Null until attachView; every callback below dereferences it.
     */
    private StartAndEndDateSelectorPresenter.View view;

    /**
     * May arrive null from injection; setInitialStartDate then replaces it with a default, so it
     * is non-null after attachView.
     */
    private Date startDate = null;
    /**
     * Null means no end chosen yet; the restriction methods skip all end-date bounds while it is
     * null.
     */
    private Date endDate = null;
    private BookingRelease bookingRelease;
    private ViewModelFactory viewModelFactory;
    /**
     * When true, the start picker is disabled and hidden and the end picker is shown at once with
     * a default end date.
     */
    private boolean fixedStartDate;

    @Inject
    public StartAndEndDateSelectorPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory, AuthFlowColaborator authColaborator, LogoutUseCase logoutUseCase, ViewModelFactory viewModelFactory, BookingRelease bookingRelease, Date startDate, Date endDate, boolean fixedStartDate) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authColaborator, logoutUseCase);
        this.viewModelFactory = viewModelFactory;
        this.bookingRelease = bookingRelease;
        this.startDate = startDate;
        this.endDate = endDate;
        this.fixedStartDate = fixedStartDate;
    }

    @Override
    public void attachView(StartAndEndDateSelectorPresenter.View view) {
        this.view = view;
        // The start must be set first, because getDefaultEndDate adds the duration to startDate.
        setInitialStartDate();
        if (endDate != null) {
            setInitialEndDate();
        }
        // Runs after defaults and clamping so the restriction text reflects the final dates.
        fillBookingRestrictionText(view);
        applyFixedStartDateState();
    }

    private void applyFixedStartDateState() {
        if (fixedStartDate) {
            view.disableChangeStartDate();
            view.hideViewStartDate();
            view.showViewEndDate();
            setInitialEndDate();
        }
    }

    private void fillBookingRestrictionText(StartAndEndDateSelectorPresenter.View view) {
        BookingDatesViewModel bookingDatesViewModel = viewModelFactory.createBookingDatesViewModel(startDate, endDate, bookingRelease);
        String bookingRestriction = bookingDatesViewModel.getBookingRestrictionText();
        // An empty restriction text hides the error view; any other text is shown as the error.
        if (StringUtils.isEmpty(bookingRestriction)) {
            view.hideBookingRestrictionsError();
        } else {
            view.showBookingRestrictionsError(bookingRestriction);
        }
    }

    private void setInitialStartDate() {
        if (startDate == null) {
            startDate = getDefaultStartDate();
        }
        view.setStarDate(startDate);
        view.updateStartDateLabel(startDate);
        applyRestrictionsOnStartDateChange();
    }

    /**
     * Example: at 10:07:42 with no advance minutes the default is 10:12:00; with 60 advance
     * minutes it is 11:12:00.
     */
    private Date getDefaultStartDate() {
        if (bookingRelease == null || bookingRelease.getAdvanceMinutes() == null) {
            return new Date(getCurrentDateIgnoringSeconds().getTime() + DEFAULT_MARGIN_FOR_START_DATE);
        }
        long advanceTimeInMinutes = TimeUnit.MINUTES.toMillis(bookingRelease.getAdvanceMinutes());
        return new Date(getCurrentDateIgnoringSeconds().getTime() + advanceTimeInMinutes + DEFAULT_MARGIN_FOR_START_DATE);
    }


    @Override
    public void startDateChanged(Date startDate) {
        this.startDate = startDate;
        view.updateStartDateLabel(startDate);
        applyRestrictionsOnStartDateChange();
    }

    private void setInitialEndDate() {
        if (endDate == null) {
            endDate = getDefaultEndDate();
        }
        view.setEndDate(endDate);
        view.updateEndDateLabel(endDate);
        applyRestrictionsOnEndDateChange();
    }

    /**
     * Example: min stay 5 gives 10 minutes, min stay 30 gives 30 minutes; with no min stay, max
     * stay 60 gives 60 minutes and max stay 600 is capped to 3 hours. When a min stay exists, max
     * stay and the 3-hour cap are not consulted.
     */
    private Date getDefaultEndDate() {
        // Starting at Long.MAX_VALUE means that with no stay limits at all the cap below yields
        // DEFAULT_DURATION.
        long minDuration = Long.MAX_VALUE;
        if (bookingRelease != null && bookingRelease.getMinStayMinutes() != null) {
            long advanceTimeInMinutes = TimeUnit.MINUTES.toMillis(bookingRelease.getMinStayMinutes());
            if (MIN_DURATION > advanceTimeInMinutes) {
                minDuration = MIN_DURATION;
            } else {
                minDuration = advanceTimeInMinutes;
            }
        } else {
            if (bookingRelease != null && bookingRelease.getMaxStayMinutes() != null) {
                minDuration = TimeUnit.MINUTES.toMillis(bookingRelease.getMaxStayMinutes());
            }
            if (minDuration > DEFAULT_DURATION) {
                minDuration = DEFAULT_DURATION;
            }
        }
        return new Date(startDate.getTime() + minDuration);

    }

    @Override
    public void endDateChanged(Date endDate) {
        this.endDate = endDate;
        view.updateEndDateLabel(endDate);
        applyRestrictionsOnEndDateChange();
    }

    /**
     * On a start change, a corrected start only updates its label while a corrected end is also
     * pushed to the end picker; applyRestrictionsOnEndDateChange does the reverse.
     */
    private void applyRestrictionsOnStartDateChange() {
        BookingDatesViewModel bookingDatesViewModel = viewModelFactory.createBookingDatesViewModel(startDate, endDate, bookingRelease);
        Date minValidStartDate = bookingDatesViewModel.getMinValidStartDate();
        view.setMinStartDate(minValidStartDate);

        // A start before the minimum is raised to it, and the view model is rebuilt so the end
        // bounds follow the corrected start.
        if (startDate.before(minValidStartDate)) {
            startDate = minValidStartDate;
            view.updateStartDateLabel(minValidStartDate);
            bookingDatesViewModel = viewModelFactory.createBookingDatesViewModel(startDate, endDate, bookingRelease);
        }

        if (endDate != null) {
            Date minValidEndDate = bookingDatesViewModel.getMinValidEndDate();
            view.setMinEndDate(minValidEndDate);

            Date maxValidEndDate = bookingDatesViewModel.getMaxValidEndDate();
            view.setMaxEndDate(maxValidEndDate);

            if (endDate.before(minValidEndDate)) {
                endDate = minValidEndDate;
                view.setEndDate(minValidEndDate);
                view.updateEndDateLabel(endDate);
            }
            // A null maximum means no upper limit. The minimum is applied first, so if the minimum
            // lies after the maximum the end ends up at the maximum.
            if (maxValidEndDate != null && endDate.after(maxValidEndDate)) {
                endDate = maxValidEndDate;
                view.setEndDate(maxValidEndDate);
                view.updateEndDateLabel(endDate);
            }
        }
    }

    /**
     * Same bounds as applyRestrictionsOnStartDateChange, but a corrected start is pushed to the
     * start picker and a corrected end only updates its label.
     */
    private void applyRestrictionsOnEndDateChange() {
        BookingDatesViewModel bookingDatesViewModel = viewModelFactory.createBookingDatesViewModel(startDate, endDate, bookingRelease);
        Date minValidStartDate = bookingDatesViewModel.getMinValidStartDate();
        view.setMinStartDate(minValidStartDate);

        if (startDate.before(minValidStartDate)) {
            startDate = minValidStartDate;
            view.setStarDate(minValidStartDate);
            view.updateStartDateLabel(startDate);
            bookingDatesViewModel = viewModelFactory.createBookingDatesViewModel(startDate, endDate, bookingRelease);
        }

        if (endDate != null) {
            Date minValidEndDate = bookingDatesViewModel.getMinValidEndDate();
            view.setMinEndDate(minValidEndDate);

            Date maxValidEndDate = bookingDatesViewModel.getMaxValidEndDate();
            view.setMaxEndDate(maxValidEndDate);

            if (endDate.before(minValidEndDate)) {
                endDate = minValidEndDate;
                view.updateEndDateLabel(minValidEndDate);
            }
            if (maxValidEndDate != null && endDate.after(maxValidEndDate)) {
                endDate = maxValidEndDate;
                view.updateEndDateLabel(maxValidEndDate);
            }
        }
    }

    @Override
    public void clickedSetDates() {
        // endDate can still be null here if no end was given, the start was not fixed and the end
        // picker was never opened.
        view.notifyDatesSetted(startDate, endDate);
    }


    @Override
    public void clickedShowStartDate() {
        view.hideViewEndDate();
        view.showViewStartDate();
    }

    @Override
    public void clickedNext() {
        performShowEndDate();
    }

    @Override
    public void clickedShowEndDate() {
        performShowEndDate();
    }

    /**
     * A default end is created only on the first show; later shows keep whatever end the user
     * picked.
     */
    private void performShowEndDate() {
        if (endDate == null) {
            setInitialEndDate();
        }
        view.hideViewStartDate();
        view.showViewEndDate();
    }

    @Override
    public void clickedClose() {
        view.notifyClickedClose();
    }

    /**
     * Truncates now to the whole minute in the default time zone, e.g. 10:07:42.517 becomes
     * 10:07:00.000.
     */
    private Date getCurrentDateIgnoringSeconds() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

}
