/*
 * Provides FineDetailActivity's presenter for one fine, identified by a bulletin number together
 * with a town id. The included modules supply the use cases for fine detail and fine payment. The
 * date, vehicle-view and currency collaborators and the common error and auth pieces come from
 * other modules. Each request creates a FineDetailPresenterImp carrying both identifiers.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetFineDetailUseCaseModule;
import com.belbetec.belbetec.di.usecases.PayFineUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.fines.GetFineDetailUseCase;
import com.belbetec.belbetec.domain.usecases.fines.PayFineUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.fines.FineDetailPresenter;
import com.belbetec.belbetec.presentation.modules.fines.FineDetailPresenterImp;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.fines.FineDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = FineDetailActivity.class,
        includes = {GetFineDetailUseCaseModule.class, PayFineUseCaseModule.class},
        complete = false,
        library = true
)
public class FineDetailActivityModule {

    // Together with townId, this pair is what the presenter receives to identify the fine; neither
    // value is checked for null or empty here.
    private final String bulletinNumber;
    private final Long townId;

    public FineDetailActivityModule(String bulletinNumber, Long townId) {
        this.bulletinNumber = bulletinNumber;
        this.townId = townId;
    }

    // Both identifiers go after the graph-provided collaborators, bulletinNumber first and then
    // townId; swapping them would not compile, since one is a String and the other a Long.
    @Provides
    FineDetailPresenter provideFineDetailPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetFineDetailUseCase getFineDetailUseCase, PayFineUseCase payFineUseCase, DateFormatColaborator dateFormatColaborator,
            VehicleViewCollaborator vehicleViewCollaborator, CurrencyCollaborator currencyCollaborator) {
        return new FineDetailPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getFineDetailUseCase, payFineUseCase,
                dateFormatColaborator, vehicleViewCollaborator, currencyCollaborator, bulletinNumber, townId);
    }
}
