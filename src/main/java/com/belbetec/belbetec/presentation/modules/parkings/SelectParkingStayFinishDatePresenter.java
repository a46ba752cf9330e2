/*
 * Contract for the stay finish-date screen: the view reports clicks on the date combo and on Next,
 * and the date picked; the presenter opens a bounded date selector, fills the combo and closes the
 * screen.
 */
package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

import java.util.Date;

/**
 * Picks when a stay in a parking will finish.
 */
public interface SelectParkingStayFinishDatePresenter extends Presenter<SelectParkingStayFinishDatePresenter.View> {

    void comboFinishDateClicked();

    void stayEndDateSelected(Date date);

    void clickedNext();

    interface View extends WaitForTask {
        void showFinishDateSelector(Date minDate, Date maxDate, Date selectedDate);

        void fillComboEndDate(String endDateFormatted);

        void finishView();
    }
}
