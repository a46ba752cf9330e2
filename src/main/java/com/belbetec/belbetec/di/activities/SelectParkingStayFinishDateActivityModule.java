/*
 * Builds the presenter for SelectParkingStayFinishDateActivity in a Dagger object graph. The
 * module is created with a stay id. provideSelectParkingStayFinishDatePresenter combines that id
 * with the stay detail and finish stay use cases from the included modules, plus collaborators and
 * a LocalTimeDataSource supplied elsewhere in the graph.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.usecases.FinishStayUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetStayDetailUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.stay.FinishStayUseCase;
import com.belbetec.belbetec.domain.usecases.stay.GetStayDetailUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.SelectParkingStayFinishDatePresenter;
import com.belbetec.belbetec.presentation.modules.parkings.SelectParkingStayFinishDatePresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.parkings.SelectParkingStayFinishDateActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the values SelectParkingStayFinishDateActivity opens with; the presenter it provides
 * is built with them.
 */
@Module(
        includes = {
                GetStayDetailUseCaseModule.class,
                FinishStayUseCaseModule.class
        },
        injects = SelectParkingStayFinishDateActivity.class,
        complete = false,
        library = true
)
public class SelectParkingStayFinishDateActivityModule {

    // The id is kept unchanged and passed as the final argument to each presenter built. A null
    // Long is accepted and forwarded without a check.
    private final Long stayId;

    public SelectParkingStayFinishDateActivityModule(Long stayId) {
        this.stayId = stayId;
    }

    // Dagger fills every parameter from the graph and, because there is no scope, calls this on
    // each request. getStayDetailUseCase and finishStayUseCase come from the two included modules,
    // while LocalTimeDataSource and DateFormatColaborator must be bound by some other module in
    // the graph.
    @Provides
    SelectParkingStayFinishDatePresenter provideSelectParkingStayFinishDatePresenter(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetStayDetailUseCase getStayDetailUseCase, FinishStayUseCase finishStayUseCase,
            DateFormatColaborator dateFormatColaborator, LocalTimeDataSource localTimeDataSource) {
        // The arguments follow the order of the presenter constructor, with stayId appended last.
        return new SelectParkingStayFinishDatePresenterImp(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase,
                getStayDetailUseCase, finishStayUseCase, dateFormatColaborator, localTimeDataSource, stayId);
    }
}
