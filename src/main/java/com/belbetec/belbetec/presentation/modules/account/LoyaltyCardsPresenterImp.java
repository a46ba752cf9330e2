/*
 * Keeps two maps keyed by card type: savedNumbers, filled from GetLoyaltyCardsUseCase, and
 * typedNumbers, updated on each edit. Save is turned on or off by comparing the two maps.
 * clickedSave sends only the entries that differ to SaveLoyaltyCardsUseCase. A failed load goes to
 * the shared handler with finishView as its follow-up, and a failed save turns Save back on.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.domain.entities.LoyaltyCard;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.account.GetLoyaltyCardsUseCase;
import com.belbetec.belbetec.domain.usecases.account.SaveLoyaltyCardsUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.LoyaltyCardsViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shows the user's Renfe and CRTM card numbers and saves the ones that were changed; Save is
 * enabled only while a number differs from the saved one. The screen closes once they are saved.
 */
public class LoyaltyCardsPresenterImp extends BasePresenterImp<LoyaltyCardsPresenter.View> implements LoyaltyCardsPresenter {

    private LoyaltyCardsPresenter.View view;
    private final GetLoyaltyCardsUseCase getLoyaltyCardsUseCase;
    private final SaveLoyaltyCardsUseCase saveLoyaltyCardsUseCase;
    /**
     * Last numbers known from the server. After loading there is one entry per card type, and
     * missing cards and null numbers are stored as empty strings.
     */
    private final Map<LoyaltyCard.Type, String> savedNumbers = new EnumMap<>(LoyaltyCard.Type.class);
    /**
     * Numbers as typed and trimmed. The map starts as a copy of savedNumbers, so the two are equal
     * until an edit.
     */
    private final Map<LoyaltyCard.Type, String> typedNumbers = new EnumMap<>(LoyaltyCard.Type.class);

    @Inject
    public LoyaltyCardsPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                    ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                    LogoutUseCase logoutUseCase, GetLoyaltyCardsUseCase getLoyaltyCardsUseCase,
                                    SaveLoyaltyCardsUseCase saveLoyaltyCardsUseCase) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getLoyaltyCardsUseCase = getLoyaltyCardsUseCase;
        this.saveLoyaltyCardsUseCase = saveLoyaltyCardsUseCase;
    }

    @Override
    public void attachView(LoyaltyCardsPresenter.View view) {
        this.view = view;
        // Save starts disabled because nothing has been changed yet.
        view.disableSaveButton();
        view.showWaitView();
        getLoyaltyCardsUseCase.execute(new GetLoyaltyCardsUseCase.Callback() {
            @Override
            public void getLoyaltyCardsOk(List<LoyaltyCard> loyaltyCards) {
                view.hideWaitView();
                // Every type first gets an empty entry, so a type the server does not return still
                // compares and saves as an empty string.
                for (LoyaltyCard.Type type : LoyaltyCard.Type.values()) {
                    savedNumbers.put(type, "");
                }
                if (loyaltyCards != null) {
                    for (LoyaltyCard card : loyaltyCards) {
                        // When the list has two cards of one type, the later one overwrites the
                        // earlier.
                        savedNumbers.put(card.getType(), card.getNumber() == null ? "" : card.getNumber());
                    }
                }
                // Copying makes typedNumbers equal to savedNumbers, which keeps Save disabled
                // until something different is typed.
                typedNumbers.putAll(savedNumbers);
                view.fillViewValues(new LoyaltyCardsViewModel(savedNumbers.get(LoyaltyCard.Type.RENFE),
                        savedNumbers.get(LoyaltyCard.Type.CRTM)));
                // After the values are filled, so that filling them is not taken for an edit.
                view.initCardNumbersChangesListener();
            }

            @Override
            public void getLoyaltyCardsError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    @Override
    public void cardsNumbersChange(String renfeCardNumber, String crtmCardNumber) {
        // Both fields are trimmed, so whitespace alone never counts as a change. Example: saved
        // RENFE "123" and CRTM "", typed "123 " and "", become "123" and "". The maps are then
        // equal and Save is disabled.
        typedNumbers.put(LoyaltyCard.Type.RENFE, renfeCardNumber.trim());
        typedNumbers.put(LoyaltyCard.Type.CRTM, crtmCardNumber.trim());
        // EnumMap equality compares the string for every type, so one differing number is enough
        // to enable Save.
        if (typedNumbers.equals(savedNumbers)) {
            view.disableSaveButton();
        } else {
            view.enableSaveButton();
        }
    }

    @Override
    public void clickedSave() {
        Map<LoyaltyCard.Type, String> changed = new EnumMap<>(LoyaltyCard.Type.class);
        // Collects only the changed entries. Example: saved RENFE "123" and CRTM "9", typed RENFE
        // "123" and CRTM "", gives a map holding only CRTM mapped to "". A cleared number is
        // therefore sent as an empty string.
        for (Map.Entry<LoyaltyCard.Type, String> typed : typedNumbers.entrySet()) {
            if (!typed.getValue().equals(savedNumbers.get(typed.getKey()))) {
                changed.put(typed.getKey(), typed.getValue());
            }
        }
        view.showWaitView();
        // Save is disabled while the request runs, which blocks a second submission; the error
        // callback enables it again.
        view.disableSaveButton();
        saveLoyaltyCardsUseCase.execute(changed, new SaveLoyaltyCardsUseCase.Callback() {
            @Override
            public void saveLoyaltyCardsOk() {
                view.hideWaitView();
                // savedNumbers is not refreshed on success because the screen closes.
                view.finishView();
            }

            @Override
            public void saveLoyaltyCardsError(DomainError error) {
                view.hideWaitView();
                view.enableSaveButton();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void onBackPresed() {
        // Back closes the screen without saving whatever was typed.
        view.finishView();
    }
}
