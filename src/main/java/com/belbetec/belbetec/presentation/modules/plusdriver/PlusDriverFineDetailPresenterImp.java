/*
 * On attach, turns the PlusDriverFine passed to the constructor into a view model, with money and
 * dates formatted through the two collaborators. If no fine was given, it closes the view at once
 * instead. The how-to-pay action builds a message from the fine's organism and file number and
 * shows it with a single OK button through the inherited message view. No use case is called, so
 * the screen works only from the data handed in.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.PlusDriverFineViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Shows the fine given at creation.
 */
public class PlusDriverFineDetailPresenterImp extends BasePresenterImp<PlusDriverFineDetailPresenter.View> implements PlusDriverFineDetailPresenter {

    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    /**
     * Supplied at construction and never reloaded; null is accepted and makes attachView finish
     * the view.
     */
    private final PlusDriverFine fine;

    public PlusDriverFineDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                            CurrencyCollaborator currencyCollaborator,
                                            DateFormatColaborator dateFormatColaborator, PlusDriverFine fine) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.fine = fine;
    }

    @Override
    public void attachView(View view) {
        // Checked before building the view model, so a missing fine closes the screen instead of
        // being rendered.
        if (fine == null) {
            view.finishView();
            return;
        }
        view.fillFineInfo(new PlusDriverFineViewModel(fine, currencyCollaborator, dateFormatColaborator));
    }

    /**
     * The fine is paid to the organism that issued it, quoting its file number.
     */
    @Override
    public void howToPayFineClicked() {
        // The string resource takes two arguments in this order: organism, then file number.
        messageView.setMessage(R.string.plus_driver_fine_how_to_pay, fine.getOrganism(), fine.getFileNumber());
        messageView.addButton(R.string.ok);
        // show is called last, after the message text and button are set, so the message appears
        // complete.
        messageView.show();
    }
}
