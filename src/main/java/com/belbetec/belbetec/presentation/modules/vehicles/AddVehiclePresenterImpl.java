/*
 * Gathers a new vehicle's data into one NewVehicleViewModel, which every handler here reads and
 * writes, and then sends it to AddVehicleUseCase. The brand picker opens only once a real body
 * type is set, and changing the body type empties brand and model. The picker's ids come back
 * through setBrandAndModelResultReceived. That method looks up the brand name and then the model
 * name in two chained calls before anything is written to the form. Adding validates first, then
 * chains into the Go&Park suggestion, and each way that suggestion ends closes the screen with the
 * new vehicle id.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.validators.Validator;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleBrand;
import com.belbetec.belbetec.domain.entities.VehicleModel;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.AddVehicleUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleBodyTypesUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleBrandsUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleModelsUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.SuggestEnableGoAndParkForVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleBodyTypeCellViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.NewVehicleViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleUseTypeCellViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.SelectVehicleUseTypeDialogActionCommand;
import com.belbetec.belbetec.ui.modules.vehicles.EnableGoAndParkDialogFragment;
import com.belbetec.belbetec.ui.modules.vehicles.SelectVehicleBrandEditActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Builds a new vehicle: body type (picked from the offered ones), brand and model (from the brand
 * picker, which returns both ids with request code 1), use type, number plate and alias. Once
 * added, Go&Park is offered when the vehicle may use it, and the screen returns the new id.
 */
public class AddVehiclePresenterImpl extends BasePresenterImp<AddVehiclePresenter.View> implements AddVehiclePresenter {

    /**
     * Request code passed to startActivityForResult for the brand-and-model picker, so the
     * activity's result carries this value back.
     */
    private static final int SELECT_BRAND_AND_MODEL_REQUEST_CODE = 1;
    /**
     * Fragment-manager tag for the Go&Park dialog shown after a successful add.
     */
    private static final String ENABLE_GO_AND_PARK_DIALOG_TAG = "enable_go_and_park_dialog";

    private final AddVehicleUseCase addVehicleUseCase;
    private final GetVehicleBodyTypesUseCase getVehicleBodyTypesUseCase;
    private final GetVehicleBrandsUseCase getVehicleBrandsUseCase;
    private final GetVehicleModelsUseCase getVehicleModelsUseCase;
    private final SuggestEnableGoAndParkForVehicleUseCase suggestEnableGoAndParkForVehicleUseCase;
    private final Context context;
    /**
     * Holds every choice made so far. It is created once per presenter, so values survive the
     * dialogs and the picker round trip until the vehicle is added.
     */
    private final NewVehicleViewModel newVehicleViewModel;

    /**
     * Set by attachView. Every callback below dereferences it, so attachView must run before any
     * other call.
     */
    private View view;

