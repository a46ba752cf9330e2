/*
 * Picks which of the user's contracts to show on the home tab card and forwards taps on that card.
 * onStart asks GetMyContractsUseCase for the list, nextOf turns each contract into a card view
 * model through cardFor and picks one, and the callback then shows or hides the card. attachView
 * must run before onStart, since both callbacks write to the stored view. Building the card view
 * models is the only use of most injected collaborators, and the presenter keeps no state besides
 * the view.
 */
package com.belbetec.belbetec.presentation.modules.contracts;

import android.content.Context;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.ParkSiteInfo;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetMyContractsUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.CurrentParkSiteInfoViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextBookingViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextContractCollaborator;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextContractViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextRotationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingViewModelCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * The next contract is the first one in force (a rotation, a booking, a street parking ticket or
 * the place the car was left), else the booking that starts soonest. With none, or when the
 * contracts can't be loaded, there is no card.
 */
public class NextContractPresenterImp extends BasePresenterImp<NextContractPresenter.View> implements NextContractPresenter {

    private final GetMyContractsUseCase getMyContractsUseCase;
    private final ActionCommandFactory actionCommandFactory;
    private final Context context;
    private final LocalTimeDataSource localTimeDataSource;
    private final DateFormatColaborator dateFormatColaborator;
    private final NextContractCollaborator nextContractCollaborator;
    private final ParkingViewModelCollaborator parkingViewModelCollaborator;

    /**
     * Set by attachView and read from the use case callbacks; null until then.
     */
    private View view;

    @Inject
    public NextContractPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                    ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                    LogoutUseCase logoutUseCase, GetMyContractsUseCase getMyContractsUseCase,
                                    @ActivityContext Context context, LocalTimeDataSource localTimeDataSource,
                                    DateFormatColaborator dateFormatColaborator, NextContractCollaborator nextContractCollaborator,
                                    ParkingViewModelCollaborator parkingViewModelCollaborator) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMyContractsUseCase = getMyContractsUseCase;
        // Kept here as well as passed to the base, because clickedNextContract builds its command
        // from it.
        this.actionCommandFactory = actionCommandFactory;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.dateFormatColaborator = dateFormatColaborator;
        this.nextContractCollaborator = nextContractCollaborator;
        this.parkingViewModelCollaborator = parkingViewModelCollaborator;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        getMyContractsUseCase.execute(new GetMyContractsUseCase.Callback() {
            @Override
            public void getMyContractsOk(List<Contract> contracts) {
                NextContractViewModel next = nextOf(contracts);
                // A null pick covers an empty list, a list with no active contract and no booking,
                // and a list of contract types cardFor does not know.
                if (next == null) {
                    view.hideNextContract();
                } else {
                    view.showNextContract(next);
                }
            }

            @Override
            public void getMyContractsError(DomainError error) {
                // A failed load only hides the card: the error is neither shown nor passed to the
                // base error handling.
                view.hideNextContract();
            }
        });
    }

    /**
     * Returns the first card, in list order, whose isActive is true, and later contracts are then
     * never turned into cards. With none active it falls back to the booking with the earliest
     * start date, and it returns null when there is no booking. Example: an inactive booking at
     * 10:00, an inactive booking at 09:00 and an active rotation third give the rotation; without
     * the rotation they give the 09:00 booking.
     */
    private NextContractViewModel nextOf(List<Contract> contracts) {
        NextContractViewModel soonest = null;
        for (Contract contract : contracts) {
            NextContractViewModel card = cardFor(contract);
            if (card != null && card.isActive()) {
                return card;
            }
            // Only bookings can be the fallback, so an inactive rotation, ticket or park site is
            // skipped. before is strict, so of two bookings with the same start the one earlier in
            // the list is kept. The cast of contract holds because cardFor builds a
            // NextBookingViewModel only for a Booking.
            if (card instanceof NextBookingViewModel && (soonest == null
                    || ((Booking) contract).getStartDate().getDate().before(((Booking) soonest.getContract()).getStartDate().getDate()))) {
                soonest = card;
            }
        }
        return soonest;
    }

    /**
     * Maps each contract subtype to its card view model. The instanceof checks run in this order,
     * so a contract that matches several types gets the first. Any other subtype gives null, which
     * nextOf skips.
     */
    private NextContractViewModel cardFor(Contract contract) {
        if (contract instanceof Booking) {
            return new NextBookingViewModel((Booking) contract, context, dateFormatColaborator, localTimeDataSource,
                    nextContractCollaborator, parkingViewModelCollaborator);
        } else if (contract instanceof Rotation) {
            return new NextRotationViewModel((Rotation) contract, context, localTimeDataSource, nextContractCollaborator,
                    parkingViewModelCollaborator);
        } else if (contract instanceof SerTicket) {
            return new NextSerTicketViewModel((SerTicket) contract, context, localTimeDataSource, nextContractCollaborator);
        } else if (contract instanceof ParkSiteInfo) {
            return new CurrentParkSiteInfoViewModel((ParkSiteInfo) contract, context, dateFormatColaborator,
                    nextContractCollaborator);
        }
        return null;
    }

    @Override
    public void clickedNextContract() {
        // A tap always opens the contracts tab, whatever contract the card shows.
        actionCommandFactory.createTabActivityActionCommand(TabActivity.Tab.CONTRACTS).execute();
    }
}
