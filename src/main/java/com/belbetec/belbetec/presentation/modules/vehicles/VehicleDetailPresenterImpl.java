package com.belbetec.belbetec.presentation.modules.vehicles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.DeleteVehicleUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.UpdateVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.SelectVehicleFuelTypeDialogActionCommand;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.SelectVehicleUseTypeDialogActionCommand;
import com.belbetec.belbetec.ui.modules.vehicles.EditVehicleDetailsActivity;

/**
 * Detail of one vehicle, reloaded on every start. Use type, fuel type and the gate opening by
 * number plate are changed here; the rest of the data in the edit screen. Deleting the vehicle
 * closes the screen.
 */
public class VehicleDetailPresenterImpl extends BasePresenterImp<VehicleDetailPresenter.View> implements VehicleDetailPresenter {

    private final GetVehicleUseCase getVehicleUseCase;
    private final UpdateVehicleUseCase updateVehicleUseCase;
    private final DeleteVehicleUseCase deleteVehicleUseCase;
    private final Context context;
    private final Long vehicleId;

    private View view;
    private Vehicle vehicle;

    public VehicleDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                      ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                      AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                      GetVehicleUseCase getVehicleUseCase, UpdateVehicleUseCase updateVehicleUseCase,
                                      DeleteVehicleUseCase deleteVehicleUseCase, Context context, Long vehicleId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getVehicleUseCase = getVehicleUseCase;
        this.updateVehicleUseCase = updateVehicleUseCase;
        this.deleteVehicleUseCase = deleteVehicleUseCase;
        this.context = context;
        this.vehicleId = vehicleId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showWaitView();
        getVehicleUseCase.execute(vehicleId, new GetVehicleUseCase.Callback() {
            @Override
            public void getVehicleOk(Vehicle loaded) {
                view.hideWaitView();
                fillVehicle(loaded);
            }

            @Override
            public void getVehicleError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    @Override
    public void editUseTypeClicked() {
        if (vehicle == null) {
            return;
        }
        new SelectVehicleUseTypeDialogActionCommand((Activity) context, vehicle.getUseType(), useType -> {
            if (useType != null && useType != vehicle.getUseType()) {
                updateVehicle(null, null, useType, null, null);
            }
        }).execute();
    }

    @Override
    public void editFuelTypeClicked() {
        if (vehicle == null) {
            return;
        }
        new SelectVehicleFuelTypeDialogActionCommand((Activity) context, vehicle.getFuelType(), fuelType -> {
            if (fuelType != null && fuelType != vehicle.getFuelType()) {
                updateVehicle(null, null, null, fuelType, null);
            }
        }).execute();
    }

    @Override
    public void switchAutoOpenChange(boolean enabled) {
        if (vehicle == null || vehicle.hasAutoOpenPermission() == enabled) {
            return;
        }
        view.showWaitView();
        updateVehicleUseCase.execute(vehicleId, null, null, null, null, null, enabled, new UpdateVehicleUseCase.Callback() {
            @Override
            public void updateVehicleOk(Vehicle updated) {
                view.hideWaitView();
                fillVehicle(updated);
            }

            @Override
            public void updateVehicleError(DomainError error) {
                view.hideWaitView();
                // The switch goes back to the state the vehicle still has.
                if (enabled) {
                    view.disableAutoOpenSwitch();
                } else {
                    view.enableAutoOpenSwitch();
                }
                handleDomainError(error);
            }
        });
    }

    /**
     * The wallet row is never shown (fillVehicleDetail gets false), so there is nothing to edit.
     */
    @Override
    public void editGoAndParkWalletClicked() {
    }

    @Override
    public void deleteVehicleClicked() {
        view.showWaitView();
        deleteVehicleUseCase.execute(vehicleId, new DeleteVehicleUseCase.Callback() {
            @Override
            public void deleteVehicleOk() {
                view.hideWaitView();
                view.finishView();
            }

            @Override
            public void deleteVehicleError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * The inspection booking button is never shown (no screen to book it from exists yet).
     */
    @Override
    public void requestItvDateClicked() {
    }

    @Override
    public void editVehicleClicked() {
        Intent intent = new Intent(context, EditVehicleDetailsActivity.class);
        intent.putExtra(EditVehicleDetailsActivity.PARAM_VEHICLE_ID, vehicleId.longValue());
        context.startActivity(intent);
    }

    private void updateVehicle(Vehicle.BodyType bodyType, Long modelId, Vehicle.UseType useType,
                               Vehicle.FuelType fuelType, Boolean enableAutoOpen) {
        view.showWaitView();
        updateVehicleUseCase.execute(vehicleId, bodyType, modelId, null, useType, fuelType, enableAutoOpen,
                new UpdateVehicleUseCase.Callback() {
                    @Override
                    public void updateVehicleOk(Vehicle updated) {
                        view.hideWaitView();
                        fillVehicle(updated);
                    }

                    @Override
                    public void updateVehicleError(DomainError error) {
                        view.hideWaitView();
                        handleDomainError(error);
                    }
                });
    }

    private void fillVehicle(Vehicle loaded) {
        vehicle = loaded;
        view.fillVehicleDetail(new VehicleDetailViewModel(loaded, null, context), false);
    }
}
