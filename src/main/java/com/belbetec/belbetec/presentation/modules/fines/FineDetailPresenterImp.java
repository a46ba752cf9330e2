/*
 * Runs the fine detail screen around two pieces of state: townId, which may start null and is
 * replaced by each town the user picks, and fine, which is set only by a successful load.
 * attachView either opens the town picker or loads right away. Each picked town triggers a new
 * load for that town. Paying first asks for a wallet. It then sends the loaded fine's type, auth
 * id, amount and bulletin number, plus the current town and the chosen wallet, to the pay use
 * case. Success shows a message whose button closes the screen.
 */
package com.belbetec.belbetec.presentation.modules.fines;

import com.belbetec.belbetec.domain.entities.Fine;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.fines.GetFineDetailUseCase;
import com.belbetec.belbetec.domain.usecases.fines.PayFineUseCase;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.fines.viewmodels.FineViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.SelectWalletListWithCallbackActionCommand;

import javax.inject.Inject;

/**
 * Loads the fine given at construction (bulletin number and town) and shows it; without a town the
 * town is picked first, and picking another one looks the fine up there. When it cannot be loaded
 * the error is shown and its button closes the screen. Paying asks for the wallet to pay with.
 */
public class FineDetailPresenterImp extends BasePresenterImp<FineDetailPresenter.View> implements FineDetailPresenter {

    private final GetFineDetailUseCase getFineDetailUseCase;
    private final PayFineUseCase payFineUseCase;
    private final ActionCommandFactory actionCommandFactory;
    private final DateFormatColaborator dateFormatColaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final CurrencyCollaborator currencyCollaborator;
    private final String bulletinNumber;
    /**
     * Not final: starts as the town given at construction, possibly null, and is replaced on every
     * pick; loads and payments read the current value.
     */
    private Long townId;

    private View view;
    /**
     * Null until a load succeeds, which keeps clickedPay from doing anything before then.
     */
    private Fine fine;

    @Inject
    public FineDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                  ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                  AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                  GetFineDetailUseCase getFineDetailUseCase, PayFineUseCase payFineUseCase,
                                  DateFormatColaborator dateFormatColaborator,
                                  VehicleViewCollaborator vehicleViewCollaborator,
                                  CurrencyCollaborator currencyCollaborator,
                                  String bulletinNumber, Long townId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getFineDetailUseCase = getFineDetailUseCase;
        this.payFineUseCase = payFineUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.dateFormatColaborator = dateFormatColaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.currencyCollaborator = currencyCollaborator;
        this.bulletinNumber = bulletinNumber;
        this.townId = townId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // Without a town the fine cannot be requested, so the picker opens first and the load
        // waits for fineTownSelected.
        if (townId == null) {
            view.openFineTownSelector();
        } else {
            loadFine();
        }
    }

    @Override
    public void clickedFineTown() {
        // Opens the picker even when a town is already set; the result comes back through
        // fineTownSelected or fineTownSelectionCancelled.
        view.openFineTownSelector();
    }

    @Override
    public void fineTownSelected(Long fineTownId, String fineTownName) {
        // Stored before loading so that this load, and any later payment, use the new town.
        townId = fineTownId;
        // The name is shown at once, before the load finishes and even if it fails.
        view.fillFineTown(fineTownName);
        loadFine();
    }

    /**
     * With no town the fine can't be looked up, so the screen closes.
     */
    @Override
    public void fineTownSelectionCancelled() {
        // If a town was already chosen, cancelling keeps the screen and whatever fine it shows.
        if (townId == null) {
            view.finishView();
        }
    }

    @Override
    public void clickedPay() {
        // The press is ignored until a load has succeeded.
        if (fine == null) {
            return;
        }
        // Builds the wallet picker with the select-wallet title and a null second argument;
        // payment starts only from walletSelected, and cancelling does nothing.
        actionCommandFactory.createSelectWalletListWithCallbackActionCommand(R.string.select_wallet, null,
                new SelectWalletListWithCallbackActionCommand.Callback() {
                    @Override
                    public void walletSelected(Long walletId) {
                        pay(walletId);
                    }

                    @Override
                    public void cancelWalletSelection() {
                    }
                }).execute();
    }

    private void pay(Long walletId) {
        view.showWaitView();
        // Everything comes from the loaded fine except the town, which is the current townId, and
        // the chosen wallet.
        payFineUseCase.execute(fine.getFineType(), fine.getAuthId(), fine.getAmountMoney(), fine.getBulletinNumber(),
                townId, walletId, new PayFineUseCase.Callback() {
                    @Override
                    public void finePaidOk() {
                        view.hideWaitView();
                        messageView.setMessage(R.string.fine_paid);
                        // The button added to the success message closes the screen when pressed.
                        messageView.addButton(R.string.ok, () -> view.finishView());
                        messageView.show();
                    }

                    @Override
                    public void finePayError(DomainError error) {
                        view.hideWaitView();
                        // Unlike a failed load, no close action is passed to the error handler
                        // here.
                        handleDomainError(error);
                    }
                });
    }

    private void loadFine() {
        view.showWaitView();
        // Combines the bulletin number fixed at construction with whatever town is current.
        getFineDetailUseCase.execute(bulletinNumber, townId, new GetFineDetailUseCase.Callback() {
            @Override
            public void getFineDetailOk(Fine loaded) {
                view.hideWaitView();
                fine = loaded;
                // A null amount is shown as an empty string; any other amount is formatted with
                // its currency symbol.
                String amount = fine.getAmountMoney() == null
                        ? "" : currencyCollaborator.getMoneyAmountFormattedWithSymbol(fine.getAmountMoney());
                // The view model reads dates, place and vehicle from the fine through the
                // collaborators when its getters are called.
                view.fillFineDetail(new FineViewModel(fine, dateFormatColaborator, vehicleViewCollaborator), amount);
            }

            @Override
            public void getFineDetailError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error, () -> view.finishView());
            }
        });
    }
}
