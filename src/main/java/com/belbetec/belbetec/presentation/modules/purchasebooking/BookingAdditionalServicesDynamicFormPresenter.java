package com.belbetec.belbetec.presentation.modules.purchasebooking;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingServiceDynamicFormViewModel;

/**
 * Fills the form an additional service of a booking asks for (dates, texts) before it is added.
 */
public interface BookingAdditionalServicesDynamicFormPresenter extends Presenter<BookingAdditionalServicesDynamicFormPresenter.View> {

    void clickedNext(Object[] dynamicFormFieldValueList);

    interface View extends WaitForTask {
        void finishView();

        void createDynamicForm(BookingServiceDynamicFormViewModel bookingServiceDynamicFormViewModel);

        void refreshTitle(String zoneName);
    }
}
