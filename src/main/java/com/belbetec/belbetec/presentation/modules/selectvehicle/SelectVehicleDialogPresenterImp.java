/*
 * Holds the choice as a vehicle id rather than a row, so it survives a reload that changes or
 * reorders the list. showSelection maps the id back to a row after every load and every choice.
 * The add-vehicle row only opens the add screen; the list is refreshed by the next onStart.
 * Confirmation reaches the view only while the chosen id is in the loaded list, and attachView
 * must precede onStart.
 */
package com.belbetec.belbetec.presentation.modules.selectvehicle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleCellViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.vehicles.AddVehicleActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the user's vehicles on every start (so a vehicle just added shows up) and keeps the chosen
 * one marked; the confirm button appears once a vehicle is chosen and reports its id. The vehicle
 * given at creation starts chosen when it is in the list.
 */
public class SelectVehicleDialogPresenterImp extends BasePresenterImp<SelectVehicleDialogPresenter.View> implements SelectVehicleDialogPresenter {

    /**
     * Request code for the add-vehicle screen; this class reads no result with it.
     */
    private static final int ADD_VEHICLE_REQUEST_CODE = 1;

    private final GetMyVehiclesUseCase getMyVehiclesUseCase;
    private final Context context;

    private View view;
    private List<Vehicle> vehicles = new ArrayList<>();
    /**
     * May hold an id that is not in the loaded list. showSelection and clickedSelectVehicle both
     * check membership before using it.
     */
    private Long selectedVehicleId;

    public SelectVehicleDialogPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                           ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                           AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                           GetMyVehiclesUseCase getMyVehiclesUseCase,
                                           @ActivityContext Context context,
                                           Long preselectVehicleId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMyVehiclesUseCase = getMyVehiclesUseCase;
        this.context = context;
        // The preselection is only recorded here; it appears on screen after the first load in
        // onStart.
        this.selectedVehicleId = preselectVehicleId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showWaitView();
        getMyVehiclesUseCase.execute(new GetMyVehiclesUseCase.Callback() {
            @Override
            public void getMyVehiclesOk(List<Vehicle> myVehicles) {
                view.hideWaitView();
                vehicles = myVehicles == null ? new ArrayList<>() : myVehicles;
                List<VehicleInfoViewModel> viewModels = new ArrayList<>(vehicles.size());
                for (Vehicle vehicle : vehicles) {
                    viewModels.add(new VehicleCellViewModel(vehicle));
                }
                view.clearVehicleList();
                view.fillVehicleList(viewModels);
                // Reapplies the stored choice to the new rows, because clearing removed any mark.
                showSelection();
            }

            @Override
            public void getMyVehiclesError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void vehicleSelected(Long vehicleId) {
        // Stored as given, even when it is not in the list; in that case showSelection hides the
        // confirm button.
        selectedVehicleId = vehicleId;
        showSelection();
    }

    @Override
    public void clickdAddVehicleCell() {
        // startActivityForResult needs an Activity; starting an activity from any other context
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(context, AddVehicleActivity.class), ADD_VEHICLE_REQUEST_CODE);
        } else {
            context.startActivity(new Intent(context, AddVehicleActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void clickedSelectVehicle() {
        // Checks membership again because the list may have been reloaded since the choice was
        // made.
        if (selectedVehicleId != null && positionOf(selectedVehicleId) >= 0) {
            view.notifyVehicleSelected(selectedVehicleId);
        }
    }

    private void showSelection() {
        // Example: id 7 stored at index 2 marks row 2 and shows the button; a null id or an id not
        // found gives -1 and hides it.
        int position = selectedVehicleId == null ? -1 : positionOf(selectedVehicleId);
        if (position >= 0) {
            view.showVehicleHasSelected(position);
            view.showNextButton(true);
        } else {
            // The list was just cleared, so no row is marked.
            view.showNextButton(false);
        }
    }

    /**
     * Linear search using equals, since boxed Long values must not be compared with ==. With
     * duplicate ids, the first match wins.
     */
    private int positionOf(Long vehicleId) {
        for (int i = 0; i < vehicles.size(); i++) {
            if (vehicleId.equals(vehicles.get(i).getIdd())) {
                return i;
            }
        }
        return -1;
    }
}
