package com.belbetec.belbetec.presentation.modules.contracts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.BookingAvailabilityForUpdateDates;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Stay;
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
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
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
import com.belbetec.belbetec.ui.modules.parkings.SelectParkingStayFinishDateActivity;
import com.belbetec.belbetec.util.MinutesItemizer;

import java.util.Date;
import java.util.List;

/**
 * Detail of the booking given at creation, loaded as the view attaches (the screen has no start
 * call) and again after each change: cancel, extend its end, move its dates (the difference in
 * price is shown before it is confirmed), change its vehicle, finish a stay that went past its end.
 */
public class BookingDetailPresenterImp extends BasePresenterImp<BookingDetailPresenter.View> implements BookingDetailPresenter {

    private final GetContractByIdUseCase getContractByIdUseCase;
    private final CancelContractUseCase cancelContractUseCase;
    private final ExtendBookingUseCase extendBookingUseCase;
    private final GetBookingAvailabilityForUpdateDatesUseCase getBookingAvailabilityForUpdateDatesUseCase;
    private final UpdateBookingDatesUseCase updateBookingDatesUseCase;
    private final ChangeVehicleOfContractUseCase changeVehicleOfContractUseCase;
    private final GetMyWalletsUseCase getMyWalletsUseCase;
    private final ContractModel contractModel;
    private final ActionCommandFactory actionCommandFactory;
    private final ViewModelFactory viewModelFactory;
    private final Context context;
    private final LocalTimeDataSource localTimeDataSource;
    private final MinutesItemizer minutesItemizer;
    private final CurrencyCollaborator currencyCollaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    private final ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;
    private final Long bookingId;

    private View view;
    private Booking booking;

