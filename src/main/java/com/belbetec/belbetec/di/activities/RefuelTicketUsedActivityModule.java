/*
 * Provides the presenter for RefuelTicketUsedActivity, fixed to the single refuel ticket id given
 * when the module is created. GetRefuelTicketUseCaseModule is included so it enters the graph with
 * this module. The other collaborators, including LocalTimeDataSource, must come from other
 * modules in the same graph, which complete = false permits.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.usecases.GetRefuelTicketUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.refuel.GetRefuelTicketUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.refuel.RefuelTicketUsedPresenter;
import com.belbetec.belbetec.presentation.modules.refuel.RefuelTicketUsedPresenterImp;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.colaborator.PetrolStationProductTypeColaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.refuel.RefuelTicketUsedActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = RefuelTicketUsedActivity.class,
        includes = GetRefuelTicketUseCaseModule.class,
        complete = false,
        library = true
)
public class RefuelTicketUsedActivityModule {

    /**
     * The only screen-specific input: a boxed Long stored without checks and passed as the last
     * constructor argument.
     */
    private final Long refuelTicketId;

    public RefuelTicketUsedActivityModule(Long refuelTicketId) {
        this.refuelTicketId = refuelTicketId;
    }

    /**
     * Unscoped, so a fresh presenter is built for every injection request, each bound to the same
     * ticket id. The graph resolves all eleven parameters before the constructor runs, and a
     * missing binding fails at runtime rather than at compile time.
     */
    @Provides
    RefuelTicketUsedPresenter provideRefuelTicketUsedPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetRefuelTicketUseCase getRefuelTicketUseCase,
            PetrolStationProductTypeColaborator petrolStationProductTypeColaborator,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
            LocalTimeDataSource localTimeDataSource) {
        // The ticket id follows the local time source, matching the order of
        // RefuelTicketUsedPresenterImp's constructor.
        return new RefuelTicketUsedPresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase, getRefuelTicketUseCase, petrolStationProductTypeColaborator,
                currencyCollaborator, dateFormatColaborator, localTimeDataSource, refuelTicketId);
    }
}
