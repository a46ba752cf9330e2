/*
 * Drives the ticket detail screen. onStart turns the text id into a number, fetches the contract
 * and hands it to showTicket, which stores it, fills the view and then asks for a street address
 * for its coordinates. The stored ticket is the shared state the three click handlers read; until
 * a load succeeds each of them does nothing. A successful unpark replaces the stored ticket with
 * the ended one returned. attachView must run before onStart, since every path calls the view
 * without a null check.
 */
package com.belbetec.belbetec.presentation.modules.park;

import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.domain.usecases.location.GetReverseGeocodingUseCase;
import com.belbetec.belbetec.domain.usecases.ser.UnparkSerTicketUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.NewSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketFormat;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.park.SelectSerStepActivity;

import java.util.Date;

/**
 * Detail of the street-parking ticket given at creation (its id as text), reloaded on every start
 * with the street it is in. The ticket can be ended early, or extended (a new ticket in the same
 * zone, rate, place and vehicle).
 */
public class SerTicketDetailPresenterImp extends BasePresenterImp<SerTicketDetailPresenter.View> implements SerTicketDetailPresenter {

    private final GetContractByIdUseCase getContractByIdUseCase;
    private final GetReverseGeocodingUseCase getReverseGeocodingUseCase;
    private final UnparkSerTicketUseCase unparkSerTicketUseCase;
    private final ActionCommandFactory actionCommandFactory;
    /**
     * Serves both as the resource source for SerTicketViewModel and as the starter of the extend
     * screen.
     */
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;
    private final CurrencyCollaborator currencyCollaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final LocalTimeDataSource localTimeDataSource;
    /**
     * Kept as the text given to the constructor and parsed again on every onStart by
     * parseTicketId.
     */
    private final String ticketId;

    /**
     * Set by attachView; callbacks and clicks write to it directly, so it must be attached before
     * onStart.
     */
    private View view;
    /**
     * Null until the first successful load; each click handler treats null as nothing loaded yet
     * and returns. It is replaced by the ended ticket after an unpark.
     */
    private SerTicket serTicket;

    public SerTicketDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                       ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                       AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                       GetContractByIdUseCase getContractByIdUseCase,
                                       GetReverseGeocodingUseCase getReverseGeocodingUseCase,
                                       UnparkSerTicketUseCase unparkSerTicketUseCase,
                                       Context context, DateFormatColaborator dateFormatColaborator,
                                       CurrencyCollaborator currencyCollaborator,
                                       VehicleViewCollaborator vehicleViewCollaborator,
                                       LocalTimeDataSource localTimeDataSource, String ticketId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getContractByIdUseCase = getContractByIdUseCase;
        this.getReverseGeocodingUseCase = getReverseGeocodingUseCase;
        this.unparkSerTicketUseCase = unparkSerTicketUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.localTimeDataSource = localTimeDataSource;
        this.ticketId = ticketId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // An unreadable id closes the screen at once, with no request and no wait view; for
        // example "12a" fails Long.parseLong and ends here.
        Long id = parseTicketId();
        if (id == null) {
            view.finishView();
            return;
        }
        // Both callbacks hide the wait view before anything else, so the wait view lasts exactly
        // as long as the request.
        view.showWaitView();
        // SerTicket.class is passed with the id and the result is cast back to SerTicket in
        // getContractOk, so a contract of another type would throw ClassCastException there.
        getContractByIdUseCase.execute(SerTicket.class, id, new GetContractByIdUseCase.Callback() {
            @Override
            public void getContractOk(Contract contract) {
                view.hideWaitView();
                showTicket((SerTicket) contract);
            }

            @Override
            public void getContractError(DomainError error) {
                view.hideWaitView();
                // On failure, finishView is passed along with the error to the base presenter's
                // handler, unlike the unpark failure, which passes no action.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    @Override
    public void clickedDrivingDirections() {
        // Both the ticket and its location are checked; a ticket without coordinates has nothing
        // to route to, and the tap is ignored.
        if (serTicket != null && serTicket.getLocation() != null) {
            actionCommandFactory.createDirectionsActionCommand(serTicket.getLocation().getLatitude(),
                    serTicket.getLocation().getLongitude()).execute();
        }
    }

    @Override
    public void clickedUnPark() {
        if (serTicket == null) {
            return;
        }
        view.showWaitView();
        // The id comes from the ticket currently shown; serTicket itself is replaced only once the
        // call succeeds.
        unparkSerTicketUseCase.execute(serTicket.getIdd(), new UnparkSerTicketUseCase.Callback() {
            @Override
            public void unparkSerTicketOk(SerTicket ended) {
                view.hideWaitView();
                // showTicket stores the ended ticket, repaints it and starts another reverse
                // geocoding request for the same place; the charged amount is shown afterwards,
                // formatted with its currency symbol.
                showTicket(ended);
                view.showUnparkedTicketAmount(currencyCollaborator.getMoneyAmountFormattedWithSymbol(ended.getTotalAmountMoney()));
            }

            @Override
            public void unparkSerTicketError(DomainError error) {
                view.hideWaitView();
                // No follow-up action is passed here, so the screen stays open and the ticket it
                // shows is unchanged.
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedExtendTicket() {
        if (serTicket == null) {
            return;
        }
        // The new ticket copies zone, rate and place from the shown one, but its request time is
        // now, not any time of the old ticket.
        NewSerTicketViewModel newSerTicketViewModel = new NewSerTicketViewModel(serTicket.getSerZone(),
                serTicket.getSerRate(), serTicket.getLocation(), new Date());
        // A ticket without a vehicle leaves vehicleId null in the view model.
        if (serTicket.getVehicle() != null) {
            newSerTicketViewModel.setVehicleId(serTicket.getVehicle().getIdd());
        }
        Intent intent = new Intent(context, SelectSerStepActivity.class);
        // The view model travels as a Serializable extra under the step screen's own key.
        intent.putExtra(SelectSerStepActivity.PARAM_NEW_SER_TICKET_VIEW_MODEL, newSerTicketViewModel);
        context.startActivity(intent);
    }

    private void showTicket(SerTicket ticket) {
        // Stored before the view is filled, so a click made while the address is still loading
        // already acts on this ticket.
        serTicket = ticket;
        view.populateTicketInformation(new SerTicketViewModel(ticket, context, dateFormatColaborator,
                currencyCollaborator, vehicleViewCollaborator, localTimeDataSource));
        // Without a location no address request is made, and the address field is left unfilled.
        if (ticket.getLocation() == null) {
            return;
        }
        // The address arrives asynchronously and fills its field after the rest of the ticket is
        // shown.
        getReverseGeocodingUseCase.execute(ticket.getLocation().getLatitude(), ticket.getLocation().getLongitude(),
                new GetReverseGeocodingUseCase.Callback() {
                    @Override
                    public void getReverseGeodingOk(Address address) {
                        view.fillTicketAddress(SerTicketFormat.address(address));
                    }

                    @Override
                    public void getReverseGeocodingError(DomainError error) {
                        // The address is only a help; the ticket is shown without it.
                    }
                });
    }

    private Long parseTicketId() {
        try {
            // trim lets a padded id such as " 42 " parse to 42; null, blank text and anything
            // Long.parseLong rejects, including values beyond the long range, give null.
            return ticketId == null ? null : Long.parseLong(ticketId.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
