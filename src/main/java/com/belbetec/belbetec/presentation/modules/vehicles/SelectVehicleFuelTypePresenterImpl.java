/*
 * Shows the list of fuel types, optionally with one preselected, and returns the user's choice
 * through the view when it is confirmed. Attaching the view starts the fuel type request. Its
 * callback fills the selector with view models and the current selection, and it enables confirm
 * when that selection is a known fuel type. Choosing a type replaces fuelTypeSelected and enables
 * confirm, and confirming passes the current value to finishView.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleFuelTypesUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleFuelTypeCellViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectVehicleFuelTypePresenterImpl
        extends BasePresenterImp<SelectVehicleFuelTypePresenter.View>
        implements SelectVehicleFuelTypePresenter {

    private View view;

    private GetVehicleFuelTypesUseCase getVehicleFuelTypesUseCase;
    private ViewModelFactory viewModelFactory;
	/**
	 * Starts as the injected preselection and is replaced by each user choice. It can be null or
	 * UNKNOWN until the user picks a type, and clickedConfirm returns whatever it holds.
	 */
	private Vehicle.FuelType fuelTypeSelected;
	private List<Vehicle.FuelType> vehicleFuelTypeList;
	private Vehicle vehicle;

    @Inject
    public SelectVehicleFuelTypePresenterImpl(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetVehicleFuelTypesUseCase getVehicleFuelTypesUseCase, ViewModelFactory viewModelFactory,
			Vehicle.FuelType fuelTypeSelected) {

        super(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase);

        this.getVehicleFuelTypesUseCase = getVehicleFuelTypesUseCase;
        this.viewModelFactory = viewModelFactory;
		this.fuelTypeSelected = fuelTypeSelected;
    }

    @Override
	public void attachView(View view) {
        this.view = view;
        // Loading starts as soon as the view is attached, so the view must be able to show the
        // wait view and receive the list at that moment. Attaching again sends another request.
        getVehicleFuelTypesFromDomain();
    }

    private void getVehicleFuelTypesFromDomain() {
        view.showWaitView();
        getVehicleFuelTypesUseCase.execute(new GetVehicleFuelTypesUseCase.Callback() {
            @Override
            public void getVehicleFuelTypesOk(List<Vehicle.FuelType> vehicleFuelTypeList) {
                SelectVehicleFuelTypePresenterImpl.this.vehicleFuelTypeList = vehicleFuelTypeList;
                view.fillVehicleFuelTypeSelectorView(
                        convertToVehicleFuelTypeForItvCellViewModelList(vehicleFuelTypeList), fuelTypeSelected);

                // For example, an injected null or UNKNOWN preselection does not enable confirm
                // here, while an injected known fuel type lets the user confirm without touching
                // the list.
                if (fuelTypeSelected != null && fuelTypeSelected != Vehicle.FuelType.UNKNOWN) {
                    view.enableConfirmButton();
                }
                // The wait view is hidden only after the selector has been filled and the confirm
                // state set.
                view.hideWaitView();
            }
        });
    }

    // region Convert to ViewModels
    private List<VehicleFuelTypeCellViewModel> convertToVehicleFuelTypeForItvCellViewModelList(List<Vehicle.FuelType> vehicleFuelTypeList) {
        // Produces one cell view model per fuel type through the factory, in the order the use
        // case returned them.
        List<VehicleFuelTypeCellViewModel> vehicleFuelTypeCellViewModelList = new ArrayList<>(vehicleFuelTypeList.size());
        for (Vehicle.FuelType vehicleFuelType : vehicleFuelTypeList)
            vehicleFuelTypeCellViewModelList.add(viewModelFactory.createVehicleFuelTypeCellViewModel(vehicleFuelType));

        return vehicleFuelTypeCellViewModelList;
    }

    //endregion

    @Override
	public void vehicleFuelTypeSelected(Vehicle.FuelType fuelType) {
		// Any choice enables confirm, including UNKNOWN, whereas the check after loading excludes
		// UNKNOWN for the preselection.
		fuelTypeSelected = fuelType;
        view.enableConfirmButton();
        }

	@Override
	public void clickedConfirm() {
        view.finishView(fuelTypeSelected);
    }

    /**
     * Both helpers forward to the stored view, so they also need attachView to have run first.
     */
    protected void showWaitView() {
        this.view.showWaitView();
    }

    protected void hideWaitView() {
        this.view.hideWaitView();
    }

}
