/*
 * Keeps the wallet's cards in a local list that matches the rows on screen, so every position the
 * view sends is checked and read against it. onStart loads the cards through GetCreditCardsUseCase
 * and fills the list. Tapping a card associates it with the wallet, deleting removes the card and
 * its row on success, and adding opens the add card screen for a result. pendingPayment decides
 * what a successful choice or addition does: close the screen, or otherwise reload after a choice
 * and do nothing after an addition. Every use case call raises the wait view, and both of its
 * callbacks lower it.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.CreditCard;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.AssociateCreditCardUseCase;
import com.belbetec.belbetec.domain.usecases.payments.DeleteCreditCardUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetCreditCardsUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.CreditCardViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cards for the wallet's payment gateway, the wallet's active one ticked. Tapping a card
 * makes it the wallet's pay method; a selected card can be deleted; a new card can be added. When
 * the screen was opened for a pending payment, choosing or adding a card closes it.
 */
public class CreditCardsPresenterImpl extends BasePresenterImp<CreditCardsPresenter.View>
        implements CreditCardsPresenter {

    /** The screen's onActivityResult expects the add card screen under this request code. */
    static final int ADD_CREDIT_CARD_REQUEST_CODE = 20;

    /**
     * Set by attachView, which this class overrides to keep the view here. Every method uses it,
     * so attachView must come before onStart or any tap.
     */
    private CreditCardsPresenter.View view;
    private final GetCreditCardsUseCase getCreditCardsUseCase;
    private final DeleteCreditCardUseCase deleteCreditCardUseCase;
    private final AssociateCreditCardUseCase associateCreditCardUseCase;
    private final WalletActionCommandFactory walletActionCommandFactory;
    /**
     * Both come from whoever opens the screen: the wallet whose cards are listed, and whether a
     * payment is waiting on the choice.
     */
    private final Long walletId;
    private final boolean pendingPayment;
    /**
     * In the same order as the rows last sent to fillCreditCardsList, so view positions map onto
     * it; it is replaced on each load and shrinks on each delete.
     */
    private final List<CreditCard> creditCards = new ArrayList<>();

    public CreditCardsPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetCreditCardsUseCase getCreditCardsUseCase, DeleteCreditCardUseCase deleteCreditCardUseCase,
            AssociateCreditCardUseCase associateCreditCardUseCase,
            WalletActionCommandFactory walletActionCommandFactory, Long walletId, boolean pendingPayment) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getCreditCardsUseCase = getCreditCardsUseCase;
        this.deleteCreditCardUseCase = deleteCreditCardUseCase;
        this.associateCreditCardUseCase = associateCreditCardUseCase;
        this.walletActionCommandFactory = walletActionCommandFactory;
        this.walletId = walletId;
        this.pendingPayment = pendingPayment;
    }

    @Override
    public void attachView(CreditCardsPresenter.View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // Runs on each start, so the list is read again when the add card screen returns.
        loadCreditCards();
    }

    private void loadCreditCards() {
        view.showWaitView();
        getCreditCardsUseCase.execute(walletId, new GetCreditCardsUseCase.Callback() {
            @Override
            public void getCreditCardsOk(List<CreditCard> result) {
                // Cleared first so a reload does not duplicate cards; a null result leaves an
                // empty list and an empty screen.
                creditCards.clear();
                if (result != null) {
                    creditCards.addAll(result);
                }
                List<CreditCardViewModel> viewModels = new ArrayList<>();
                for (CreditCard creditCard : creditCards) {
                    // The wallet id goes into each row model along with its card.
                    viewModels.add(new CreditCardViewModel(creditCard, walletId));
                }
                view.fillCreditCardsList(viewModels);
                view.hideWaitView();
            }

            @Override
            public void getCreditCardsError(DomainError error) {
                view.hideWaitView();
                // A failed load passes finishView as the follow-up, so the screen closes after the
                // error is handled, as there is no list to show.
                handleDomainError(error, view::finishView);
            }
        });
    }

    @Override
    public void clickedAddCreditCard() {
        // pendingPayment goes to the add card screen as well.
        walletActionCommandFactory.createAddCreditCardForResultActionCommand(walletId, pendingPayment,
                ADD_CREDIT_CARD_REQUEST_CODE).execute();
    }

    @Override
    public void clickedCreditCard(int position) {
        // Rejects stale or bad positions; for example, position 3 with three cards returns at
        // once, with no wait view.
        if (position < 0 || position >= creditCards.size()) {
            return;
        }
        view.showWaitView();
        // Sends the card's getIdd value, not the position; the local list is not changed here.
        associateCreditCardUseCase.execute(creditCards.get(position).getIdd(), walletId, new AssociateCreditCardUseCase.Callback() {
            @Override
            public void associateCreditCardOk() {
                view.hideWaitView();
                // With a pending payment the choice is done and the screen closes; otherwise the
                // list is reloaded so the change shows.
                if (pendingPayment) {
                    view.finishView();
                } else {
                    loadCreditCards();
                }
            }

            @Override
            public void associateCreditCardError(DomainError error) {
                view.hideWaitView();
                // Unlike a failed load, an error here keeps the screen open.
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedDeleteCreditCard(int position) {
        if (position < 0 || position >= creditCards.size()) {
            return;
        }
        // Captured before the call so the success callback finds this card, not whatever sits at
        // the position by then.
        final CreditCard creditCard = creditCards.get(position);
        view.showWaitView();
        deleteCreditCardUseCase.execute(creditCard.getIdd(), new DeleteCreditCardUseCase.Callback() {
            @Override
            public void deleteCreditCardOk() {
                view.hideWaitView();
                // Looks the card up again with indexOf, which uses equals. If a reload has
                // replaced the list and the card is not found, nothing is removed. For example,
                // deleting the card at position 1 of 3 removes row 1, leaving two rows.
                int index = creditCards.indexOf(creditCard);
                if (index >= 0) {
                    creditCards.remove(index);
                    view.deleteCreditCardFromList(index);
                }
            }

            @Override
            public void deleteCreditCardError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * The list itself is read again by onStart when the screen comes back.
     */
    @Override
    public void creditCardAddedOk() {
        // Without a pending payment the screen stays open.
        if (pendingPayment) {
            view.finishView();
        }
    }
}
