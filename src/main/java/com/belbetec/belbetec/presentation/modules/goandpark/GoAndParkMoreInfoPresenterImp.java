/*
 * Presenter of the Go&Park explanation screen. It loads nothing and keeps only the attached view.
 * Its one action runs the vehicle-list command built by the injected factory and then closes the
 * view, so attachView must be called before the button can be handled.
 */
package com.belbetec.belbetec.presentation.modules.goandpark;

import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Go&Park explanation: the button leads to the user's vehicles, where the gate opening is enabled,
 * and closes this screen.
 */
public class GoAndParkMoreInfoPresenterImp extends BasePresenterImp<GoAndParkMoreInfoPresenter.View> implements GoAndParkMoreInfoPresenter {

    /**
     * The same factory is also handed to the base class. Here it is used only to build the
     * vehicle-list command.
     */
    private final ActionCommandFactory actionCommandFactory;
    /**
     * This is null until attachView runs, and clickOnSeeAndConsultVehicles dereferences it.
     */
    private View view;

    @Inject
    public GoAndParkMoreInfoPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                         ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                         AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.actionCommandFactory = actionCommandFactory;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void clickOnSeeAndConsultVehicles() {
        // The command is run and nothing is awaited, so finishView follows at once.
        actionCommandFactory.createMyVehiclesActionCommand().execute();
        view.finishView();
    }
}
