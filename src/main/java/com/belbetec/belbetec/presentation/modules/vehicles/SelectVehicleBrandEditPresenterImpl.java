/*
 * Shows a searchable list of vehicle brands for one fixed body type and passes the chosen brand on
 * to the vehicle model selection step. The first load and each search text change both run
 * GetVehicleBrandsUseCase. Its callback either replaces the view's list with converted view
 * models, or reports the error and closes the view. attachView stores the view, and every later
 * call and callback reads it, so attachView must run before onStart, searchTextChanged or any use
 * case result.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleBrand;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleBrandsUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleBrandViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectVehicleBrandEditPresenterImpl
        extends BasePresenterImp<SelectVehicleBrandEditPresenter.View>
        implements SelectVehicleBrandEditPresenter {


    private View view;
    private GetVehicleBrandsUseCase getVehicleBrandsUseCase;
    private ActionCommandFactory actionCommandFactory;
    private ViewModelFactory viewModelFactory;
    /**
     * Injected once and reused for every brand query and for the model selection command, so the
     * whole screen works with a single body type.
     */
    private Vehicle.BodyType bodyType;

    @Inject
    public SelectVehicleBrandEditPresenterImpl(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetVehicleBrandsUseCase getVehicleBrandsUseCase, ViewModelFactory viewModelFactory,
            Vehicle.BodyType bodyType) {

        super(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase);

        this.getVehicleBrandsUseCase = getVehicleBrandsUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.viewModelFactory = viewModelFactory;
        this.bodyType = bodyType;
    }

    @Override
	public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onStart(String brandName) {
        // Only the first load shows the wait view. Both callbacks hide it regardless, so later
        // searches also end with hideWaitView even though no wait view was shown for them.
        getVehicleBrandsFromDomain(this.bodyType, brandName, true);
    }

    @Override
    public void searchTextChanged(String brandName) {
        // Each text change starts a new query without the wait view, so the list is refreshed in
        // place while the user edits the search text.
        getVehicleBrandsFromDomain(this.bodyType, brandName, false);
    }

    @Override
    public void selectBrand(Long brandId) {
        // The command receives the injected body type together with the chosen brand id, so the
        // next step works on that exact pair. The command is built and run at once and is not
        // kept.
        actionCommandFactory.createSelectVehicleModelEditActionCommand(bodyType, brandId).execute();
    }

    /**
     * The body type arrives as a parameter that shadows the field. Callers pass the field, so
     * every query uses the same value.
     */
    private void getVehicleBrandsFromDomain(final Vehicle.BodyType bodyType, String brandName, Boolean showWait) {
        if (showWait)
            view.showWaitView();
        getVehicleBrandsUseCase.execute(bodyType, brandName, new GetVehicleBrandsUseCase.Callback() {
            @Override
            public void getVehicleBrandsOk(List<VehicleBrand> vehicleBrandList) {
                view.hideWaitView();
                handleVehicleBrandsOk(vehicleBrandList);
            }

            @Override
            public void getVehicleBrandsError(DomainError domainError) {
                view.hideWaitView();
                handleDomainErrorAndFinish(domainError);
            }
        });
    }

    private void handleDomainErrorAndFinish(DomainError domainError) {
        // The error is handed to the inherited handleDomainError together with a button callback,
        // so the screen finishes only when the user clicks the message button.
        this.handleDomainError(domainError, new MessageView.ButtonClickedCallback() {
            @Override
            public void onButtonClicked() {
                view.finishView();
            }
        });
    }

    private void handleVehicleBrandsOk(List<VehicleBrand> vehicleBrandList) {
        // Clearing first makes each result replace the list instead of adding to it. An empty
        // result leaves the list empty.
        view.clearVehicleBrandList();
        List<VehicleBrandViewModel> vehicleBrandViewModelList = convertToVehicleBrandViewModelList(vehicleBrandList);
        view.fillVehicleBrandList(vehicleBrandViewModelList);
    }

    private List<VehicleBrandViewModel> convertToVehicleBrandViewModelList(List<VehicleBrand> vehicleBrandList) {
        // The capacity is set to the input size so the list never grows. The output keeps the
        // order the use case returned, with one view model wrapping each brand.
        List<VehicleBrandViewModel> data = new ArrayList<>(vehicleBrandList.size());
        for (VehicleBrand vehicleBrand: vehicleBrandList)
            data.add(new VehicleBrandViewModel(vehicleBrand));

        return data;

    }
}
