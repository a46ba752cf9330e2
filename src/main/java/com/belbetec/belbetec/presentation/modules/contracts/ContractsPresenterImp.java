/*
 * Backs the contracts tab. onStart fetches the user's contracts, and show turns each into a cell
 * while keeping the matching contracts in shown in the same order, so every position the view
 * reports indexes into shown. Door opening runs in two steps that share opening and openingType:
 * clickedOpen sets both and tries to open, and doorSelected reuses them when the user must pick a
 * door. doorOpened clears the user's door pick for that contract and loads the list again.
 * clickedContract sends each contract to its own screen, chosen by its runtime class.
 */
package com.belbetec.belbetec.presentation.modules.contracts;

import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.ChargingPointBooking;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.ParkSiteInfo;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.SeasonTicketParkingContract;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.DesambiguateOrOpenDoorOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetMyContractsUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.OpenContractType;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookedParkingPassCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookingCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ChargingPointBookingCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ContractCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkSiteInfoCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkingContractDoorState;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.RefuelTicketCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.RotationCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.SeasonTicketContractCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.SerTicketCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.VehicleInspectionBookingCellViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingViewModelCollaborator;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPlugPowerCollaborator;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.colaborator.PetrolStationProductTypeColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.contracts.VehicleInspectionBookingDetailActivity;
import com.belbetec.belbetec.ui.modules.park.ParkSiteActivity;
import com.belbetec.belbetec.ui.modules.park.SerTicketDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;
import com.belbetec.belbetec.ui.modules.refuel.RefuelTicketUsedActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the contracts on every start and lists those in force before the others. A door is opened
 * on the step that each parking contract's selector shows: the entrance while the vehicle is
 * outside, the exit while it is in, unless the user picks another; when the parking has several
 * doors for that step, the user picks one. Each contract that has a screen of its own opens it
 * from its cell; a charging point booking has none.
 */
public class ContractsPresenterImp extends BasePresenterImp<ContractsPresenter.View> implements ContractsPresenter {

    private final GetMyContractsUseCase getMyContractsUseCase;
    private final DesambiguateOrOpenDoorOfContractUseCase desambiguateOrOpenDoorOfContractUseCase;
    private final OpenDoorOfContractUseCase openDoorOfContractUseCase;
    /**
     * Builds the screen commands for the four parking contract kinds. The other kinds are opened
     * directly with an Intent in open.
     */
    private final WalletActionCommandFactory contractScreens;
    /**
     * Injected as the activity's context. open uses it to start screens, and the cell view models
     * read from it.
     */
    private final Context context;
    private final LocalTimeDataSource localTimeDataSource;
    private final DateFormatColaborator dateFormatColaborator;
    private final CurrencyCollaborator currencyCollaborator;
    private final ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;
    private final ParkingViewModelCollaborator parkingViewModelCollaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final ChargingPlugPowerCollaborator chargingPlugPowerCollaborator;
    private final PetrolStationProductTypeColaborator petrolStationProductTypeColaborator;

    /**
     * Set by attachView and used by every callback. Nothing here clears it.
     */
    private View view;
    /**
     * The contracts behind the cells last shown, in the same order. It is replaced on each
     * successful load and is what every position is looked up in.
     */
    private final List<Contract> shown = new ArrayList<>();
    /** The door step the user picked on a contract's selector, by the contract's local id. */
    private final Map<String, ParkingContractDoorState> pickedDoorStates = new HashMap<>();
    /**
     * The contract and step of the door being opened. They are set by clickedOpen and read again
     * by doorSelected and doorOpened, so a door choice applies to the contract whose open was
     * tapped last.
     */
    private ParkingContract opening;
    private OpenContractType openingType;

