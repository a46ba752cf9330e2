/*
 * Feeds one runtime value, the parking id, into the object graph for ParkingDetailActivity. The
 * module is constructed with the id, and the provider passes it as the last constructor argument
 * of the presenter, after the collaborators Dagger resolves. Only the get-parking use case comes
 * from an included module. The rest, including the Context qualified with ActivityContext, must be
 * bound by the graph this module is added to.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetParkingUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.GetParkingUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.TimeTableOpenStatusColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.ParkingDetailPresenter;
import com.belbetec.belbetec.presentation.modules.parkings.ParkingDetailPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.parkings.ParkingDetailActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the car park id ParkingDetailActivity opens with to its presenter.
 */
@Module(
        includes = GetParkingUseCaseModule.class,
        injects = ParkingDetailActivity.class,
        complete = false,
        library = true
)
public class ParkingDetailActivityModule {

    /**
     * Boxed Long, so null can be stored; the module forwards it without any check.
     */
    private final Long parkingId;

    /**
     * Dagger 1 cannot create a module whose constructor takes arguments, so this one must be built
     * explicitly and handed to the graph.
     */
    public ParkingDetailActivityModule(Long parkingId) {
        this.parkingId = parkingId;
    }

    /**
     * Builds the presenter by hand instead of letting Dagger construct ParkingDetailPresenterImp,
     * because parkingId is not a binding in the graph. Argument order is positional and must match
     * the implementation's constructor.
     */
    @Provides
    ParkingDetailPresenter provideParkingDetailPresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase, GetParkingUseCase getParkingUseCase,
            TimeTableOpenStatusColaborator timeTableOpenStatusColaborator, CurrencyCollaborator currencyCollaborator,
            @ActivityContext Context context) {
        // A new presenter is created on every call, and each one receives the same parkingId.
        return new ParkingDetailPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getParkingUseCase, timeTableOpenStatusColaborator, currencyCollaborator,
                context, parkingId);
    }
}
