/*
 * Backs one wallet's auto recharge screen; the wallet id is fixed when the presenter is built.
 * onStart shows the wait view and asks the get use case for the configuration and its option
 * lists, then maps them into a config view model and an options view model for the view.
 * clickedBtnSaveAutoRecharge passes the switch state to the edit use case and uses that same flag
 * to decide how each outcome ends. attachView must run first, since every path uses the stored
 * view.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.domain.entities.AutoRechargeConfig;
import com.belbetec.belbetec.domain.entities.AutoRechargeOptions;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.payments.EditAutoRechargeConfigUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetAutoRechargeConfigUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.AutoRechargeOptionsViewModel;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.AutoRechargeConfigViewModel;

import javax.inject.Inject;

/**
 * Loads a wallet's auto recharge configuration and its options on every start, and saves it.
 * Saving it switched on closes the screen; switching it off saves at once and, if that fails, the
 * switch goes back on.
 */
public class AutoRechargePresenterImp extends BasePresenterImp<AutoRechargePresenter.View> implements AutoRechargePresenter {

    private AutoRechargePresenter.View view;
    private final GetAutoRechargeConfigUseCase getAutoRechargeConfigUseCase;
    private final EditAutoRechargeConfigUseCase editAutoRechargeConfigUseCase;
    private final Long walletId;

    public AutoRechargePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetAutoRechargeConfigUseCase getAutoRechargeConfigUseCase,
            EditAutoRechargeConfigUseCase editAutoRechargeConfigUseCase, Long walletId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getAutoRechargeConfigUseCase = getAutoRechargeConfigUseCase;
        this.editAutoRechargeConfigUseCase = editAutoRechargeConfigUseCase;
        this.walletId = walletId;
    }

    @Override
    public void attachView(AutoRechargePresenter.View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showWaitView();
        getAutoRechargeConfigUseCase.execute(walletId, new GetAutoRechargeConfigUseCase.Callback() {
            @Override
            public void getAutoRechargeConfigOk(AutoRechargeConfig config, AutoRechargeOptions options) {
                view.hideWaitView();
                // Both view models are built here from the entity getters, so the view receives
                // view models rather than the entities.
                view.fillAutoRechargeValues(
                        new AutoRechargeConfigViewModel(config.isAutoRechargeEnabled(), config.getRechargeAmount(),
                                config.getRechargeMinimum()),
                        new AutoRechargeOptionsViewModel(options.getRechargeAmountList(), options.getRechargeMinimumList()));
            }

            @Override
            public void getAutoRechargeConfigError(DomainError error) {
                view.hideWaitView();
                // Without a configuration the screen has nothing to show, so it closes once the
                // error has been handled.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    @Override
    public void clickedBtnSaveAutoRecharge(boolean active, Money amount, Money threshold) {
        view.showWaitView();
        // When the switch is off, amount and threshold are sent as null whatever the view passed.
        // For example, active false with 20 and 5 sends null and null.
        editAutoRechargeConfigUseCase.execute(walletId, active, active ? amount : null, active ? threshold : null,
                new EditAutoRechargeConfigUseCase.Callback() {
                    @Override
                    public void editAutoRechargeConfigOk(AutoRechargeConfig autoRechargeConfig) {
                        view.hideWaitView();
                        // A disabled save leaves the screen open.
                        if (active) {
                            view.finishView();
                        }
                    }

                    @Override
                    public void editAutoRechargeConfigError(DomainError error) {
                        view.hideWaitView();
                        // Only a failed disable is rolled back in the view; a failed enable leaves
                        // the switch as the user set it.
                        if (!active) {
                            view.enableAutoRecharge();
                        }
                        handleDomainError(error);
                    }
                });
    }
}
