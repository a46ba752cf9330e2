/*
 * Declares the contract between a start-and-end date picker screen and its presenter. The
 * presenter side takes the user's date changes and clicks. The nested View lets the presenter show
 * or hide each picker, set the dates and their bounds, refresh the labels, report the chosen range
 * or the close, and show or hide a restriction message.
 */
package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.presentation.modules.base.Presenter;

import java.util.Date;

/**
 * Picks the start and end dates of a booking within the limits of the booking release.
 */
public interface StartAndEndDateSelectorPresenter extends Presenter<StartAndEndDateSelectorPresenter.View> {

    void startDateChanged(Date startDate);

    void endDateChanged(Date endDate);

    void clickedClose();

    void clickedShowStartDate();

    void clickedShowEndDate();

    void clickedSetDates();

    void clickedNext();

    /**
     * The presenter interface is parameterised with this type through Presenter, so a screen used
     * with it must implement every callback below.
     */
    interface View {
        void showViewStartDate();

        void hideViewStartDate();

        void showViewEndDate();

        void hideViewEndDate();

        void setStarDate(Date date);

        void setMinStartDate(Date date);

        void setEndDate(Date date);

        void setMinEndDate(Date date);

        void setMaxEndDate(Date date);

        void updateStartDateLabel(Date date);

        void updateEndDateLabel(Date date);

        void notifyDatesSetted(Date startDate, Date endDate);

        void notifyClickedClose();

        void showBookingRestrictionsError(String message);

        void hideBookingRestrictionsError();

        void disableChangeStartDate();
    }
}
