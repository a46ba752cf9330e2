/*
 * Presents a season ticket parking contract on top of the shared parking contract detail
 * presenter, which holds the loaded contract, the view and the contract model. onStart calls the
 * inherited loadContract, and showContract turns the contract and its current stay into the models
 * the screen shows. The cancel, finish stay and change vehicle taps forward to inherited
 * operations. This class only supplies the stay, the vehicle picker and its own change vehicle use
 * case.
 */
package com.belbetec.belbetec.presentation.modules.contracts;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.SeasonTicketParkingContract;
import com.belbetec.belbetec.domain.entities.SeasonTicketStay;
import com.belbetec.belbetec.domain.entities.Stay;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.CancelContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.ChangeVehicleOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.model.ContractModel;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.SeasonTicketContractDetailViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Detail of the season ticket contract given at creation, reloaded with its current stay on every
 * start. The contract can be cancelled, given another vehicle (picked with a tap), a stay in
 * progress finished, the parking called and reached with driving directions.
 */
public class SeasonTicketContractDetailPresenterImp
        extends BaseParkingContractDetailPresenterImp<SeasonTicketContractDetailPresenter.View, SeasonTicketParkingContract>
        implements SeasonTicketContractDetailPresenter {

    /**
     * Only used by changeVehicleClicked; the cancel and door opening use cases go to the base
     * instead.
     */
    private final ChangeVehicleOfContractUseCase changeVehicleOfContractUseCase;
    private final ViewModelFactory viewModelFactory;
    private final LocalTimeDataSource localTimeDataSource;
    private final CurrencyCollaborator currencyCollaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    private final ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;

    /**
     * Season ticket stay in progress as found by the last showContract, or null; finishStayClicked
     * passes it on as it is, null included.
     */
    private SeasonTicketStay stay;

    public SeasonTicketContractDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                  ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                  AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                  GetContractByIdUseCase getContractByIdUseCase,
                                                  CancelContractUseCase cancelContractUseCase,
                                                  OpenDoorOfContractUseCase openDoorOfContractUseCase,
                                                  ChangeVehicleOfContractUseCase changeVehicleOfContractUseCase,
                                                  ContractModel contractModel, ViewModelFactory viewModelFactory, Context context,
                                                  LocalTimeDataSource localTimeDataSource, CurrencyCollaborator currencyCollaborator,
                                                  VehicleViewCollaborator vehicleViewCollaborator,
                                                  DateFormatColaborator dateFormatColaborator,
                                                  ParkingOpeningTypeColaborator parkingOpeningTypeColaborator,
                                                  Long seasonTicketContractId) {
        // The base gets the contract class and id here, not this class, so this class reaches the
        // loaded contract only through the inherited contract field.
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                getContractByIdUseCase, cancelContractUseCase, openDoorOfContractUseCase, contractModel, context, SeasonTicketParkingContract.class,
                seasonTicketContractId);
        this.changeVehicleOfContractUseCase = changeVehicleOfContractUseCase;
        this.viewModelFactory = viewModelFactory;
        this.localTimeDataSource = localTimeDataSource;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning to the screen reloads the contract and, through
        // showContract, refreshes stay.
        loadContract();
    }

    @Override
    protected void showContract() {
        // A current stay that is not a SeasonTicketStay, or a null result, leaves stay null, so
        // both the detail model and a later finish stay tap get null.
        Stay currentStay = contractModel.getCurrentStayAsociatedWithContract(contract);
        stay = currentStay instanceof SeasonTicketStay ? (SeasonTicketStay) currentStay : null;
        // Both models are rebuilt from the current contract on each call; the entrance list model
        // gets the parking's entrances and null for its two other arguments.
        view.fillParkingPassDetailInfo(new SeasonTicketContractDetailViewModel(contract, stay, context,
                        localTimeDataSource, currencyCollaborator, vehicleViewCollaborator, dateFormatColaborator,
                        parkingOpeningTypeColaborator),
                viewModelFactory.createParkingEntranceListViewModel(contract.getParking().getParkingEntrances(),
                        null, null));
    }

    @Override
    protected void finishView() {
        // Override through which closing reaches this screen's own view method.
        view.finishView();
    }

    @Override
    public void clickedCancelSeasonTicketContract() {
        // Cancelling is delegated whole to the inherited cancelContract.
        cancelContract();
    }

    @Override
    public void finishStayClicked() {
        finishStay(stay);
    }

    @Override
    public void changeVehicleClicked() {
        // Before a contract is loaded, or when loading left it null, the tap does nothing and no
        // picker opens.
        if (contract == null) {
            return;
        }
        // Opens the vehicle picker titled with the change vehicle label; the picked vehicle id is
        // sent, with this class's use case, to the inherited changeVehicle.
        actionCommandFactory.createSelectVehicleCarModeDialogActionCommand(context.getString(R.string.label_change_vehicle),
                vehicleId -> changeVehicle(changeVehicleOfContractUseCase, vehicleId)).execute();
    }
}
