/*
 * Turns domain entities into the view models that presenters hand to their views. It holds the
 * injected collaborators (activity context, currency and date formatters, string loader,
 * validators, tax id texts and parking opening type texts) and passes each constructor only the
 * ones it uses. Most create methods only forward their arguments. The fine movement, mobe and SER
 * price detail methods do the formatting here and turn each missing value into an empty string, so
 * those view models get non-null text. Private helpers at the end format movement amounts and
 * dates, join brand and model, and replace null strings. Every field is final and set once in the
 * constructor, so the factory keeps no state between calls.
 */
package com.belbetec.belbetec.presentation.modules.common.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.validators.Validator;
import com.belbetec.belbetec.data.validators.taxid.TaxIdValidator;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.BookingRelease;
import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.entities.CreditCard;
import com.belbetec.belbetec.domain.entities.Fine;
import com.belbetec.belbetec.domain.entities.Invoice;
import com.belbetec.belbetec.domain.entities.InvoiceData;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.ParkingEntrance;
import com.belbetec.belbetec.domain.entities.PayByAppTicket;
import com.belbetec.belbetec.domain.entities.SerStep;
import com.belbetec.belbetec.domain.entities.SerStepsResult;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.domain.entities.remoteconfig.SerTicketBanner;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.account.InvoiceDataViewModel;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.ChangeEmailViewModel;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.InvoiceViewModel;
import com.belbetec.belbetec.presentation.modules.goandpark.viewmodel.GoAndParkParkingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleFuelTypeCellViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationCellViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ConfirmSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketBannerViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketCompleteViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketPriceDetailItemViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketPriceDetailViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.BookingDatesViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingEntranceListViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.CreditCardViewModel;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.FineMovementDetailViewModel;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.MobeDetailViewModel;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.PagateliaMobeCellViewModel;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletViewModel;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.PayByAppTicketViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleUseTypeCellViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.util.MinutesItemizer;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Builds the view models presenters hand to their views, supplying the collaborators (context,
 * formatters, validators) each one needs.
 */
public class ViewModelFactory {

    /**
     * The context is activity-scoped through the ActivityContext qualifier. It goes to view models
     * that need resources and to the MinutesItemizer built for price lines.
     */
    private final Context context;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    /**
     * Resolves the fixed titles and status texts built here and is handed to the change-email view
     * model.
     */
    private final StringLoader stringLoader;
    /**
     * The validator and taxIdValidator are used only by createInvoiceDataViewModel, along with
     * taxIdCollaborator.
     */
    private final Validator validator;
    private final TaxIdValidator taxIdValidator;
    private final TaxIdCollaborator taxIdCollaborator;
    /**
     * Used only by createApertureMethodViewModel.
     */
    private final ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;

    @Inject
    public ViewModelFactory(@ActivityContext Context context, CurrencyCollaborator currencyCollaborator,
                            DateFormatColaborator dateFormatColaborator, StringLoader stringLoader,
                            Validator validator, TaxIdValidator taxIdValidator,
                            TaxIdCollaborator taxIdCollaborator,
                            ParkingOpeningTypeColaborator parkingOpeningTypeColaborator) {
        this.context = context;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.stringLoader = stringLoader;
        this.validator = validator;
        this.taxIdValidator = taxIdValidator;
        this.taxIdCollaborator = taxIdCollaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
    }

    // Account.

    public ChangeEmailViewModel createChangeEmailViewModel(User user) {
        return new ChangeEmailViewModel(user, stringLoader);
    }

    public InvoiceDataViewModel createInvoiceDataViewModel(InvoiceData invoiceData, Country country) {
        // The country travels with the TaxIdCollaborator, whose texts depend on it. Spain and
        // Andorra get their own tax id name. Any other country, or null, gets the generic name,
        // which is also used inside the validation message.
        return new InvoiceDataViewModel(invoiceData, country, validator, taxIdValidator, taxIdCollaborator, context);
    }

    public InvoiceViewModel createInvoiceViewModel(Invoice invoice) {
        return new InvoiceViewModel(invoice, currencyCollaborator, dateFormatColaborator);
    }

    // Payments.

    public WalletViewModel createWalletViewModel(Wallet wallet) {
        return new WalletViewModel(wallet, currencyCollaborator);
    }

    public CreditCardViewModel createCreditCardViewModel(CreditCard creditCard) {
        return new CreditCardViewModel(creditCard);
    }

