/*
 * Shows the dynamic form of one booking service and keeps what the user enters. attachView sets
 * the title to the parking's name and builds the form at once, so the view must be ready for both
 * calls when it is attached. clickedNext stores the values array as given and closes the view, and
 * getValues hands that array to whoever reads it afterwards.
 */
package com.belbetec.belbetec.presentation.modules.purchasebooking;

import com.belbetec.belbetec.domain.entities.BookingService;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingServiceDynamicFormViewModel;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.NewBookingViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Shows the form of the booking's service under the parking's name and takes its values, one a
 * field in the form's order.
 */
public class BookingAdditionalServicesDynamicFormPresenterImp extends BasePresenterImp<BookingAdditionalServicesDynamicFormPresenter.View>
        implements BookingAdditionalServicesDynamicFormPresenter {

    private final NewBookingViewModel newBookingViewModel;
    private final BookingService bookingService;
    private View view;
    /**
     * Null until the first Next; each Next replaces the whole array instead of merging.
     */
    private Object[] values;

    public BookingAdditionalServicesDynamicFormPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                            NewBookingViewModel newBookingViewModel, BookingService bookingService) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.newBookingViewModel = newBookingViewModel;
        this.bookingService = bookingService;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // The title shows the parking of the booking being made, not the service's name.
        view.refreshTitle(newBookingViewModel.getParking().getName());
        view.createDynamicForm(new BookingServiceDynamicFormViewModel(bookingService));
    }

    /**
     * The values of the fields, in the form's order, as the last Next left them.
     */
    public Object[] getValues() {
        return values;
    }

    @Override
    public void clickedNext(Object[] dynamicFormFieldValueList) {
        // The array reference is kept, not copied, so later changes to it by the caller show up in
        // getValues.
        values = dynamicFormFieldValueList;
        view.finishView();
    }
}
