/*
 * Loads the vehicle for vehicleId when the view attaches and keeps the latest copy in vehicle,
 * which each edit checks first and each successful update replaces. Every edit is one
 * UpdateVehicleUseCase call that carries the edited values and null in the other slots. A chosen
 * body type is only recorded in bodyTypeForModel until the picker's model id returns, and then
 * both are sent together. A failed load closes the screen, while a failed update keeps it open.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.validators.Validator;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleBodyTypesUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.UpdateVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleBodyTypeCellViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.EditVehicleDetailViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.vehicles.EditVehicleDetailsActivity;
import com.belbetec.belbetec.ui.modules.vehicles.SelectVehicleBrandEditActivity;

/**
 * Edits body type, brand and model, and alias of the vehicle given at creation. A new body type
 * needs a new model, so choosing one goes on to the brand picker; the model it returns is saved
 * together with that body type. The alias is saved when the field loses focus or on Back, once
 * EditVehicleDetailViewModel finds it valid.
 */
public class EditVehicleDetailsPresenterImpl extends BasePresenterImp<EditVehicleDetailsPresenter.View> implements EditVehicleDetailsPresenter {


    private final GetVehicleUseCase getVehicleUseCase;
    private final UpdateVehicleUseCase updateVehicleUseCase;
    private final GetVehicleBodyTypesUseCase getVehicleBodyTypesUseCase;
    private final Validator validator;
    private final Context context;
    /**
     * Fixed at construction; every load and update targets this id.
     */
    private final Long vehicleId;

    private View view;
    /**
     * Null until the first load succeeds. While null, the edit actions do nothing and any alias
     * counts as unchanged.
     */
    private Vehicle vehicle;
    /**
     * Body type picked in the message but not yet saved. It waits here for the model result and is
     * reset to null by fillVehicle after any load or update.
     */
    private Vehicle.BodyType bodyTypeForModel;

    public EditVehicleDetailsPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                           ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                           AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                           GetVehicleUseCase getVehicleUseCase, UpdateVehicleUseCase updateVehicleUseCase,
                                           GetVehicleBodyTypesUseCase getVehicleBodyTypesUseCase,
                                           Validator validator, Context context, Long vehicleId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getVehicleUseCase = getVehicleUseCase;
        this.updateVehicleUseCase = updateVehicleUseCase;
        this.getVehicleBodyTypesUseCase = getVehicleBodyTypesUseCase;
        this.validator = validator;
        this.context = context;
        this.vehicleId = vehicleId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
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
                // The screen cannot work without the vehicle, so it closes once the error has been
                // handled.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    /**
     * Offers the body types as the buttons of a message.
     */
    @Override
    public void editBodyTypeClicked() {
        if (vehicle == null) {
            return;
        }
        getVehicleBodyTypesUseCase.execute(bodyTypes -> {
            messageView.setMessage(context.getString(R.string.warning_add_vehicle_no_body_type));
            for (Vehicle.BodyType bodyType : bodyTypes) {
                if (bodyType == Vehicle.BodyType.UNKNOWN) {
                    continue;
                }
                messageView.addButton(context.getString(new VehicleBodyTypeCellViewModel(bodyType).getDescription()),
                        () -> openBrandPicker(bodyType));
            }
            messageView.show();
        });
    }

    @Override
    public void editBrandAndModelClicked() {
        if (vehicle != null) {
            openBrandPicker(vehicle.getBodyType());
        }
    }

    private void openBrandPicker(Vehicle.BodyType bodyType) {
        // Recorded before the picker opens because the result carries only a model id.
        // Brand-and-model editing passes the vehicle's own type, so both entry points share this
        // path.
        bodyTypeForModel = bodyType;
        Intent intent = new Intent(context, SelectVehicleBrandEditActivity.class);
        intent.putExtra(SelectVehicleBrandEditActivity.PARAM_VEHICLE_BODY_TYPE, bodyType);
        ((Activity) context).startActivityForResult(intent, EditVehicleDetailsActivity.RESULT_VEHICLE_MODEL_SELECTED_CODE);
    }

    @Override
    public void vehicleAliasLostFocus(String alias) {
        // Both checks must pass. An invalid alias shows the validator's error and sends nothing.
        if (aliasChanged(alias) && aliasValid(alias)) {
            update(null, null, alias.trim(), null);
        }
    }

    @Override
    public void setModelResultReceived(Long modelSelectedId) {
        if (modelSelectedId == null || vehicle == null) {
            return;
        }
        // bodyTypeForModel is null if a load or update ran fillVehicle after the picker opened;
        // the vehicle's current type is then sent.
        Vehicle.BodyType bodyType = bodyTypeForModel != null ? bodyTypeForModel : vehicle.getBodyType();
        update(bodyType, modelSelectedId, null, null);
    }

    @Override
    public void onBackPressed(String alias) {
        // Unchanged goes straight back. Changed and valid saves and then closes. Changed and
        // invalid stays so the error can be read. A failed save also stays, because the finish
        // runs only on success.
        if (aliasChanged(alias)) {
            if (aliasValid(alias)) {
                update(null, null, alias.trim(), () -> view.finishView());
            }
        } else {
            view.finishView();
        }
    }

    private boolean aliasChanged(String alias) {
        if (vehicle == null || alias == null) {
            return false;
        }
        // A missing stored alias counts as empty. For example, stored "Car" against typed " Car "
        // is unchanged after the trim, and an empty field over no alias is no change either.
        String current = vehicle.getAlias() == null ? "" : vehicle.getAlias();
        return !current.equals(alias.trim());
    }

    private boolean aliasValid(String alias) {
        // Builds a throwaway EditVehicleDetailViewModel from the current body type and the trimmed
        // alias only to run the shared validation and error display. Callers reach this only after
        // aliasChanged returned true, so vehicle is non-null here.
        return validateViewModelAndShowError(new EditVehicleDetailViewModel(null, vehicle.getBodyType(), alias.trim(), validator, context));
    }

    private void update(Vehicle.BodyType bodyType, Long modelId, String alias, Runnable then) {
        view.showWaitView();
        // The then callback runs only on success, after the view has been refreshed with the
        // returned vehicle.
        updateVehicleUseCase.execute(vehicleId, bodyType, modelId, alias, null, null, null, new UpdateVehicleUseCase.Callback() {
            @Override
            public void updateVehicleOk(Vehicle updated) {
                view.hideWaitView();
                fillVehicle(updated);
                if (then != null) {
                    then.run();
                }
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
        bodyTypeForModel = null;
        view.fillVehicleDetail(new VehicleDetailViewModel(loaded, null, context));
    }
}
