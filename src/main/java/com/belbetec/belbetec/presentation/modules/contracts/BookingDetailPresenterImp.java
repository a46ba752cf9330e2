/*
 * Presents one booking by extending the shared parking contract detail presenter, which holds the
 * loaded contract and does the loading, cancelling, vehicle change and stay finishing. Each action
 * here either asks the view for input (an end date, a vehicle, a pair of dates) or runs a use case
 * behind the wait view. Every success that changes the booking calls loadContract again, and
 * showContract rebuilds the whole screen from the new contract. Editing dates chains several
 * callbacks in order: an availability check, a wallet count, a confirmation dialog, then the
 * update. Each error hides the wait view and goes to handleDomainError.
 */
package com.belbetec.belbetec.presentation.modules.contracts;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.BookingAvailabilityForUpdateDates;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.CancelContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.ChangeVehicleOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.ExtendBookingUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetBookingAvailabilityForUpdateDatesUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.UpdateBookingDatesUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.model.ContractModel;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookingDetailViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.EditBookingDatesViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.PromoCodeViewModel;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingPriceDetailViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.MinutesItemizer;

import java.util.Date;
import java.util.List;

/**
 * Detail of the booking given at creation, loaded as the view attaches (the screen has no start
 * call) and again after each change: cancel, extend its end, move its dates (the difference in
 * price is shown before it is confirmed), change its vehicle, finish a stay that went past its end.
 */
