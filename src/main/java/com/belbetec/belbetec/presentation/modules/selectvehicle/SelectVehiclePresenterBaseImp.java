/*
 * Shares the vehicle-picking step among purchase flows. attachView starts the load, and the result
 * fills the list and reapplies the flow's preselected id. Taps pass through the subclass check
 * before they are recorded, and the chosen vehicle object is handed to next on confirm. Subclasses
 * supply four hooks: the preselected id, the eligibility check, storing the choice, and the next
 * step. Load errors go to the base handler together with an action that closes the view.
 */
package com.belbetec.belbetec.presentation.modules.selectvehicle;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's vehicles when the view is attached and keeps the one picked. A vehicle already
 * chosen in the flow is shown selected. Subclasses decide whether a vehicle may be picked and what
 * happens on next.
 */
public abstract class SelectVehiclePresenterBaseImp extends BasePresenterImp<SelectVehiclePresenter.View>
        implements SelectVehiclePresenter {

    /**
     * Protected so that subclass hooks can reach the view.
     */
    protected SelectVehiclePresenter.View view;

    private final GetMyVehiclesUseCase getMyVehiclesUseCase;
    private final ViewModelFactory viewModelFactory;
    private List<Vehicle> vehicles = new ArrayList<>();
    /**
     * Null until a permitted tap or a matching preselection; clickedNext does nothing while it is
     * null.
     */
    private Vehicle selectedVehicle;

    public SelectVehiclePresenterBaseImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                         ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                         AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                         GetMyVehiclesUseCase getMyVehiclesUseCase, ViewModelFactory viewModelFactory) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMyVehiclesUseCase = getMyVehiclesUseCase;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void attachView(SelectVehiclePresenter.View view) {
        this.view = view;
        // Every attach reloads, so attaching again refreshes the list and resets the choice to the
        // preselected id.
        loadVehicles();
    }

    @Override
    public void clickedVehicle(int position) {
        // Guards against taps made before loading ends and against stale positions.
        if (position < 0 || position >= vehicles.size()) {
            return;
        }
        Vehicle vehicle = vehicles.get(position);
        // A refused vehicle leaves the previous choice and the button state unchanged.
        if (!canSelectVehicle(vehicle)) {
            return;
        }
        selectedVehicle = vehicle;
        // The choice is stored in the flow right away, before next is pressed.
        vehicleSelected(vehicle.getIdd());
        view.showVehicleSelected(position);
        view.showNextButton(true);
    }

    @Override
    public void clickedNext() {
        if (selectedVehicle != null) {
            next(selectedVehicle);
        }
    }

    /**
     * The id of the vehicle already chosen in the flow, or null.
     */
    protected abstract Long getPreselectedVehicleId();

    /**
     * Whether the vehicle may be used in this flow; tells the user why not otherwise.
     */
    protected abstract boolean canSelectVehicle(Vehicle vehicle);

    /**
     * Stores the vehicle in the flow.
     */
    protected abstract void vehicleSelected(Long vehicleId);

    /**
     * Receives either a tapped vehicle, which passed canSelectVehicle, or the preselected one,
     * which preselectVehicle sets without calling that check.
     */
    protected abstract void next(Vehicle vehicle);

    private void loadVehicles() {
        view.showWaitView();
        getMyVehiclesUseCase.execute(new GetMyVehiclesUseCase.Callback() {
            @Override
            public void getMyVehiclesOk(List<Vehicle> myVehicles) {
                view.hideWaitView();
                vehicles = myVehicles == null ? new ArrayList<>() : myVehicles;
                List<VehicleInfoViewModel> vehicleViewModels = new ArrayList<>(vehicles.size());
                for (Vehicle vehicle : vehicles) {
                    vehicleViewModels.add(viewModelFactory.createVehicleInfoViewModel(vehicle));
                }
                view.fillVehicleList(vehicleViewModels);
                // Runs after the rows are filled, so the selection mark has a row to land on.
                preselectVehicle();
            }

            @Override
            public void getMyVehiclesError(DomainError error) {
                view.hideWaitView();
                // finishView is passed to the base error handler as its follow-up action, closing
                // the step after a failed load.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    private void preselectVehicle() {
        Long preselectedVehicleId = getPreselectedVehicleId();
        // Reset first, so a reload never keeps a vehicle object from the old list or a stale
        // button.
        selectedVehicle = null;
        view.showNextButton(false);
        if (preselectedVehicleId == null) {
            return;
        }
        for (int position = 0; position < vehicles.size(); position++) {
            // Ids are compared with equals and the first match wins. No match leaves nothing
            // selected and the button hidden.
            if (preselectedVehicleId.equals(vehicles.get(position).getIdd())) {
                selectedVehicle = vehicles.get(position);
                view.showVehicleSelected(position);
                view.showNextButton(true);
                return;
            }
        }
    }
}
