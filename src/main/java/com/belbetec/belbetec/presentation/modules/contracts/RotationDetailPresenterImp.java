/*
 * Drives the detail screen for a single rotation. Attaching the view starts the load, the wait
 * view covers the request, and the result becomes a RotationDetailViewModel handed to
 * fillRotationDetail. The collaborators and the context are kept only to build that view model.
 * Errors go to the base class handling together with a follow-up that closes the screen.
 */
package com.belbetec.belbetec.presentation.modules.contracts;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.RotationDetailViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Loads the rotation given at construction and shows it. When it cannot be loaded the error is
 * shown and its button closes the screen.
 */
public class RotationDetailPresenterImp extends BasePresenterImp<RotationDetailPresenter.View>
        implements RotationDetailPresenter {

    private final GetContractByIdUseCase getContractByIdUseCase;
    private final Context context;
    private final LocalTimeDataSource localTimeDataSource;
    private final CurrencyCollaborator currencyCollaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    /**
     * Id of the rotation to show, fixed at construction; it is passed unchanged to the use case
     * together with Rotation.class.
     */
    private final Long rotationId;

    /**
     * Stored by attachView before the load starts, because both callbacks write to it.
     */
    private View view;

    @Inject
    public RotationDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                      ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                      AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                      GetContractByIdUseCase getContractByIdUseCase,
                                      @ActivityContext Context context, LocalTimeDataSource localTimeDataSource,
                                      CurrencyCollaborator currencyCollaborator,
                                      VehicleViewCollaborator vehicleViewCollaborator,
                                      DateFormatColaborator dateFormatColaborator, Long rotationId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getContractByIdUseCase = getContractByIdUseCase;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.rotationId = rotationId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // Loading here means every attach sends a new request; this screen has no separate start
        // method.
        loadRotation();
    }

    private void loadRotation() {
        // The wait view is shown before the request and hidden first in each callback, so it is
        // down before the detail or the error appears.
        view.showWaitView();
        getContractByIdUseCase.execute(Rotation.class, rotationId, new GetContractByIdUseCase.Callback() {
            @Override
            public void getContractOk(Contract contract) {
                view.hideWaitView();
                // The cast holds as long as the use case returns the type asked for with
                // Rotation.class; any other contract type would throw ClassCastException here.
                view.fillRotationDetail(new RotationDetailViewModel((Rotation) contract, context,
                        localTimeDataSource, currencyCollaborator, vehicleViewCollaborator, dateFormatColaborator));
            }

            @Override
            public void getContractError(DomainError error) {
                view.hideWaitView();
                // The lambda is handed to handleDomainError, and calling it asks the view to
                // finish; the screen is not closed here directly.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }
}
