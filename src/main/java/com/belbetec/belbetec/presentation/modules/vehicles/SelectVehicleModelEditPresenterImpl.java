/*
 * Drives a screen that lists vehicle models for one brand and body type and reports the model the
 * user picks. Each query goes through GetVehicleModelsUseCase. Its callback converts the results
 * to VehicleModelViewModel items and replaces the view's list, or passes errors to the inherited
 * handleDomainError. attachView must come before onStart, searchTextChanged or selectModel, since
 * all of them dereference view.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleModel;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleModelsUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleModelViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectVehicleModelEditPresenterImpl
        extends BasePresenterImp<SelectVehicleModelEditPresenter.View>
        implements SelectVehicleModelEditPresenter {

    /**
     * This is the presenter's own view reference. It is null until attachView is called.
     */
    private View view;

    private GetVehicleModelsUseCase getVehicleModelsUseCase;
    /**
     * Set once at construction. The same brand id filters every query and is returned on
     * selection.
     */
    private Long vehicleBrandId;
    private Vehicle.BodyType bodyType;


    @Inject
    public SelectVehicleModelEditPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                               ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                               LogoutUseCase logoutUseCase, GetVehicleModelsUseCase getVehicleModelsUseCase,
                                               Long vehicleBrandId, Vehicle.BodyType bodyType) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getVehicleModelsUseCase = getVehicleModelsUseCase;
        this.vehicleBrandId = vehicleBrandId;
        this.bodyType = bodyType;
    }


    @Override
    public void attachView(View view) {
        this.view = view;
    }


    @Override
    public void onStart(String searchText) {
        // The first load shows the wait view, while searchTextChanged loads without it.
        getVehicleModelsFromDomain(searchText, true);
    }


    @Override
    public void searchTextChanged(String searchText) {
        getVehicleModelsFromDomain(searchText, false);
    }


    @Override
    public void selectModel(Long vehicleModelId) {
        // The brand id comes from the constructor, not from the chosen model, and is returned
        // together with the model id.
        view.finishView(vehicleBrandId, vehicleModelId);
    }


    // region Vehicles Models management
    private void getVehicleModelsFromDomain(String searchText, Boolean showWaitView) {

        // The Boolean is unboxed here, so null would throw a NullPointerException. Both callers
        // pass literals.
        if (showWaitView) {
            view.showWaitView();
        }

        // Every call starts a separate request. If several are in flight, the last response to
        // arrive fills the list, since each response clears it first.
        getVehicleModelsUseCase.execute(bodyType, vehicleBrandId, searchText, new GetVehicleModelsUseCase.Callback() {
            @Override
            public void getVehicleModelsOk(List<VehicleModel> vehicleModels) {

                // hideWaitView is called on every result, even on the search path where no wait
                // view was shown.
                view.hideWaitView();
                handleVehicleModelsOk(vehicleModels);
            }

            @Override
            public void getVehicleModelsError(DomainError domainError) {
                view.hideWaitView();
                handleDomainError(domainError);
            }
        });
    }


    private void handleVehicleModelsOk(List<VehicleModel> vehicleModels) {
        // The list is cleared first so rows from an earlier search do not remain alongside the new
        // results.
        view.clearVehicleModelList();
        List<VehicleModelViewModel> vehicleModelViewModels = convertToVehicleModelViewModelList(vehicleModels);
        view.fillVehicleModelList(vehicleModelViewModels);
    }


    private List<VehicleModelViewModel> convertToVehicleModelViewModelList(List<VehicleModel> vehicleModels) {

        // Builds one view model per entity, keeping their order. An empty input gives an empty
        // list, and a null input throws a NullPointerException.
        List<VehicleModelViewModel> vehicleModelViewModels = new ArrayList<>(vehicleModels.size());
        for (VehicleModel vehicleModel: vehicleModels) {
            vehicleModelViewModels.add(new VehicleModelViewModel(vehicleModel));
        }

        return vehicleModelViewModels;
    }

    // endregion
}
