/*
 * Dagger 1 module that carries a booking release, a start date, an end date and a fixed-start flag
 * from its constructor into each StartAndEndDateSelectorPresenterImp it creates. The presenter's
 * other collaborators come from the wider graph, so injecting the fragment yields a presenter that
 * mixes these per-screen values with shared services.
 */
package com.belbetec.belbetec.di.fragments;

import com.belbetec.belbetec.domain.entities.BookingRelease;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.parkings.StartAndEndDateSelectorPresenter;
import com.belbetec.belbetec.presentation.modules.parkings.StartAndEndDateSelectorPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.parkings.customviews.StartAndEndDateSelectorFragment;

import dagger.Module;
import dagger.Provides;

import java.util.Date;

/**
 * complete = false lets the provider's parameters be bound by other modules, and library = true
 * keeps Dagger from rejecting a binding that the listed injection target does not use.
 */
@Module(
        injects = StartAndEndDateSelectorFragment.class,
        complete = false,
        library = true
)
public class StartAndEndDateSelectorFragmentModule {

    /**
     * Whoever creates the module supplies these values. Each provided presenter gets the same
     * ones, and they are passed on with no null checks.
     */
    private final BookingRelease bookingRelease;
    private final Date startDate;
    private final Date endDate;
    private final boolean fixedStartDate;

    public StartAndEndDateSelectorFragmentModule(BookingRelease bookingRelease, Date startDate,
            Date endDate, boolean fixedStartDate) {
        this.bookingRelease = bookingRelease;
        this.startDate = startDate;
        this.endDate = endDate;
        this.fixedStartDate = fixedStartDate;
    }

    /**
     * With no scope annotation, every injection request builds a new presenter instead of reusing
     * one.
     */
    @Provides
    StartAndEndDateSelectorPresenter provideStartAndEndDateSelectorPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            ViewModelFactory viewModelFactory) {
        return new StartAndEndDateSelectorPresenterImp(sdkErrorResolver, messageView,
                errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                viewModelFactory, bookingRelease, startDate, endDate, fixedStartDate);
    }
}
