/*
 * Drives the screen shown after a gate opened by itself. attachView picks one contract id, and
 * loadContract fetches it through GetContractByIdUseCase while a wait view shows. fillAndShow then
 * builds the start or end view model for that contract type and tells the view to fill and show
 * the matching panel. On a failed load, showWithoutContract shows the same panel unfilled, and
 * only errors other than NOT_VALID_CONTRACT go to the inherited handleDomainError. The loaded
 * Rotation is kept in a field so that clickedAlreadyLeftParking can later record the exit through
 * the two door use cases.
 */
package com.belbetec.belbetec.presentation.modules.contracts.autoopen;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.SeasonTicketParkingContract;
import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.DesambiguateOrOpenDoorOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.OpenContractType;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookedParkingPassEndAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookedParkingPassStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookingEndAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.BookingStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.RotationEndAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.RotationStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.SeasonTicketEndAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.SeasonTicketStartAutoOpenNotificationViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the start or the end of a stay whose gate opened by itself. Of the four ids given at
 * construction the first non-null one, in the order rotation, booking, season ticket contract,
 * booked parking pass, names the contract; with none the screen closes. When the contract cannot
 * be loaded, its panel is shown unfilled, i.e. with its no-contract notice, and errors other than
 * a missing contract are also shown.
 */