    /**
     * The movement's entity is the paid Fine; without it only the movement data is shown.
     */
    public FineMovementDetailViewModel createFineMovementDetailViewModel(WalletMovement walletMovement) {
        // getEntity may return any type. Anything that is not a Fine, including null, leaves fine
        // null, and then every fine-derived argument below falls back to an empty string or false.
        // For example, a refund with no entity still shows its amount, date and description, but
        // has an empty bulletin number and false for both the issue date and vehicle flags.
        Fine fine = walletMovement.getEntity() instanceof Fine ? (Fine) walletMovement.getEntity() : null;
        Vehicle vehicle = fine == null ? null : fine.getVehicle();
        // isRefund is passed twice: as is in third position and negated in the last position. A
        // refund movement therefore gets true and false, and any other type gets false and true.
        boolean isRefund = walletMovement.getType() == WalletMovement.Type.refund;
        // The boolean issueDate != null is passed next to the formatted date, so a missing fine or
        // date gives false together with an empty string.
        ZonedDateTime issueDate = fine == null ? null : fine.getIssueDate();
        // The arguments are positional. The location and local-law titles are loaded from string
        // resources on every call. The description comes from the movement, not the fine, so it is
        // filled in even when there is no fine.
        return new FineMovementDetailViewModel(
                formatMovementAmount(walletMovement),
                formatMovementDate(walletMovement),
                isRefund,
                fine == null ? "" : nullToEmpty(fine.getBulletinNumber()),
                issueDate != null,
                issueDate == null ? "" : dateFormatColaborator.formatLongWithTime(issueDate),
                vehicle != null,
                vehicle == null ? "" : nullToEmpty(vehicle.getNumberPlate()),
                vehicle == null ? "" : brandAndModel(vehicle),
                stringLoader.getStringFromResource(R.string.fine_location_title),
                fine == null ? "" : nullToEmpty(fine.getLocationName()),
                nullToEmpty(walletMovement.getDescription()),
                stringLoader.getStringFromResource(R.string.fine_local_law_title),
                fine == null ? "" : nullToEmpty(fine.getFineType()),
                !isRefund);
    }

    // VIA-T.

    public PagateliaMobeCellViewModel createPagateliaMobeViewModel(PagateliaMobe pagateliaMobe) {
        // The vehicle text comes from a VehicleViewCollaborator created on each call, because the
        // factory holds none. hasVehicle is passed separately from that text.
        return new PagateliaMobeCellViewModel(
                nullToEmpty(pagateliaMobe.getSerialNumber()),
                getMobeStatus(pagateliaMobe),
                getMobeStatusIcon(pagateliaMobe),
                pagateliaMobe.hasVehicle(),
                new VehicleViewCollaborator().formatNumberPlateBrandAndModel(pagateliaMobe.getVehicle()));
    }

    public MobeDetailViewModel createMobeDetailViewModel(PagateliaMobe pagateliaMobe) {
        // Both fee dates use formatLong, without a time, unlike movement dates. A missing date
        // becomes an empty string. The explanation text follows the same isActive switch as the
        // status and icon helpers. A missing wallet or wallet name gives an empty string.
        return new MobeDetailViewModel(
                nullToEmpty(pagateliaMobe.getSerialNumber()),
                pagateliaMobe.getStartFeeDate() == null ? "" : dateFormatColaborator.formatLong(pagateliaMobe.getStartFeeDate()),
                pagateliaMobe.getNextFeeDate() == null ? "" : dateFormatColaborator.formatLong(pagateliaMobe.getNextFeeDate()),
                getMobeStatusIcon(pagateliaMobe),
                getMobeStatus(pagateliaMobe),
                stringLoader.getStringFromResource(pagateliaMobe.isActive()
                        ? R.string.viat_status_active_explain : R.string.viat_status_inactive_explain),
                pagateliaMobe.getWallet() == null ? "" : nullToEmpty(pagateliaMobe.getWallet().getName()),
                new VehicleViewCollaborator().formatNumberPlateBrandAndModel(pagateliaMobe.getVehicle()));
    }

    /**
     * The status text and the icon both depend only on isActive, so for the same mobe they always
     * match.
     */
    private String getMobeStatus(PagateliaMobe pagateliaMobe) {
        return stringLoader.getStringFromResource(pagateliaMobe.isActive()
                ? R.string.viat_status_active : R.string.viat_status_inactive);
    }

    /**
     * Returns the drawable resource id; no resource is loaded here.
     */
    private int getMobeStatusIcon(PagateliaMobe pagateliaMobe) {
        return pagateliaMobe.isActive() ? R.drawable.ic_viat_status_active : R.drawable.ic_viat_status_inactive;
    }

    // Parkings, SER and vehicles.

    public ApertureMethodViewModel createApertureMethodViewModel(Parking parking) {
        return new ApertureMethodViewModel(parkingOpeningTypeColaborator, context, parking);
    }

    public BookingDatesViewModel createBookingDatesViewModel(Date startDate, Date endDate, BookingRelease bookingRelease) {
        return new BookingDatesViewModel(startDate, endDate, bookingRelease, context);
    }

