/*
 * Presenter of the screen shown after a refuel ticket is used. Attaching a view stores it and
 * loads the ticket whose id was fixed at construction: the wait view is shown, the use case
 * fetches the RefuelTicket, and the success callback wraps it in a RefuelTicketCellViewModel
 * together with the product type, currency, date and local time collaborators. A load error goes
 * to the base error handling together with an action that finishes the view.
 */
package com.belbetec.belbetec.presentation.modules.refuel;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.refuel.GetRefuelTicketUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.RefuelTicketCellViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.colaborator.PetrolStationProductTypeColaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Loads the refuel ticket given at construction and shows it. When it cannot be loaded the error
 * is shown and its button closes the screen.
 */
public class RefuelTicketUsedPresenterImp extends BasePresenterImp<RefuelTicketUsedPresenter.View>
        implements RefuelTicketUsedPresenter {

    private final GetRefuelTicketUseCase getRefuelTicketUseCase;
    /**
     * This and the following three collaborators are not used by the presenter itself; they are
     * only handed to each RefuelTicketCellViewModel it builds.
     */
    private final PetrolStationProductTypeColaborator petrolStationProductTypeColaborator;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    private final LocalTimeDataSource localTimeDataSource;
    /**
     * Fixed at construction, so a presenter instance loads only this ticket.
     */
    private final Long refuelTicketId;

    /**
     * Assigned in attachView; the callbacks read it when they fire, so results reach the view
     * attached most recently.
     */
    private View view;

    public RefuelTicketUsedPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                        ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                        AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                        GetRefuelTicketUseCase getRefuelTicketUseCase,
                                        PetrolStationProductTypeColaborator petrolStationProductTypeColaborator,
                                        CurrencyCollaborator currencyCollaborator,
                                        DateFormatColaborator dateFormatColaborator,
                                        LocalTimeDataSource localTimeDataSource, Long refuelTicketId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getRefuelTicketUseCase = getRefuelTicketUseCase;
        this.petrolStationProductTypeColaborator = petrolStationProductTypeColaborator;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.localTimeDataSource = localTimeDataSource;
        this.refuelTicketId = refuelTicketId;
    }

    @Override
    public void attachView(View view) {
        // Store the view before loading, because loadRefuelTicket and its callbacks call methods
        // on this field.
        this.view = view;
        loadRefuelTicket();
    }

    private void loadRefuelTicket() {
        view.showWaitView();
        getRefuelTicketUseCase.execute(refuelTicketId, new GetRefuelTicketUseCase.Callback() {
            @Override
            public void getRefuelTicketOk(RefuelTicket refuelTicket) {
                // Hide the wait view first in both outcomes so it never stays up after the call
                // returns.
                view.hideWaitView();
                view.fillRefuelTicket(new RefuelTicketCellViewModel(petrolStationProductTypeColaborator,
                        currencyCollaborator, dateFormatColaborator, localTimeDataSource, refuelTicket));
            }

            @Override
            public void getRefuelTicketError(DomainError error) {
                view.hideWaitView();
                // The lambda reads the field at run time; closing the screen is the action given
                // to the error handling.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }
}
