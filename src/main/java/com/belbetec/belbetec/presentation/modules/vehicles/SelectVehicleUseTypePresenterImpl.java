/*
 * Drives a screen for choosing a vehicle use type, starting from a preselection supplied at
 * construction. attachView stores the view and immediately loads the available use types through
 * GetVehicleUseTypesUseCase. The success callback fills the view with cell view models built by
 * ViewModelFactory and the current selection, and enables confirm when that selection is set and
 * not UNKNOWN. Picking a type replaces the selection and enables confirm, and clickedConfirm
 * returns the current selection to the view.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseTypesUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleUseTypeCellViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectVehicleUseTypePresenterImpl
        extends BasePresenterImp<SelectVehicleUseTypePresenter.View>
        implements SelectVehicleUseTypePresenter {

    private View view;

    private GetVehicleUseTypesUseCase getVehicleUseTypesUseCase;
    private ViewModelFactory viewModelFactory;
    /**
     * Starts as the injected preselection, which may be null, and is overwritten by each
     * vehicleUseTypeSelected call.
     */
    private Vehicle.UseType useTypeSelected;


    @Inject
    public SelectVehicleUseTypePresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                             ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                             LogoutUseCase logoutUseCase, GetVehicleUseTypesUseCase getVehicleUseTypesUseCase,
                                             ViewModelFactory viewModelFactory, Vehicle.UseType preSelectVehicleUseType) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getVehicleUseTypesUseCase = getVehicleUseTypesUseCase;
        this.viewModelFactory = viewModelFactory;
        this.useTypeSelected = preSelectVehicleUseType;
    }


    @Override
    public void attachView(View view) {
        this.view = view;
        // Loading starts inside attachView, so every attach issues another request.
        getVehicleUseTypesFromDomain();
    }


    @Override
    public void vehicleUseTypeSelected(Vehicle.UseType useType) {
        useTypeSelected = useType;
        // Any value passed in enables confirm, with no check for null or UNKNOWN here.
        view.enableConfirmButton();
    }


    @Override
    public void clickedConfirm() {
        // Passes whatever is current, which is the preselection if the user never picked a type.
        view.finishView(useTypeSelected);
    }


    // region Vehicle Use Types management
    private void getVehicleUseTypesFromDomain() {

        view.showWaitView();

        // The callback shown here handles only the success result.
        getVehicleUseTypesUseCase.execute(new GetVehicleUseTypesUseCase.Callback() {
            @Override
            public void getVehicleUseTypesOk(List<Vehicle.UseType> vehicleUseTypes) {
                // The selection is passed along with the list so the view can mark the preselected
                // row.
                view.fillVehicleUseTypes(convertToVehicleUseTypeCellViewModelList(vehicleUseTypes), useTypeSelected);

                // For example, with a preselection of UNKNOWN or null the button stays disabled
                // until vehicleUseTypeSelected runs, while any other value enables it right away.
                if (useTypeSelected != null && useTypeSelected != Vehicle.UseType.UNKNOWN)  {
                    view.enableConfirmButton();
                }

                view.hideWaitView();
            }
        });
    }


    private List<VehicleUseTypeCellViewModel> convertToVehicleUseTypeCellViewModelList(List<Vehicle.UseType> vehicleUseTypes) {

        List<VehicleUseTypeCellViewModel> vehicleUseTypesViewModels = new ArrayList<>(vehicleUseTypes.size());
        for (Vehicle.UseType vehicleUseType: vehicleUseTypes) {
            // Cells are built through ViewModelFactory, one per use type, in input order.
            vehicleUseTypesViewModels.add(viewModelFactory.createVehicleUseTypeCellViewModel(vehicleUseType));
        }

        return vehicleUseTypesViewModels;
    }

    // endregion


    protected void showWaitView() {
        // These protected helpers forward to the view and need attachView to have run first.
        view.showWaitView();
    }


    protected void hideWaitView() {
        view.hideWaitView();
    }



}
