/*
 * Loads the user's vehicles whenever the panel reports that it was expanded, and hands them with
 * the activity context to a view model that the panel renders. A failed load goes to the error
 * handling inherited from BasePresenterImp. attachView must run first, because the result callback
 * writes to the stored view.
 */
package com.belbetec.belbetec.presentation.modules.park;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.MadridCentralVehiclesViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.List;

import javax.inject.Inject;

/**
 * Each time the panel is fully expanded the user's vehicles are loaded and shown grouped by
 * environmental label.
 */
public class MadridCentralWarningPresenterImp extends BasePresenterImp<MadridCentralWarningPresenter.View> implements MadridCentralWarningPresenter {

    private final GetMyVehiclesUseCase getMyVehiclesUseCase;
    private final Context context;
    /**
     * Set only by attachView; attaching starts no load, so the first fetch waits for viewExpanded.
     */
    private View view;

    @Inject
    public MadridCentralWarningPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                            GetMyVehiclesUseCase getMyVehiclesUseCase,
                                            @ActivityContext Context context) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMyVehiclesUseCase = getMyVehiclesUseCase;
        // Kept only to build the view model from the loaded vehicles.
        this.context = context;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    /**
     * Each call sends a fresh request and nothing is cached, so collapsing and expanding the panel
     * again reloads the list.
     */
    @Override
    public void viewExpanded() {
        getMyVehiclesUseCase.execute(new GetMyVehiclesUseCase.Callback() {
            @Override
            public void getMyVehiclesOk(List<Vehicle> vehicles) {
                // No filtering happens here: the full list, even an empty one, goes to the view
                // model.
                view.fillVehicles(new MadridCentralVehiclesViewModel(vehicles, context));
            }

            @Override
            public void getMyVehiclesError(DomainError error) {
                // On failure the panel is not refilled and keeps whatever it showed before.
                handleDomainError(error);
            }
        });
    }
}