    public BookingDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                     ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                     LogoutUseCase logoutUseCase, GetContractByIdUseCase getContractByIdUseCase,
                                     CancelContractUseCase cancelContractUseCase, ExtendBookingUseCase extendBookingUseCase,
                                     GetBookingAvailabilityForUpdateDatesUseCase getBookingAvailabilityForUpdateDatesUseCase,
                                     UpdateBookingDatesUseCase updateBookingDatesUseCase,
                                     ChangeVehicleOfContractUseCase changeVehicleOfContractUseCase,
                                     GetMyWalletsUseCase getMyWalletsUseCase, ContractModel contractModel,
                                     ViewModelFactory viewModelFactory, Context context, LocalTimeDataSource localTimeDataSource,
                                     MinutesItemizer minutesItemizer, CurrencyCollaborator currencyCollaborator,
                                     VehicleViewCollaborator vehicleViewCollaborator, DateFormatColaborator dateFormatColaborator,
                                     ParkingOpeningTypeColaborator parkingOpeningTypeColaborator, Long bookingId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getContractByIdUseCase = getContractByIdUseCase;
        this.cancelContractUseCase = cancelContractUseCase;
        this.extendBookingUseCase = extendBookingUseCase;
        this.getBookingAvailabilityForUpdateDatesUseCase = getBookingAvailabilityForUpdateDatesUseCase;
        this.updateBookingDatesUseCase = updateBookingDatesUseCase;
        this.changeVehicleOfContractUseCase = changeVehicleOfContractUseCase;
        this.getMyWalletsUseCase = getMyWalletsUseCase;
        this.contractModel = contractModel;
        this.actionCommandFactory = actionCommandFactory;
        this.viewModelFactory = viewModelFactory;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.minutesItemizer = minutesItemizer;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
        this.bookingId = bookingId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        loadBooking();
    }

    private void loadBooking() {
        view.showWaitView();
        getContractByIdUseCase.execute(Booking.class, bookingId, new GetContractByIdUseCase.Callback() {
            @Override
            public void getContractOk(Contract contract) {
                view.hideWaitView();
                booking = (Booking) contractModel.setCurrentlyInValue((Booking) contract);
                Money price = booking.getPriceMoney() != null ? booking.getPriceMoney() : Money.createWithEuro(0L);
                view.fillBooking(new BookingDetailViewModel(booking, context, localTimeDataSource, minutesItemizer,
                                currencyCollaborator, vehicleViewCollaborator, dateFormatColaborator, parkingOpeningTypeColaborator),
                        getPromoCode(), new BookingPriceDetailViewModel(price, currencyCollaborator),
                        viewModelFactory.createParkingEntranceListViewModel(booking.getParking().getParkingEntrances(), null, null));
            }

            @Override
            public void getContractError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    private PromoCodeViewModel getPromoCode() {
        return booking.getPromoCode() == null ? null
                : new PromoCodeViewModel(booking.getPromoCode(), booking.getPromoCodeConditions());
    }

    @Override
    public void clickedButtonDrivingDirections(Location location) {
        if (location != null) {
            actionCommandFactory.createDirectionsActionCommand(location.getLatitude(), location.getLongitude()).execute();
        }
    }

    @Override
    public void clickedParkingImage(int position) {
        if (booking != null) {
            actionCommandFactory.createMediaGalleryActionCommand(booking.getParking().getMediaList(), position,
                    booking.getParking().getName()).execute();
        }
    }

    @Override
    public void promoCodeSeeMoreInfoClicked() {
        if (booking != null && getPromoCode() != null) {
            view.showPromoCodeInfoDetail(getPromoCode());
        }
    }

    @Override
    public void clickedShowPromoCodeConditions() {
        if (booking != null && getPromoCode() != null) {
            messageView.setMessage(getPromoCode().getDescription());
            messageView.addButton(R.string.ok);
            messageView.show();
        }
    }

    @Override
    public void clickedExtendBooking() {
        if (booking != null) {
            view.showExtendBookingDateSelector(booking.getEndDate().getDate());
        }
    }

    @Override
    public void extendDateSelected(Date selectedDate) {
        view.showWaitView();
        extendBookingUseCase.execute(booking, selectedDate, new ExtendBookingUseCase.Callback() {
            @Override
            public void extendBookingOk() {
                view.hideWaitView();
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
        loadBooking();
    }

    @Override
    public void clickedChangeVehicleAssociated() {
        if (booking == null) {
            return;
        }
        actionCommandFactory.createSelectVehicleDialogActionCommand(context.getString(R.string.label_change_vehicle),
                null, booking.getVehicle() != null ? booking.getVehicle().getIdd() : null, this::changeVehicle).execute();
    }

    private void changeVehicle(Long vehicleId) {
        view.showWaitView();
        changeVehicleOfContractUseCase.execute(booking, vehicleId, new ChangeVehicleOfContractUseCase.Callback() {
            @Override
            public void changeVehicleOk() {
                view.hideWaitView();
                loadBooking();
            }

            @Override
            public void changeVehicleError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * No parking detail or service doors screen is in the tree.
     */
    @Override
    public void seeParkingDetailClicked() {
    }

    @Override
    public void clickedSeeParkingAccess() {
    }

    @Override
    public void clickedContactWithParking() {
        String phone = booking == null ? null : booking.getParking().getContactPhone();
        if (phone != null && !phone.trim().isEmpty()) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
        }
    }

    @Override
    public void clickedParkingTimetable() {
        String timeTable = booking == null ? null : booking.getParking().getTimeTable();
        if (timeTable != null && !timeTable.trim().isEmpty()) {
            messageView.setMessage(timeTable);
            messageView.addButton(R.string.ok);
            messageView.show();
        }
    }

    @Override
    public void clickedCancelBooking() {
        if (booking == null) {
            return;
        }
        view.showWaitView();
        cancelContractUseCase.execute(booking, new CancelContractUseCase.Callback() {
            @Override
            public void cancelContractOk() {
                view.hideWaitView();
                view.finishView();
            }

            @Override
            public void cancelContractError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedEditDatesBooking() {
        if (booking != null) {
            actionCommandFactory.createSelectBookingDatesActionCommand(booking.getStartDate().getDate(),
                    booking.getEndDate().getDate(), this::newDatesSelected).execute();
        }
    }

    private void newDatesSelected(Date startDate, Date endDate) {
        view.showWaitView();
        getBookingAvailabilityForUpdateDatesUseCase.execute(booking, startDate, endDate,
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

    private void countWalletsAndConfirm(BookingAvailabilityForUpdateDates availability) {
        getMyWalletsUseCase.execute(new GetMyWalletsUseCase.Callback() {
            @Override
            public void getMyWalletsOk(List<Wallet> result) {
                view.hideWaitView();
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
        EditBookingDatesViewModel model = new EditBookingDatesViewModel(context, dateFormatColaborator, currencyCollaborator,
                availability, booking, hasMultipleWallets);
        StringBuilder message = new StringBuilder(context.getString(R.string.contracts_edit_dates_summary,
                model.getStartDateString() + " " + model.getStartTimeString(), model.getEndDateString() + " " + model.getEndTimeString(),
                model.getNewStartDateString() + " " + model.getNewStartTimeString(),
                model.getNewEndDateString() + " " + model.getNewEndTimeString()));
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
        messageView.addButton(R.string.contracts_confirm_dates,
                () -> updateDates(availability.getStartDate(), availability.getEndDate()));
        messageView.addButton(R.string.cancel);
        messageView.show();
    }

    private void updateDates(Date startDate, Date endDate) {
        view.showWaitView();
        updateBookingDatesUseCase.execute(booking, startDate, endDate, new UpdateBookingDatesUseCase.Callback() {
            @Override
            public void updateBookingDatesOk() {
                view.hideWaitView();
                loadBooking();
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
        Stay stay = booking == null ? null : contractModel.getCurrentStayAsociatedWithContract(booking);
        if (stay != null && stay.getIdd() != null) {
            Intent intent = new Intent(context, SelectParkingStayFinishDateActivity.class);
            intent.putExtra(SelectParkingStayFinishDateActivity.PARAM_STAY_ID, stay.getIdd().longValue());
            context.startActivity(intent);
        }
    }
}
