/*
 * Keeps no list state. Each onResume fetches the vehicles, wraps each one in a
 * VehicleCellViewModel and replaces the whole list on the view. Row taps, the add button and the
 * banner start other screens or commands through the activity context. Deleting calls the use case
 * and, only on success, removes the row at the tapped position without fetching again.
 */
package com.belbetec.belbetec.presentation.modules.vehicles;

import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.DeleteVehicleUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleCellViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.vehicles.AddVehicleActivity;
import com.belbetec.belbetec.ui.modules.vehicles.VehicleDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's vehicles, reloaded on every resume so changes made in the detail or add screens show.
 * Rows open the vehicle detail; the selected vehicle can be deleted; the banner explains Go&Park.
 */
public class MyVehiclesPresenterImpl extends BasePresenterImp<MyVehiclesPresenter.View> implements MyVehiclesPresenter {

    private final GetMyVehiclesUseCase getMyVehiclesUseCase;
    private final DeleteVehicleUseCase deleteVehicleUseCase;
    /**
     * Kept here as well as passed to the base class, so the banner command can be built locally.
     */
    private final ActionCommandFactory actionCommandFactory;
    private final Context context;
    private View view;

    @Inject
    public MyVehiclesPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                   ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                   AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                   GetMyVehiclesUseCase getMyVehiclesUseCase, DeleteVehicleUseCase deleteVehicleUseCase,
                                   @ActivityContext Context context) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMyVehiclesUseCase = getMyVehiclesUseCase;
        this.deleteVehicleUseCase = deleteVehicleUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.context = context;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onResume() {
        // The wait view is hidden in both callbacks, so it never stays up after an answer.
        view.showWaitView();
        getMyVehiclesUseCase.execute(new GetMyVehiclesUseCase.Callback() {
            @Override
            public void getMyVehiclesOk(List<Vehicle> vehicles) {
                view.hideWaitView();
                List<VehicleCellViewModel> viewModels = new ArrayList<>();
                // A null list is treated as empty, so the view is still cleared and filled with no
                // rows.
                if (vehicles != null) {
                    for (Vehicle vehicle : vehicles) {
                        viewModels.add(new VehicleCellViewModel(vehicle));
                    }
                }
                // Clearing before filling keeps rows from an earlier resume from being repeated.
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
    public void clickedVehicle(long id) {
        // The id travels as a long extra under the detail screen's own key.
        Intent intent = new Intent(context, VehicleDetailActivity.class);
        intent.putExtra(VehicleDetailActivity.PARAM_VEHICLE_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void clickedBannerGoAndPark() {
        actionCommandFactory.createGoAndParkNoticeActionCommand().execute();
    }

    @Override
    public void clickedAddVehicle() {
        // No result is requested, so the list shows a new vehicle only when onResume next reloads
        // it.
        context.startActivity(new Intent(context, AddVehicleActivity.class));
    }

    @Override
    public void clickedDeleteVehicle(long idVehicleSelected, int positionSelected) {
        view.showWaitView();
        deleteVehicleUseCase.execute(idVehicleSelected, new DeleteVehicleUseCase.Callback() {
            @Override
            public void deleteVehicleOk() {
                view.hideWaitView();
                // Uses the position captured at the tap; only the id was sent to the use case.
                view.deleteVehicleFromList(positionSelected);
            }

            @Override
            public void deleteVehicleError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }
}
