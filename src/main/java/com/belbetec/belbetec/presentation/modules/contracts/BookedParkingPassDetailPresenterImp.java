/*
 * Presenter of the booked parking pass detail screen, built on the shared contract presenter with
 * BookedParkingPass as the contract class. Every onStart calls loadContract. When the pass
 * arrives, showContract asks ContractModel for the current stay and keeps it only if it is a
 * BookedParkingPassStay. It then fills the view with a pass detail view model and a parking
 * entrance list. Cancel and finish-stay clicks delegate to the base class, and finish stay uses
 * the stay kept by the latest showContract. The contact and timetable clicks add a guard against a
 * missing parking before delegating.
 */
package com.belbetec.belbetec.presentation.modules.contracts;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.BookedParkingPassStay;
import com.belbetec.belbetec.domain.entities.Stay;
import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.CancelContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.model.ContractModel;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookedParkingPassDetailViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Detail of the booked parking pass given at creation, reloaded with its current stay on every
 * start. The pass can be cancelled, a stay in progress finished (the user picks when the vehicle
 * left), the parking called and reached with driving directions.
 */
public class BookedParkingPassDetailPresenterImp
        extends BaseParkingContractDetailPresenterImp<BookedParkingPassDetailPresenter.View, BookedParkingPass>
        implements BookedParkingPassDetailPresenter {

    /**
     * Used only to build the parking entrance list in showContract.
     */
    private final ViewModelFactory viewModelFactory;
    /**
     * This field and the four collaborators below it are used only when building the
     * BookedParkingPassDetailViewModel.
     */
    private final LocalTimeDataSource localTimeDataSource;
    private final CurrencyCollaborator currencyCollaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    private final ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;

    /**
     * Replaced on every showContract. It is null when the pass has no current stay or that stay is
     * another Stay subtype. finishStayClicked relies on this value.
     */
    private BookedParkingPassStay stay;

    public BookedParkingPassDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                               ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                               AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                               GetContractByIdUseCase getContractByIdUseCase,
                                               CancelContractUseCase cancelContractUseCase,
                                               OpenDoorOfContractUseCase openDoorOfContractUseCase,
                                               ContractModel contractModel, ViewModelFactory viewModelFactory,
                                               @ActivityContext Context context, LocalTimeDataSource localTimeDataSource,
                                               CurrencyCollaborator currencyCollaborator,
                                               VehicleViewCollaborator vehicleViewCollaborator,
                                               DateFormatColaborator dateFormatColaborator,
                                               ParkingOpeningTypeColaborator parkingOpeningTypeColaborator,
                                               Long bookedParkingPassId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                getContractByIdUseCase, cancelContractUseCase, openDoorOfContractUseCase, contractModel, context, BookedParkingPass.class,
                bookedParkingPassId);
        this.viewModelFactory = viewModelFactory;
        this.localTimeDataSource = localTimeDataSource;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
    }

    @Override
    public void onStart() {
        // Every start fetches the pass again and recomputes its stay, for example when the user
        // returns from the finish-date screen.
        loadContract();
    }

    @Override
    protected void showContract() {
        Stay currentStay = contractModel.getCurrentStayAsociatedWithContract(contract);
        // instanceof is also false for null, so a missing stay and a stay of another type both
        // leave the field null.
        stay = currentStay instanceof BookedParkingPassStay ? (BookedParkingPassStay) currentStay : null;
        // When the parking is missing, the entrance list gets null entrances. It gets null for
        // both the selected entrance id and the user location.
        view.fillParkingPassDetailInfo(
                new BookedParkingPassDetailViewModel(contract, stay, context, localTimeDataSource,
                        currencyCollaborator, vehicleViewCollaborator, dateFormatColaborator,
                        parkingOpeningTypeColaborator),
                viewModelFactory.createParkingEntranceListViewModel(
                        contract.getParking() != null ? contract.getParking().getParkingEntrances() : null,
                        null, null));
    }

    @Override
    protected void finishView() {
        view.finishView();
    }

    @Override
    public void cancelParkingPassClicked() {
        // The base method returns early if the pass has not loaded yet. A successful cancel closes
        // the screen.
        cancelContract();
    }

    @Override
    public void finishStayClicked() {
        // The base method ignores a null stay or a stay without an id, so this does nothing when
        // no BookedParkingPassStay is current.
        finishStay(stay);
    }

    /**
     * The pass's parking is checked before it is called or its timetable shown, as for its entrances.
     */
    @Override
    public void clickedContactWithParking() {
        // The base method calls contract.getParking() without checking it for null, so this guard
        // returns before that call when the pass has no parking.
        if (contract == null || contract.getParking() == null) {
            return;
        }
        super.clickedContactWithParking();
    }

    @Override
    public void clickedParkingTimetable() {
        // Same guard as for contacting the parking, because the base timetable method also reads
        // contract.getParking() directly.
        if (contract == null || contract.getParking() == null) {
            return;
        }
        super.clickedParkingTimetable();
    }
}
