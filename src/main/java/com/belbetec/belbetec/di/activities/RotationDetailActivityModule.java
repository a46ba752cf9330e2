/*
 * Provides the presenter for RotationDetailActivity, fixed to the rotation id passed to the
 * module. GetContractByIdUseCaseModule is included. Besides the shared collaborators, the provider
 * resolves GetContractByIdUseCase, an activity-qualified Context and the local time, currency,
 * vehicle and date collaborators from the graph.
 */
package com.belbetec.belbetec.di.activities;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.di.usecases.GetContractByIdUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.contracts.RotationDetailPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.RotationDetailPresenterImp;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.contracts.RotationDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = RotationDetailActivity.class,
        includes = GetContractByIdUseCaseModule.class,
        complete = false,
        library = true
)
public class RotationDetailActivityModule {

    /**
     * Stored without validation and passed as the last constructor argument, so a null Long
     * travels unchanged to the presenter.
     */
    private final Long rotationId;

    public RotationDetailActivityModule(Long rotationId) {
        this.rotationId = rotationId;
    }

    @Provides
    RotationDetailPresenter provideRotationDetailPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetContractByIdUseCase getContractByIdUseCase, @ActivityContext Context context,
            LocalTimeDataSource localTimeDataSource, CurrencyCollaborator currencyCollaborator,
            VehicleViewCollaborator vehicleViewCollaborator, DateFormatColaborator dateFormatColaborator) {
        // Thirteen positional arguments mirror RotationDetailPresenterImp's constructor. The
        // context sits between the use case and the local time source, and the rotation id closes
        // the list.
        return new RotationDetailPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getContractByIdUseCase,
                context, localTimeDataSource, currencyCollaborator, vehicleViewCollaborator,
                dateFormatColaborator, rotationId);
    }
}
