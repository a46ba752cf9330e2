/*
 * Implements the bottom-sheet contract. onStart fetches the vehicles through the use case, keeps
 * them, and pushes one view model per vehicle to the view. Row taps index into that kept list, so
 * a position matches a vehicle only while the shown rows are the ones last filled. Load errors go
 * to the base class handler. attachView must come before onStart, because onStart uses the view
 * without a null check.
 */
package com.belbetec.belbetec.presentation.modules.selectvehicle;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the user's vehicles on every start; tapping a row reports that vehicle's id.
 */
public class SelectVehicleCarModeDialogPresenterImp extends BasePresenterImp<SelectVehicleCarModeDialogPresenter.View> implements SelectVehicleCarModeDialogPresenter {

    private final GetMyVehiclesUseCase getMyVehiclesUseCase;
    private final ViewModelFactory viewModelFactory;

    private View view;
    /**
     * Starts empty, so a tap before the first load is dropped by the range check instead of
     * failing.
     */
    private List<Vehicle> vehicles = new ArrayList<>();

    @Inject
    public SelectVehicleCarModeDialogPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                  ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                  AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                  GetMyVehiclesUseCase getMyVehiclesUseCase,
                                                  ViewModelFactory viewModelFactory) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMyVehiclesUseCase = getMyVehiclesUseCase;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // The wait view is hidden in both callbacks, so each load must end in one of them.
        view.showWaitView();
        getMyVehiclesUseCase.execute(new GetMyVehiclesUseCase.Callback() {
            @Override
            public void getMyVehiclesOk(List<Vehicle> myVehicles) {
                view.hideWaitView();
                // A null result counts as no vehicles, which keeps the list non-null for
                // clickedVehicleCell.
                vehicles = myVehicles == null ? new ArrayList<>() : myVehicles;
                List<VehicleViewModel> viewModels = new ArrayList<>(vehicles.size());
                for (Vehicle vehicle : vehicles) {
                    viewModels.add(viewModelFactory.createVehicleViewModel(vehicle));
                }
                // The view is told to clear before every fill, because onStart may run more than
                // once.
                view.clearVehicleList();
                view.fillVehicleList(viewModels);
            }

            @Override
            public void getMyVehiclesError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedVehicleCell(int position) {
        // Out-of-range positions, such as -1 or a tap while the list is still empty, are ignored
        // without notice.
        if (position >= 0 && position < vehicles.size()) {
            view.notifyVehicleSelected(vehicles.get(position).getIdd());
        }
    }
}