    /**
     * All dependencies are injected. The first six go to the base presenter, which provides
     * messageView, handleDomainError and actionCommandFactory.
     */
    @Inject
    public ContractsPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                 ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                 LogoutUseCase logoutUseCase, GetMyContractsUseCase getMyContractsUseCase,
                                 DesambiguateOrOpenDoorOfContractUseCase desambiguateOrOpenDoorOfContractUseCase,
                                 OpenDoorOfContractUseCase openDoorOfContractUseCase, WalletActionCommandFactory contractScreens,
                                 @ActivityContext Context context, LocalTimeDataSource localTimeDataSource,
                                 DateFormatColaborator dateFormatColaborator, CurrencyCollaborator currencyCollaborator,
                                 ParkingOpeningTypeColaborator parkingOpeningTypeColaborator,
                                 ParkingViewModelCollaborator parkingViewModelCollaborator,
                                 VehicleViewCollaborator vehicleViewCollaborator,
                                 ChargingPlugPowerCollaborator chargingPlugPowerCollaborator,
                                 PetrolStationProductTypeColaborator petrolStationProductTypeColaborator) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMyContractsUseCase = getMyContractsUseCase;
        this.desambiguateOrOpenDoorOfContractUseCase = desambiguateOrOpenDoorOfContractUseCase;
        this.openDoorOfContractUseCase = openDoorOfContractUseCase;
        this.contractScreens = contractScreens;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.dateFormatColaborator = dateFormatColaborator;
        this.currencyCollaborator = currencyCollaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
        this.parkingViewModelCollaborator = parkingViewModelCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.chargingPlugPowerCollaborator = chargingPlugPowerCollaborator;
        this.petrolStationProductTypeColaborator = petrolStationProductTypeColaborator;
    }

    @Override
    public void attachView(View view) {
        // Only stores the view. Loading waits for onStart.
        this.view = view;
    }

    @Override
    public void onStart() {
        // Runs on every start and again after each door opens. The list and shown are replaced
        // only on success, so after an error the previous list stays.
        view.showWaitView();
        getMyContractsUseCase.execute(new GetMyContractsUseCase.Callback() {
            @Override
            public void getMyContractsOk(List<Contract> contracts) {
                view.hideWaitView();
                show(contracts);
            }

            @Override
            public void getMyContractsError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * Those in force keep their order, before the others; a kind that has no cell is left out.
     */
    private void show(List<Contract> contracts) {
        // Cells and contracts are collected in matching pairs of lists, so index i of the cells
        // shown matches index i of shown. For example, with A not in force, B in force and C of a
        // kind with no cell, the cells are [B, A], shown is [B, A], and C is dropped.
        List<ContractCellViewModel> active = new ArrayList<>();
        List<ContractCellViewModel> inactive = new ArrayList<>();
        List<Contract> activeContracts = new ArrayList<>();
        List<Contract> inactiveContracts = new ArrayList<>();
        for (Contract contract : contracts) {
            ContractCellViewModel cell = cellFor(contract);
            if (cell != null) {
                (cell.isActiveNow() ? active : inactive).add(cell);
                (cell.isActiveNow() ? activeContracts : inactiveContracts).add(contract);
            }
        }
        // shown is refreshed before the view receives the cells, so a tap after showContracts
        // finds the matching contract.
        shown.clear();
        shown.addAll(activeContracts);
        shown.addAll(inactiveContracts);
        // The inactive cells are appended after the active ones, and this one list is what the
        // view gets.
        active.addAll(inactive);
        view.showContracts(active);
    }

    /**
     * Picks the cell by the contract's runtime class, and the first matching branch wins. Only the
     * four parking kinds get a door step from doorState. Any other kind returns null and show
     * leaves it out.
     */
    private ContractCellViewModel cellFor(Contract contract) {
        if (contract instanceof Booking) {
            return new BookingCellViewModel((Booking) contract, doorState((ParkingContract) contract), context,
                    localTimeDataSource, dateFormatColaborator, parkingOpeningTypeColaborator, parkingViewModelCollaborator);
        } else if (contract instanceof Rotation) {
            return new RotationCellViewModel((Rotation) contract, doorState((ParkingContract) contract), context,
                    localTimeDataSource, dateFormatColaborator, parkingOpeningTypeColaborator, parkingViewModelCollaborator);
        } else if (contract instanceof SeasonTicketParkingContract) {
            return new SeasonTicketContractCellViewModel((SeasonTicketParkingContract) contract,
                    doorState((ParkingContract) contract), context, localTimeDataSource, dateFormatColaborator,
                    parkingOpeningTypeColaborator, parkingViewModelCollaborator);
        } else if (contract instanceof BookedParkingPass) {
            return new BookedParkingPassCellViewModel((BookedParkingPass) contract, doorState((ParkingContract) contract),
                    parkingOpeningTypeColaborator, context, parkingViewModelCollaborator);
        } else if (contract instanceof SerTicket) {
            return new SerTicketCellViewModel((SerTicket) contract, context, localTimeDataSource, dateFormatColaborator);
        } else if (contract instanceof ParkSiteInfo) {
            return new ParkSiteInfoCellViewModel((ParkSiteInfo) contract, context, dateFormatColaborator);
        } else if (contract instanceof RefuelTicket) {
            return new RefuelTicketCellViewModel(petrolStationProductTypeColaborator, currencyCollaborator,
                    dateFormatColaborator, localTimeDataSource, (RefuelTicket) contract);
        } else if (contract instanceof ChargingPointBooking) {
            return new ChargingPointBookingCellViewModel((ChargingPointBooking) contract, context, localTimeDataSource,
                    dateFormatColaborator, chargingPlugPowerCollaborator);
        } else if (contract instanceof VehicleInspectionBooking) {
            return new VehicleInspectionBookingCellViewModel((VehicleInspectionBooking) contract, context,
                    localTimeDataSource, dateFormatColaborator, vehicleViewCollaborator);
        }
        return null;
    }

    /**
     * The user's pick for this contract wins. Otherwise the step is EXIT while the vehicle is in
     * and ENTRANCE while it is out; for example, a vehicle inside with no pick gives EXIT.
     */
    private ParkingContractDoorState doorState(ParkingContract contract) {
        // The map is keyed by local id, so a pick still applies after a reload builds new contract
        // objects.
        ParkingContractDoorState picked = pickedDoorStates.get(contract.getLocalIdd());
        if (picked != null) {
            return picked;
        }
        return contract.getIsCurrentlyIn() ? ParkingContractDoorState.EXIT : ParkingContractDoorState.ENTRANCE;
    }

    @Override
    public void clickedContract(int position) {
        // Kinds with no branch below, such as a charging point booking, do nothing when tapped.
        Contract contract = shown.get(position);
        if (contract instanceof Booking) {
            contractScreens.createBookingDetailActionCommand(((Booking) contract).getIdd()).execute();
        } else if (contract instanceof Rotation) {
            contractScreens.createRotationDetailActionCommand(((Rotation) contract).getIdd()).execute();
        } else if (contract instanceof SeasonTicketParkingContract) {
            contractScreens.createSeasonTicketContractDetailActionCommand(((SeasonTicketParkingContract) contract).getIdd())
                    .execute();
        } else if (contract instanceof BookedParkingPass) {
            contractScreens.createBookedParkingPassDetailActionCommand(((BookedParkingPass) contract).getIdd()).execute();
        } else if (contract instanceof SerTicket) {
            // The ticket's id is sent as text under the screen's own extra key.
            open(SerTicketDetailActivity.class, SerTicketDetailActivity.PARAM_TICKET_ID, ((SerTicket) contract).getIdd());
        } else if (contract instanceof ParkSiteInfo) {
            // The park site screen opens with no extra.
            open(ParkSiteActivity.class, null, null);
        } else if (contract instanceof RefuelTicket) {
            open(RefuelTicketUsedActivity.class, RefuelTicketUsedActivity.PARAM_REFUEL_TICKET_ID,
                    ((RefuelTicket) contract).getIdd());
        } else if (contract instanceof VehicleInspectionBooking) {
            open(VehicleInspectionBookingDetailActivity.class,
                    VehicleInspectionBookingDetailActivity.PARAM_VEHICLE_INSPECTION_BOOKING_ID,
                    ((VehicleInspectionBooking) contract).getIdd());
        }
    }

    /**
     * A null param means no extra is added. Otherwise the id is put as a String, not as a number.
     */
    private void open(Class<?> screen, String param, Long id) {
        Intent intent = new Intent(context, screen);
        if (param != null) {
            intent.putExtra(param, String.valueOf(id));
        }
        context.startActivity(intent);
    }

    /**
     * A booking is extended, and a street parking ticket extended or finished, on its own screen.
     */
    @Override
    public void clickedExtend(int position) {
        // Same as tapping the cell: the contract's own screen handles extending.
        clickedContract(position);
    }

    @Override
    public void doorStateChanged(int position, ParkingContractDoorState state) {
        // Only parking contract cells have a door selector, so the position is expected to hold a
        // ParkingContract. The pick lasts until a door of that contract opens.
        pickedDoorStates.put(((ParkingContract) shown.get(position)).getLocalIdd(), state);
    }

    @Override
    public void clickedOpen(int position) {
        // Stored so that doorSelected and doorOpened can use it after the callback returns.
        opening = (ParkingContract) shown.get(position);
        // The step is mapped by constant name, so each ParkingContractDoorState name must also
        // exist in OpenContractType; for example, EXIT maps to EXIT. Enum valueOf throws
        // IllegalArgumentException for a name with no match.
        openingType = OpenContractType.valueOf(doorState(opening).name());
        // The wait view stays up until openOk, a door list or an error.
        view.showWaitView();
        desambiguateOrOpenDoorOfContractUseCase.execute(openingType, opening, new DesambiguateOrOpenDoorOfContractUseCase.Callback() {
            @Override
            public void openOk() {
                doorOpened();
            }

            @Override
            public void desambiguateDoneAndStartTryOpen() {
                // The only door of that step is opening; openOk or openDoorError follows.
            }

            @Override
            public void needsDesambiguation(List<Door> doors) {
                view.hideWaitView();
                view.showDoors(doors);
            }

            @Override
            public void openDoorError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void doorSelected(long doorId) {
        // The list is hidden before the wait view shows. The door opens for the contract and step
        // that clickedOpen stored.
        view.hideDoors();
        view.showWaitView();
        openDoorOfContractUseCase.execute(openingType, opening, doorId, new OpenDoorOfContractUseCase.Callback() {
            @Override
            public void openDoorOk() {
                doorOpened();
            }

            @Override
            public void openDoorError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * Once the door opened the vehicle is in or out, so the list is loaded again and the selector
     * follows it.
     */
    private void doorOpened() {
        // The wait view is hidden here for both paths that open a door.
        view.hideWaitView();
        // Clearing the pick lets doorState follow getIsCurrentlyIn again at the reload. For
        // example, once the vehicle is reported in, the selector shows EXIT.
        pickedDoorStates.remove(opening.getLocalIdd());
        messageView.setMessage(R.string.nearby_beacon_open_door_opened);
        messageView.addButton(R.string.ok);
        messageView.show();
        // Loads the list again so every cell reflects the vehicle's new in or out state.
        onStart();
    }

    @Override
    public void clickedCloseDoors() {
        // Closes the list without opening a door. opening and openingType stay as they are until
        // the next clickedOpen replaces them.
        view.hideDoors();
    }
}