public class AutoOpenNotificationPresenterImp extends BasePresenterImp<AutoOpenNotificationPresenter.View>
        implements AutoOpenNotificationPresenter {

    private final GetContractByIdUseCase getContractByIdUseCase;
    private final DesambiguateOrOpenDoorOfContractUseCase desambiguateOrOpenDoorOfContractUseCase;
    private final OpenDoorOfContractUseCase openDoorOfContractUseCase;
    /**
     * Passed to the base class and also kept here, because clickedSeeOnGlovebox uses it to open
     * the tab screen.
     */
    private final ActionCommandFactory actionCommandFactory;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final CurrencyCollaborator currencyCollaborator;
    private final LocalTimeDataSource localTimeDataSource;
    /**
     * Fixed at construction. It picks the start panels (true) or the end panels (false) in both
     * fillAndShow and showWithoutContract.
     */
    private final boolean startStay;
    /**
     * attachView uses only the first non-null of the four ids, and any other id given is ignored.
     * For example, with both a rotation id and a booking id set, only the rotation is loaded.
     */
    private final Long rotationId;
    private final Long bookingId;
    private final Long seasonTicketContractId;
    private final Long bookedParkingPassId;

    /**
     * Set in attachView and read by every later call without a null check, so attachView has to
     * run before any click handler.
     */
    private View view;
    /**
     * Set only when the loaded contract is a Rotation. It stays null while loading, after a failed
     * load, or for any other contract type, and in those cases clickedAlreadyLeftParking does
     * nothing.
     */
    private Rotation rotation;

    @Inject
    public AutoOpenNotificationPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                            GetContractByIdUseCase getContractByIdUseCase,
                                            DesambiguateOrOpenDoorOfContractUseCase desambiguateOrOpenDoorOfContractUseCase,
                                            OpenDoorOfContractUseCase openDoorOfContractUseCase,
                                            @ActivityContext Context context,
                                            DateFormatColaborator dateFormatColaborator,
                                            VehicleViewCollaborator vehicleViewCollaborator,
                                            CurrencyCollaborator currencyCollaborator,
                                            LocalTimeDataSource localTimeDataSource,
                                            boolean startStay, Long rotationId, Long bookingId,
                                            Long seasonTicketContractId, Long bookedParkingPassId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getContractByIdUseCase = getContractByIdUseCase;
        this.desambiguateOrOpenDoorOfContractUseCase = desambiguateOrOpenDoorOfContractUseCase;
        this.openDoorOfContractUseCase = openDoorOfContractUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.currencyCollaborator = currencyCollaborator;
        this.localTimeDataSource = localTimeDataSource;
        this.startStay = startStay;
        this.rotationId = rotationId;
        this.bookingId = bookingId;
        this.seasonTicketContractId = seasonTicketContractId;
        this.bookedParkingPassId = bookedParkingPassId;
    }

    @Override
    public void attachView(View view) {
        // Stored before loading, because showWaitView and both load callbacks go through this
        // field.
        this.view = view;
        if (rotationId != null) {
            loadContract(Rotation.class, rotationId);
        } else if (bookingId != null) {
            loadContract(Booking.class, bookingId);
        } else if (seasonTicketContractId != null) {
            loadContract(SeasonTicketParkingContract.class, seasonTicketContractId);
        } else if (bookedParkingPassId != null) {
            loadContract(BookedParkingPass.class, bookedParkingPassId);
        } else {
            // With no id at all there is nothing to load, so the screen closes without showing a
            // wait view or any panel.
            view.finish();
        }
    }

    /**
     * The class token tells the use case which kind of contract the id belongs to. On failure it
     * also lets showWithoutContract pick the panel, and it is final so the anonymous callback can
     * read it.
     */
    private void loadContract(final Class<? extends ParkingContract> contractClass, Long contractId) {
        // Both callbacks hide the wait view first, before showing anything else.
        view.showWaitView();
        getContractByIdUseCase.execute(contractClass, contractId, new GetContractByIdUseCase.Callback() {
            @Override
            public void getContractOk(Contract contract) {
                view.hideWaitView();
                fillAndShow(contract);
            }

            @Override
            public void getContractError(DomainError error) {
                view.hideWaitView();
                // The unfilled panel is shown before any error handling, so the screen never stays
                // blank. A NOT_VALID_CONTRACT error ends here; any other error is passed on as
                // well.
                showWithoutContract(contractClass);
                if (!isContractNotFound(error)) {
                    handleDomainError(error);
                }
            }
        });
    }

    /**
     * Picks the view model by the contract's runtime type, then calls the matching fill before the
     * matching show. A contract of none of the four types leaves the view with no panel shown.
     */
    private void fillAndShow(Contract contract) {
        if (contract instanceof Rotation) {
            // Kept for clickedAlreadyLeftParking and openExitDoor, which need this rotation to
            // open its exit door.
            rotation = (Rotation) contract;
            if (startStay) {
                view.fillDetailForStartRotation(new RotationStartAutoOpenNotificationViewModel(rotation, context,
                        dateFormatColaborator, vehicleViewCollaborator));
                view.showDetailForStartRotation();
            } else {
                view.fillDetailForEndRotation(new RotationEndAutoOpenNotificationViewModel(rotation, context,
                        dateFormatColaborator, vehicleViewCollaborator, currencyCollaborator));
                // Only the end-of-rotation panel gets an extra argument: the parking id as text,
                // or null when it is unknown.
                view.showDetailForEndRotation(parkingIdOf(rotation));
            }
        } else if (contract instanceof Booking) {
            Booking booking = (Booking) contract;
            if (startStay) {
                view.fillDetailForStartBooking(new BookingStartAutoOpenNotificationViewModel(booking, context,
                        dateFormatColaborator, vehicleViewCollaborator));
                view.showDetailForStartBooking();
            } else {
                view.fillDetailForEndBooking(new BookingEndAutoOpenNotificationViewModel(booking, context,
                        dateFormatColaborator, vehicleViewCollaborator, localTimeDataSource));
                view.showDetailForEndBooking();
            }
        } else if (contract instanceof SeasonTicketParkingContract) {
            SeasonTicketParkingContract seasonTicketContract = (SeasonTicketParkingContract) contract;
            if (startStay) {
                view.fillDetailForStartSeasonTicket(new SeasonTicketStartAutoOpenNotificationViewModel(
                        seasonTicketContract, context, dateFormatColaborator, vehicleViewCollaborator));
                view.showDetailForStartSeasonTicket();
            } else {
                view.fillDetailForEndSeasonTicket(new SeasonTicketEndAutoOpenNotificationViewModel(
                        seasonTicketContract, context, dateFormatColaborator, vehicleViewCollaborator));
                view.showDetailForEndSeasonTicket();
            }
        } else if (contract instanceof BookedParkingPass) {
            BookedParkingPass bookedParkingPass = (BookedParkingPass) contract;
            if (startStay) {
                view.fillDetailForStartBookedParkingPass(new BookedParkingPassStartAutoOpenNotificationViewModel(
                        bookedParkingPass, context, dateFormatColaborator, vehicleViewCollaborator));
                view.showDetailForStartBookedParkingPass();
            } else {
                view.fillDetailForEndBookedParkingPass(new BookedParkingPassEndAutoOpenNotificationViewModel(
                        bookedParkingPass, context, dateFormatColaborator, vehicleViewCollaborator));
                view.showDetailForEndBookedParkingPass();
            }
        }
    }

    /**
     * Compares class tokens by identity. This matches because loadContract only receives the four
     * literal classes from attachView, so the final else stands for BookedParkingPass.
     */
    private void showWithoutContract(Class<? extends ParkingContract> contractClass) {
        if (contractClass == Rotation.class) {
            if (startStay) {
                view.showDetailForStartRotation();
            } else {
                // No rotation was loaded, so there is no parking id to pass.
                view.showDetailForEndRotation(null);
            }
        } else if (contractClass == Booking.class) {
            if (startStay) {
                view.showDetailForStartBooking();
            } else {
                view.showDetailForEndBooking();
            }
        } else if (contractClass == SeasonTicketParkingContract.class) {
            if (startStay) {
                view.showDetailForStartSeasonTicket();
            } else {
                view.showDetailForEndSeasonTicket();
            }
        } else {
            if (startStay) {
                view.showDetailForStartBookedParkingPass();
            } else {
                view.showDetailForEndBookedParkingPass();
            }
        }
    }

    private boolean isContractNotFound(DomainError error) {
        // Only a SimpleDomainError of kind NOT_VALID_CONTRACT counts as not found. Any other error
        // type or kind returns false, and that error is then shown.
        return error instanceof SimpleDomainError
                && ((SimpleDomainError) error).getKind() == SimpleDomainError.Kind.NOT_VALID_CONTRACT;
    }

    private String parkingIdOf(Rotation rotation) {
        // Returns null when either the parking or its id is missing. Otherwise it returns the id
        // as text; for example, an id of 42 gives "42".
        if (rotation.getParking() == null || rotation.getParking().getIdd() == null) {
            return null;
        }
        return String.valueOf(rotation.getParking().getIdd());
    }

    @Override
    public void clickedClose() {
        // Closes the screen with no other call, even while a load or a door request is still
        // running.
        view.finish();
    }

    /**
     * Only offered for a rotation in a parking without gate, where no gate records the exit: the
     * exit is recorded by opening the rotation's exit door. The user has already left, so with
     * several exit doors the first one is used. The screen closes once it is recorded.
     */
    @Override
    public void clickedAlreadyLeftParking() {
        // When no rotation has been loaded yet (still loading, failed, or another contract type),
        // the tap is ignored and no wait view appears.
        if (rotation == null) {
            return;
        }
        // The wait view stays up through the possible second request in openExitDoor. It is hidden
        // only by exitRecorded or exitNotRecorded.
        view.showWaitView();
        desambiguateOrOpenDoorOfContractUseCase.execute(OpenContractType.EXIT, rotation,
                new DesambiguateOrOpenDoorOfContractUseCase.Callback() {
                    @Override
                    public void openOk() {
                        exitRecorded();
                    }

                    @Override
                    public void desambiguateDoneAndStartTryOpen() {
                        // The only exit door is being opened; openOk or openDoorError follows.
                    }

                    @Override
                    public void needsDesambiguation(List<Door> doors) {
                        // Goes straight to OpenDoorOfContractUseCase with that door, instead of
                        // asking the user to choose one.
                        openExitDoor(doors.get(0));
                    }

                    @Override
                    public void openDoorError(DomainError error) {
                        exitNotRecorded(error);
                    }
                });
    }

    /**
     * Opens one chosen door of the rotation as an EXIT. It ends through the same two outcomes as
     * the single-step path, so the screen behaves the same either way.
     */
    private void openExitDoor(Door door) {
        openDoorOfContractUseCase.execute(OpenContractType.EXIT, rotation, door.getIdd(),
                new OpenDoorOfContractUseCase.Callback() {
                    @Override
                    public void openDoorOk() {
                        exitRecorded();
                    }

                    @Override
                    public void openDoorError(DomainError error) {
                        exitNotRecorded(error);
                    }
                });
    }

    /**
     * Hides the wait view before closing the screen once the exit is recorded.
     */
    private void exitRecorded() {
        view.hideWaitView();
        view.finish();
    }

    /**
     * The screen stays open after the error is shown, so the user can tap to leave again.
     */
    private void exitNotRecorded(DomainError error) {
        view.hideWaitView();
        handleDomainError(error);
    }

    @Override
    public void clickedSeeOnGlovebox() {
        // Opens the main tabs on the contracts tab, then closes this screen.
        actionCommandFactory.createTabActivityActionCommand(TabActivity.Tab.CONTRACTS).execute();
        view.finish();
    }
}
