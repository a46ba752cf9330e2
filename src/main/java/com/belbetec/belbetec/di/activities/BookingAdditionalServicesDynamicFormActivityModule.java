/*
 * Builds the presenter for the additional-services dynamic form from a booking view model and a
 * booking service held by the module. It includes no use-case modules. The provider needs only the
 * error, message, action-command, auth-flow and logout bindings, all resolved from the graph this
 * module joins.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.BookingService;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.NewBookingViewModel;
import com.belbetec.belbetec.ui.modules.purchasebooking.BookingAdditionalServicesDynamicFormActivity;

import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.purchasebooking.BookingAdditionalServicesDynamicFormPresenter;
import com.belbetec.belbetec.presentation.modules.purchasebooking.BookingAdditionalServicesDynamicFormPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import dagger.Module;
import dagger.Provides;

/**
 * Carries the values BookingAdditionalServicesDynamicFormActivity opens with to its presenter.
 */
@Module(
        injects = BookingAdditionalServicesDynamicFormActivity.class,
        complete = false,
        library = true
)
public class BookingAdditionalServicesDynamicFormActivityModule {

    /**
     * Together with the booking service below, the module keeps the references it is given and
     * passes those same references to every presenter it builds. Presenters from one module
     * instance therefore share one NewBookingViewModel.
     */
    private final NewBookingViewModel newBookingViewModel;
    private final BookingService bookingService;

    public BookingAdditionalServicesDynamicFormActivityModule(
            NewBookingViewModel newBookingViewModel, BookingService bookingService) {
        this.newBookingViewModel = newBookingViewModel;
        this.bookingService = bookingService;
    }

    /**
     * Unscoped, so each request calls the constructor again with the same two stored objects.
     */
    @Provides
    BookingAdditionalServicesDynamicFormPresenter provideBookingAdditionalServicesDynamicFormPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
            ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase) {
        // The two stored values follow the six graph-resolved arguments, in the order the
        // presenter constructor declares.
        return new BookingAdditionalServicesDynamicFormPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, newBookingViewModel, bookingService);
    }
}