    public ConfirmSerTicketViewModel createConfirmSerTicketViewModel() {
        return new ConfirmSerTicketViewModel();
    }

    public GoAndParkParkingViewModel createGoAndParkParkingViewModel(Parking parking) {
        return new GoAndParkParkingViewModel(parking);
    }

    public ParkingEntranceListViewModel createParkingEntranceListViewModel(List<ParkingEntrance> parkingEntrances,
                                                                           String parkingEntranceSelectedId,
                                                                           Location userLocation) {
        // The selected entrance id and the user location are forwarded unchanged.
        // BookedParkingPassDetailPresenterImp passes null for both.
        return new ParkingEntranceListViewModel(parkingEntrances, parkingEntranceSelectedId, userLocation);
    }

    public PayByAppTicketViewModel createPayByAppTicketViewModel(PayByAppTicket payByAppTicket) {
        return new PayByAppTicketViewModel(payByAppTicket);
    }

    public SerTicketBannerViewModel createSerTicketBannerViewModel(SerTicketBanner serTicketBanner) {
        return new SerTicketBannerViewModel(serTicketBanner);
    }

    public SerTicketCompleteViewModel createSerTicketCompleteViewModel(SerTicket serTicket, SerZone serZone, Address address) {
        return new SerTicketCompleteViewModel(serTicket, serZone, address);
    }

    /**
     * One line for the chosen step: the zone, the step's duration and its fare. The steps result
     * carries no further price lines.
     */
    public SerTicketPriceDetailViewModel createSerTicketPriceDetailViewModel(SerZone serZone, SerStep serStep,
                                                                             SerStepsResult serStepsResult) {
        // The list has no items when serStep is null and exactly one otherwise.
        List<SerTicketPriceDetailItemViewModel> items = new ArrayList<>();
        if (serStep != null) {
            // The slots are the zone name, the step's minutes formatted by
            // formatDaysHoursAndMinsLongFormat, the fare with its currency symbol, and false,
            // which is always passed here. A null zone, zone name or fare leaves its slot empty.
            // For example, a step of 90 minutes with no fare money gives the zone name, the
            // itemizer's text for 90, an empty fare and false.
            items.add(new SerTicketPriceDetailItemViewModel(
                    serZone == null ? "" : nullToEmpty(serZone.getName()),
                    new MinutesItemizer(context).formatDaysHoursAndMinsLongFormat(serStep.getMinute()),
                    serStep.getFareMoney() == null ? ""
                            : currencyCollaborator.getMoneyAmountFormattedWithSymbol(serStep.getFareMoney()),
                    false));
        }
        return new SerTicketPriceDetailViewModel(items);
    }

    public VehicleFuelTypeCellViewModel createVehicleFuelTypeCellViewModel(Vehicle.FuelType fuelType) {
        return new VehicleFuelTypeCellViewModel(fuelType);
    }

    public VehicleUseTypeCellViewModel createVehicleUseTypeCellViewModel(Vehicle.UseType useType) {
        return new VehicleUseTypeCellViewModel(useType);
    }

    public VehicleInfoViewModel createVehicleInfoViewModel(Vehicle vehicle) {
        return new VehicleInfoViewModel(vehicle);
    }

    public VehicleViewModel createVehicleViewModel(Vehicle vehicle) {
        return new VehicleViewModel(vehicle);
    }

    public VehicleInspectionStationCellViewModel createVehicleInspectionStationCellViewModel(VehicleInspectionStation station,
                                                                                           Float distance) {
        return new VehicleInspectionStationCellViewModel(station, distance);
    }

    // Helpers.

    private String formatMovementAmount(WalletMovement walletMovement) {
        // Returns an empty string instead of handing a null amount to the currency formatter.
        if (walletMovement.getAmountMoney() == null) {
            return "";
        }
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(walletMovement.getAmountMoney());
    }

    private String formatMovementDate(WalletMovement walletMovement) {
        if (walletMovement.getDate() == null) {
            return "";
        }
        // The movement date is paired with the device's default TimeZone to build the
        // ZonedDateTime the formatter takes. The shown date and time therefore follow the phone's
        // current zone.
        return dateFormatColaborator.formatLongWithTime(new ZonedDateTime(walletMovement.getDate(), TimeZone.getDefault()));
    }

    private String brandAndModel(Vehicle vehicle) {
        // Missing parts become empty strings, and trim removes the leftover space. Brand "Brand"
        // with a null model gives "Brand"; both null give "".
        String brand = nullToEmpty(vehicle.getBrand());
        String model = nullToEmpty(vehicle.getModel());
        return (brand + " " + model).trim();
    }

    /**
     * Used throughout the factory so that no view model text argument built here is null.
     */
    private String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