public class BookingDetailPresenterImp extends BaseParkingContractDetailPresenterImp<BookingDetailPresenter.View, Booking>
        implements BookingDetailPresenter {

    /**
     * Use cases for the actions this screen adds. Get, cancel and open door are handed to the base
     * presenter instead.
     */
    private final ExtendBookingUseCase extendBookingUseCase;
    private final GetBookingAvailabilityForUpdateDatesUseCase getBookingAvailabilityForUpdateDatesUseCase;
    private final UpdateBookingDatesUseCase updateBookingDatesUseCase;
    private final ChangeVehicleOfContractUseCase changeVehicleOfContractUseCase;
    private final GetMyWalletsUseCase getMyWalletsUseCase;
    private final ViewModelFactory viewModelFactory;
    /**
     * The collaborators from here down are not used directly. They are handed to
     * BookingDetailViewModel, BookingPriceDetailViewModel and EditBookingDatesViewModel when these
     * are built.
     */
    private final LocalTimeDataSource localTimeDataSource;
    private final MinutesItemizer minutesItemizer;
    private final CurrencyCollaborator currencyCollaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    private final ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;

    /**
     * Booking.class and bookingId go to the base together, and these pick the contract it loads.
     * The use cases the base needs are passed on; the rest are kept in this class.
     */
    public BookingDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                     ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                     LogoutUseCase logoutUseCase, GetContractByIdUseCase getContractByIdUseCase,
                                     CancelContractUseCase cancelContractUseCase,
                                     OpenDoorOfContractUseCase openDoorOfContractUseCase, ExtendBookingUseCase extendBookingUseCase,
                                     GetBookingAvailabilityForUpdateDatesUseCase getBookingAvailabilityForUpdateDatesUseCase,
                                     UpdateBookingDatesUseCase updateBookingDatesUseCase,
                                     ChangeVehicleOfContractUseCase changeVehicleOfContractUseCase,
                                     GetMyWalletsUseCase getMyWalletsUseCase, ContractModel contractModel,
                                     ViewModelFactory viewModelFactory, Context context, LocalTimeDataSource localTimeDataSource,
                                     MinutesItemizer minutesItemizer, CurrencyCollaborator currencyCollaborator,
                                     VehicleViewCollaborator vehicleViewCollaborator, DateFormatColaborator dateFormatColaborator,
                                     ParkingOpeningTypeColaborator parkingOpeningTypeColaborator, Long bookingId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase,
                getContractByIdUseCase, cancelContractUseCase, openDoorOfContractUseCase, contractModel, context, Booking.class, bookingId);
        this.extendBookingUseCase = extendBookingUseCase;
        this.getBookingAvailabilityForUpdateDatesUseCase = getBookingAvailabilityForUpdateDatesUseCase;
        this.updateBookingDatesUseCase = updateBookingDatesUseCase;
        this.changeVehicleOfContractUseCase = changeVehicleOfContractUseCase;
        this.getMyWalletsUseCase = getMyWalletsUseCase;
        this.viewModelFactory = viewModelFactory;
        this.localTimeDataSource = localTimeDataSource;
        this.minutesItemizer = minutesItemizer;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
    }

    /**
     * Loading starts only once the view is set, because showContract writes to it. The super call
     * comes first so the base holds the view before the load can call back.
     */
    @Override
    public void attachView(View view) {
        super.attachView(view);
        loadContract();
    }

    /**
     * Rebuilds all four view models from the current contract on each load, so nothing from a
     * previous load is kept. The entrance list gets the parking's entrances and null for both
     * other arguments.
     */
    @Override
    protected void showContract() {
        // A booking with no price is shown as zero euros instead of handing null to
        // BookingPriceDetailViewModel. For example, a booking whose getPriceMoney() is null
        // displays as Money.createWithEuro(0L).
        Money price = contract.getPriceMoney() != null ? contract.getPriceMoney() : Money.createWithEuro(0L);
        view.fillBooking(new BookingDetailViewModel(contract, context, localTimeDataSource, minutesItemizer,
                        currencyCollaborator, vehicleViewCollaborator, dateFormatColaborator, parkingOpeningTypeColaborator),
                getPromoCode(), new BookingPriceDetailViewModel(price, currencyCollaborator),
                viewModelFactory.createParkingEntranceListViewModel(contract.getParking().getParkingEntrances(), null, null));
    }

    /**
     * Closes the screen through the view. The base presenter decides when to call it.
     */
    @Override
    protected void finishView() {
        view.finishView();
    }

    /**
     * Builds a new view model on each call. The result is null when the booking has no promo code,
     * and fillBooking receives that null as is.
     */
    private PromoCodeViewModel getPromoCode() {
        return contract.getPromoCode() == null ? null
                : new PromoCodeViewModel(contract.getPromoCode(), contract.getPromoCodeConditions());
    }

    @Override
    public void promoCodeSeeMoreInfoClicked() {
        // The contract is null until the first load succeeds, so taps before then are ignored, as
        // are taps on a booking with no promo code.
        if (contract != null && getPromoCode() != null) {
            view.showPromoCodeInfoDetail(getPromoCode());
        }
    }

    @Override
    public void clickedShowPromoCodeConditions() {
        if (contract != null && getPromoCode() != null) {
            // Shows the promo code's description as a plain message with a single OK button.
            messageView.setMessage(getPromoCode().getDescription());
            messageView.addButton(R.string.ok);
            messageView.show();
        }
    }

    @Override
    public void clickedExtendBooking() {
        // The selector gets the booking's current end date. The contract check keeps a tap before
        // the first load from failing.
        if (contract != null) {
            view.showExtendBookingDateSelector(contract.getEndDate().getDate());
        }
    }

    @Override
    public void extendDateSelected(Date selectedDate) {
        // There is no contract check here. The selector this answers is opened by
        // clickedExtendBooking only after a contract is loaded.
        view.showWaitView();
        extendBookingUseCase.execute(contract, selectedDate, new ExtendBookingUseCase.Callback() {
            @Override
            public void extendBookingOk() {
                view.hideWaitView();
                // The selector is closed only on success. After an error it stays open, so another
                // date can be tried.
                view.hideExtendBookingDateSelector();
                bookingHasExtended();
            }

            @Override
            public void extendBookingError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void bookingHasExtended() {
        // Public, so the view can also ask for a reload. Here it only loads the booking again.
        loadContract();
    }

    @Override
    public void clickedChangeVehicleAssociated() {
        if (contract == null) {
            return;
        }
        // The dialog marks the current vehicle id, or null when the booking has none. The picked
        // id goes to the base's changeVehicle along with this screen's use case.
        actionCommandFactory.createSelectVehicleDialogActionCommand(context.getString(R.string.label_change_vehicle),
                null, contract.getVehicle() != null ? contract.getVehicle().getIdd() : null,
                vehicleId -> changeVehicle(changeVehicleOfContractUseCase, vehicleId)).execute();
    }

    @Override
    public void clickedCancelBooking() {
        // Cancelling, with any confirmation and closing of the screen, is left to the base.
        cancelContract();
    }

    @Override
    public void clickedEditDatesBooking() {
        if (contract != null) {
            // The picker opens on the booking's current start and end. The pair chosen there goes
            // to newDatesSelected.
            actionCommandFactory.createSelectBookingDatesActionCommand(contract.getStartDate().getDate(),
                    contract.getEndDate().getDate(), this::newDatesSelected).execute();
        }
    }

    /**
     * First step of editing dates: checks whether the new dates can be booked. The wait view stays
     * up on success because the wallet step follows; only the error path hides it here.
     */
    private void newDatesSelected(Date startDate, Date endDate) {
        view.showWaitView();
        getBookingAvailabilityForUpdateDatesUseCase.execute(contract, startDate, endDate,
                new GetBookingAvailabilityForUpdateDatesUseCase.Callback() {
                    @Override
                    public void availabilityOk(BookingAvailabilityForUpdateDates availability) {
                        countWalletsAndConfirm(availability);
                    }

                    @Override
                    public void availabilityError(DomainError error) {
                        view.hideWaitView();
                        handleDomainError(error);
                    }
                });
    }

    /**
     * Second step: the wallet count only sets hasMultipleWallets for the confirmation. When the
     * wallets cannot be fetched, the error is dropped and the dialog is still shown, as for a
     * single wallet, so the edit is not blocked.
     */
    private void countWalletsAndConfirm(BookingAvailabilityForUpdateDates availability) {
        getMyWalletsUseCase.execute(new GetMyWalletsUseCase.Callback() {
            @Override
            public void getMyWalletsOk(List<Wallet> result) {
                view.hideWaitView();
                // True only for more than one wallet. For example, 2 wallets give true, while 0 or
                // 1 give false.
                confirmNewDates(availability, result.size() > 1);
            }

            @Override
            public void getMyWalletsError(DomainError error) {
                view.hideWaitView();
                confirmNewDates(availability, false);
            }
        });
    }

    /**
     * The new dates beside the old ones, and what is paid or given back, before they are kept.
     */
    private void confirmNewDates(BookingAvailabilityForUpdateDates availability, boolean hasMultipleWallets) {
        // The model compares the availability result with the booking as loaded and supplies each
        // piece of text the dialog needs.
        EditBookingDatesViewModel model = new EditBookingDatesViewModel(context, dateFormatColaborator, currencyCollaborator,
                availability, contract, hasMultipleWallets);
        // The summary string takes four arguments in this order: old start, old end, new start,
        // new end. Each is a date and a time joined by a space.
        StringBuilder message = new StringBuilder(context.getString(R.string.contracts_edit_dates_summary,
                model.getStartDateString() + " " + model.getStartTimeString(), model.getEndDateString() + " " + model.getEndTimeString(),
                model.getNewStartDateString() + " " + model.getNewStartTimeString(),
                model.getNewEndDateString() + " " + model.getNewEndTimeString()));
        // Each extra line is added only when the model asks for it, each after a line break. For
        // example, a price change with nothing else gives the summary plus one line of the form
        // "title: price".
        if (model.isTotalPriceChanged()) {
            message.append("\n").append(context.getString(model.getTotalPriceTitle())).append(": ").append(model.getTotalPrice());
        }
        if (model.showWalletAmount()) {
            message.append("\n").append(model.getWalletAmountInfo());
        }
        if (model.showNewPaymentInfo()) {
            message.append("\n").append(model.getNewPaymentInfo());
        }
        if (model.showWalletPaymentDescription()) {
            message.append("\n").append(model.getWalletPaymentDescription());
        }
        messageView.setMessage(message.toString());
        // Confirm sends the start and end from the availability result, not the dates the user
        // picked.
        messageView.addButton(R.string.contracts_confirm_dates,
                () -> updateDates(availability.getStartDate(), availability.getEndDate()));
        // Cancel has no action attached, so no update is sent and the booking stays as it was.
        messageView.addButton(R.string.cancel);
        messageView.show();
    }

    /**
     * Last step: stores the new dates, then reloads so the screen shows them. After an error the
     * booking last loaded stays on screen.
     */
    private void updateDates(Date startDate, Date endDate) {
        view.showWaitView();
        updateBookingDatesUseCase.execute(contract, startDate, endDate, new UpdateBookingDatesUseCase.Callback() {
            @Override
            public void updateBookingDatesOk() {
                view.hideWaitView();
                loadContract();
            }

            @Override
            public void updateBookingDatesError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * The stay that went past the booking's end is finished on the screen where the user says when
     * the vehicle left.
     */
    @Override
    public void clickedFinishStay() {
        // The base's finishStay gets null when no contract is loaded yet. Otherwise it gets the
        // current stay that the contract model finds for this booking.
        finishStay(contract == null ? null : contractModel.getCurrentStayAsociatedWithContract(contract));
    }
}