    @Inject
    public AddVehiclePresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                   ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                   AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                   AddVehicleUseCase addVehicleUseCase,
                                   GetVehicleBodyTypesUseCase getVehicleBodyTypesUseCase,
                                   GetVehicleBrandsUseCase getVehicleBrandsUseCase,
                                   GetVehicleModelsUseCase getVehicleModelsUseCase,
                                   SuggestEnableGoAndParkForVehicleUseCase suggestEnableGoAndParkForVehicleUseCase,
                                   Validator validator, VehicleViewCollaborator vehicleViewCollaborator,
                                   @ActivityContext Context context) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.addVehicleUseCase = addVehicleUseCase;
        this.getVehicleBodyTypesUseCase = getVehicleBodyTypesUseCase;
        this.getVehicleBrandsUseCase = getVehicleBrandsUseCase;
        this.getVehicleModelsUseCase = getVehicleModelsUseCase;
        this.suggestEnableGoAndParkForVehicleUseCase = suggestEnableGoAndParkForVehicleUseCase;
        this.context = context;
        this.newVehicleViewModel = new NewVehicleViewModel(validator, context, vehicleViewCollaborator);
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void selectUseTypeClicked() {
        // Casting requires an Activity context. The current use type goes in so the dialog can
        // preselect it. A null answer leaves both the stored use type and the field unchanged.
        new SelectVehicleUseTypeDialogActionCommand((Activity) context, newVehicleViewModel.getUseType(), useType -> {
            if (useType != null) {
                newVehicleViewModel.setUseType(useType);
                // The enum is stored in the view model, while the field shows the localized name
                // found through the cell view model's string resource.
                view.fillUseType(context.getString(new VehicleUseTypeCellViewModel(useType).getUseTypeName()));
            }
        }).execute();
    }

    /**
     * Models depend on the body type, so it has to be chosen first.
     */
    @Override
    public void selectBrandAndModelClicked() {
        Vehicle.BodyType bodyType = newVehicleViewModel.getBodyType();
        // Null means nothing has been chosen yet, and UNKNOWN is not a real choice. Either way the
        // body-type message opens instead of the picker, so the user has to tap again after
        // choosing.
        if (bodyType == null || bodyType == Vehicle.BodyType.UNKNOWN) {
            selectBodyTypeClicked();
            return;
        }
        Intent intent = new Intent(context, SelectVehicleBrandEditActivity.class);
        // The picker filters its brands by this body type. The same stored body type is read again
        // in setBrandAndModelResultReceived to resolve the returned ids.
        intent.putExtra(SelectVehicleBrandEditActivity.PARAM_VEHICLE_BODY_TYPE, bodyType);
        ((Activity) context).startActivityForResult(intent, SELECT_BRAND_AND_MODEL_REQUEST_CODE);
    }

    /**
     * Offers the body types as the buttons of a message.
     */
    @Override
    public void selectBodyTypeClicked() {
        // The types arrive asynchronously, so the message and its buttons are built inside the
        // callback, one button per returned type.
        getVehicleBodyTypesUseCase.execute(bodyTypes -> {
            messageView.setMessage(context.getString(R.string.warning_add_vehicle_no_body_type));
            for (Vehicle.BodyType bodyType : bodyTypes) {
                // UNKNOWN never becomes a button, so it can never be stored as a choice from here.
                if (bodyType == Vehicle.BodyType.UNKNOWN) {
                    continue;
                }
                String name = context.getString(new VehicleBodyTypeCellViewModel(bodyType).getDescription());
                // The resolved name is captured so bodyTypeSelected can fill the field without
                // looking up the resource again.
                messageView.addButton(name, () -> bodyTypeSelected(bodyType, name));
            }
            messageView.show();
        });
    }

    private void bodyTypeSelected(Vehicle.BodyType bodyType, String name) {
        // Enum constants compare by identity. Picking the same type again keeps brand and model.
        // The very first pick also takes the clearing branch, because the stored type is still
        // null.
        if (bodyType != newVehicleViewModel.getBodyType()) {
            // Brand and model belong to the previous body type.
            newVehicleViewModel.clearBrandAndModel();
            view.clearBrandAndModel();
        }
        newVehicleViewModel.setBodyType(bodyType);
        view.fillBodyType(name);
    }

    @Override
    public void numberPlateKeyboardNextActionClicked() {
        view.focusOnTxtAlias();
    }

    @Override
    public void clickedAddVehicle(String numberPlate, String alias) {
        // Normalizes before validation: a plate typed as " ab12cd " is stored as "AB12CD", while
        // the alias is only trimmed. Null inputs stay null, so the validator decides whether they
        // are required.
        newVehicleViewModel.setNumberPlate(numberPlate == null ? null : numberPlate.trim().toUpperCase());
        newVehicleViewModel.setAlias(alias == null ? null : alias.trim());
        // Returns before the wait view appears, so a failed check leaves the form editable with
        // the normalized values already stored.
        if (!validateViewModelAndShowError(newVehicleViewModel)) {
            return;
        }
        // The wait view covers both the add and the Go&Park suggestion. It is hidden only in their
        // result callbacks.
        view.showWaitView();
        // This presenter never sets the wallet id or the auto-open flag, so those go with whatever
        // NewVehicleViewModel already holds.
        addVehicleUseCase.execute(newVehicleViewModel.getBodyType(), newVehicleViewModel.getVehicleModelId(),
                newVehicleViewModel.getNumberPlate(), newVehicleViewModel.getEnableNumberPlateAutoOpen(),
                newVehicleViewModel.getWalletId(), newVehicleViewModel.getUseType(), newVehicleViewModel.getAlias(),
                new AddVehicleUseCase.Callback() {
                    @Override
                    public void addVehicleOk(Vehicle vehicle) {
                        // The wait view stays up here on purpose; offerGoAndPark hides it once the
                        // suggestion answers.
                        offerGoAndPark(vehicle);
                    }

                    @Override
                    public void addVehicleError(DomainError error) {
                        view.hideWaitView();
                        // The form keeps its values, so the user can correct them and tap add
                        // again.
                        handleDomainError(error);
                    }
                });
    }

    /**
     * Ends the add flow with finishAddVehicle and the new id. That happens at once when no
     * suggestion is made or the check fails, or through the dialog's delegate when one is shown.
     */
    private void offerGoAndPark(Vehicle vehicle) {
        suggestEnableGoAndParkForVehicleUseCase.execute(vehicle, new SuggestEnableGoAndParkForVehicleUseCase.Callback() {
            @Override
            public void suggestEnableGoAndParkOk(boolean suggestEnable) {
                view.hideWaitView();
                if (!suggestEnable) {
                    view.finishAddVehicle(vehicle.getIdd());
                    return;
                }
                EnableGoAndParkDialogFragment dialog = EnableGoAndParkDialogFragment.newInstance(vehicle.getIdd());
                // The screen closes only when the dialog calls this delegate, not when the dialog
                // appears.
                dialog.setEnableGoAndParkDelegate(() -> view.finishAddVehicle(vehicle.getIdd()));
                // Requires the context to be a FragmentActivity for the support fragment manager.
                dialog.show(((FragmentActivity) context).getSupportFragmentManager(), ENABLE_GO_AND_PARK_DIALOG_TAG);
            }

            @Override
            public void suggestEnableGoAndParkError(DomainError error) {
                // The vehicle is added; only the offer is lost.
                view.hideWaitView();
                view.finishAddVehicle(vehicle.getIdd());
            }
        });
    }

    @Override
    public void setBrandAndModelResultReceived(Long brandSelected, Long modelSelected) {
        Vehicle.BodyType bodyType = newVehicleViewModel.getBodyType();
        view.showWaitView();
        getVehicleBrandsUseCase.execute(bodyType, null, new GetVehicleBrandsUseCase.Callback() {
            @Override
            public void getVehicleBrandsOk(List<VehicleBrand> vehicleBrands) {
                String brandName = null;
                // Long ids compare by value through equals. If several brands match, the last one
                // wins. With no match, brandName stays null and is still stored later.
                for (VehicleBrand brand : vehicleBrands) {
                    if (brandSelected.equals(brand.getIdd())) {
                        brandName = brand.getName();
                    }
                }
                loadModelName(bodyType, brandSelected, brandName, modelSelected);
            }

            @Override
            public void getVehicleBrandsError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * Second step of the lookup. All four values are written only after both calls succeed, so an
     * error in either step leaves the earlier brand and model in place.
     */
    private void loadModelName(Vehicle.BodyType bodyType, Long brandId, String brandName, Long modelId) {
        getVehicleModelsUseCase.execute(bodyType, brandId, null, new GetVehicleModelsUseCase.Callback() {
            @Override
            public void getVehicleModelsOk(List<VehicleModel> vehicleModels) {
                view.hideWaitView();
                String modelName = null;
                for (VehicleModel model : vehicleModels) {
                    // Same rule as the brand loop: the last match wins, and an unknown id leaves
                    // modelName null.
                    if (modelId.equals(model.getIdd())) {
                        modelName = model.getName();
                    }
                }
                newVehicleViewModel.setVehicleBrandId(brandId);
                newVehicleViewModel.setBrand(brandName);
                newVehicleViewModel.setVehicleModelId(modelId);
                newVehicleViewModel.setModel(modelName);
                // The whole view model is passed, so the view reads the brand and model names from
                // it.
                view.fillVehicleBrandAndModel(newVehicleViewModel);
            }

            @Override
            public void getVehicleModelsError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }
}
