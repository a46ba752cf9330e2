/*
 * Backs the Go&Park offer for one vehicle id fixed at construction. Activating sends a single
 * update with true in the auto-open slot and null everywhere else. The sheet closes only after
 * that call succeeds. On failure the error is handled and the sheet stays for another try.
 * Declining closes at once without any request.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.UpdateVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Activating turns on the gate opening by number plate for the vehicle and closes the sheet;
 * declining just closes it.
 */
public class EnableGoAndParkPresenterImpl extends BasePresenterImp<EnableGoAndParkPresenter.View> implements EnableGoAndParkPresenter {

    private final UpdateVehicleUseCase updateVehicleUseCase;
    private final Long vehicleId;
    /**
     * Set by attachView, which must come before either click.
     */
    private View view;

    public EnableGoAndParkPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                        ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                        AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                        UpdateVehicleUseCase updateVehicleUseCase, Long vehicleId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.updateVehicleUseCase = updateVehicleUseCase;
        this.vehicleId = vehicleId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void clickedActivate() {
        view.showWaitView();
        // Only the seventh argument carries a value. The sheet stays covered by the wait view
        // until one of the two callbacks answers.
        updateVehicleUseCase.execute(vehicleId, null, null, null, null, null, true, new UpdateVehicleUseCase.Callback() {
            @Override
            public void updateVehicleOk(Vehicle vehicle) {
                view.hideWaitView();
                view.finishView();
            }

            @Override
            public void updateVehicleError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedNoActivate() {
        // No request is made, so the vehicle keeps whatever Go&Park state it already had.
        view.finishView();
    }
}
