/*
 * Drives the detail screen of one mobe, identified by the id passed to the constructor. attachView
 * shows a wait view and starts two loads: the mobe itself and the user's admin wallets. A
 * coordinator waits for both before the view is filled. After that, user clicks open the movements
 * or pick a wallet or vehicle. Each successful association returns a fresh mobe that is rendered
 * again through the same fill path. Load failures show the translated error and close the screen
 * when its button is pressed, while association failures only show the error.
 */
package com.belbetec.belbetec.presentation.modules.viat;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMobeUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsAdminUseCase;
import com.belbetec.belbetec.domain.usecases.viat.AssociateVehicleToMobeUseCase;
import com.belbetec.belbetec.domain.usecases.viat.AssociateWalletToMobeUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.MobeDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.SelectWalletListWithCallbackActionCommand;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.List;

import javax.inject.Inject;

import me.panavtec.coordinator.Coordinator;
import me.panavtec.coordinator.qualifiers.Actions;
import me.panavtec.coordinator.qualifiers.CoordinatorComplete;

public class MobeDetailPresenterImp extends
        BasePresenterImp<MobeDetailPresenter.View> implements MobeDetailPresenter {

    /**
     * These are the action ids the coordinator tracks; finishCoordinator runs only after both have
     * been completed.
     */
    private static final int LOAD_MOBE = 1;
    private static final int LOAD_WALLETS = 2;

    private PagateliaMobe pagateliaMobe;
    private MobeDetailPresenter.View view;
    private StringLoader stringLoader;
    /**
     * Decides whether the wallet combo is shown, and stays false until the wallet list arrives.
     */
    private Boolean userHasMultipleWallets = false;

    private GetMobeUseCase getMobeUseCase;
    private GetMyWalletsAdminUseCase getMyWalletsAdminUseCase;
    private AssociateVehicleToMobeUseCase associateVehicleToMobeUseCase;
    private AssociateWalletToMobeUseCase associateWalletToMobeUseCase;

    private Long pagateliaMobeId;
    private ViewModelFactory viewModelFactory;
    private ActionCommandFactory actionCommandFactory;

    @Actions({LOAD_MOBE, LOAD_WALLETS})
    Coordinator coordinator;

    @Inject public MobeDetailPresenterImp(SdkErrorResolver sdkErrorResolver,
                                          MessageView pageView,
                                          ErrorTranslator errorTranslator,
                                          ActionCommandFactory actionCommandFactory,
                                          AuthFlowColaborator authFlowColaborator,
                                          LogoutUseCase logoutUseCase,
                                          GetMobeUseCase getMobeUseCase,
                                          GetMyWalletsAdminUseCase getMyWalletsAdminUseCase,
                                          AssociateVehicleToMobeUseCase associateVehicleToMobeUseCase,
                                          AssociateWalletToMobeUseCase associateWalletToMobeUseCase,
                                          ViewModelFactory viewModelFactory,
                                          StringLoader stringLoader,
                                          Long pagateliaMobeId) {
        super(sdkErrorResolver, pageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMobeUseCase = getMobeUseCase;
        this.getMyWalletsAdminUseCase = getMyWalletsAdminUseCase;
        this.associateVehicleToMobeUseCase = associateVehicleToMobeUseCase;
        this.associateWalletToMobeUseCase = associateWalletToMobeUseCase;
        this.viewModelFactory = viewModelFactory;
        this.actionCommandFactory = actionCommandFactory;
        this.stringLoader = stringLoader;
        this.pagateliaMobeId = pagateliaMobeId;
    }

    @Override public void attachView(MobeDetailPresenter.View view) {
        this.view = view;
        // The coordinator must exist before the use cases start, because their callbacks call
        // completeAction on it.
        Coordinator.inject(this);

        view.showWaitView();
        getMobeFromDomain();
        getWalletsFromDomain();
    }

    private void getMobeFromDomain() {
        getMobeUseCase.execute(pagateliaMobeId, new GetMobeUseCase.Callback() {
            @Override public void getMobeOk(PagateliaMobe pagateliaMobe) {
                MobeDetailPresenterImp.this.pagateliaMobe = pagateliaMobe;
                coordinator.completeAction(LOAD_MOBE);
            }

            @Override public void getMobeError(DomainError e) {
                handleLoadCoordinatorError(e);
            }
        });
    }

    private void getWalletsFromDomain() {
        getMyWalletsAdminUseCase.execute(new GetMyWalletsAdminUseCase.Callback() {
            @Override public void getMyWalletsOk(List<Wallet> wallets) {
                // For example, one wallet gives false and the combo is hidden, while two or more
                // give true and the combo is shown.
                userHasMultipleWallets = wallets.size() > 1;
                coordinator.completeAction(LOAD_WALLETS);
            }

            @Override public void getMyWalletsError(DomainError e) {
                handleLoadCoordinatorError(e);
            }
        });
    }

    /**
     * Called by the coordinator once LOAD_MOBE and LOAD_WALLETS are both complete, so
     * pagateliaMobe and userHasMultipleWallets are both set when the view is filled.
     */
    @CoordinatorComplete
    public void finishCoordinator() {
        view.hideWaitView();
        fillViewWithMobeData(pagateliaMobe);
    }

    /**
     * Shared by the initial load and both association results. It replaces the stored mobe first
     * because the wallet combo state and the later wallet comparison read the field.
     */
    private void fillViewWithMobeData(PagateliaMobe pagateliaMobe) {
        this.pagateliaMobe = pagateliaMobe;
        MobeDetailViewModel viewModel = viewModelFactory.createMobeDetailViewModel(pagateliaMobe);
        view.fillMobe(viewModel);
        updateWalletComboState(viewModel);
        updateVehicleComboState(viewModel, pagateliaMobe);
    }

    private void updateWalletComboState(MobeDetailViewModel viewModel) {
        if (userHasMultipleWallets) {
            view.showWalletCombo(viewModel);
            // The combo stays visible for an inactive mobe but can only be changed when the mobe
            // is active.
            view.setWalletComboEnabled(pagateliaMobe.isActive());
        } else {
            view.hideWalletCombo();
        }
    }

    private void updateVehicleComboState(MobeDetailViewModel viewModel, PagateliaMobe pagateliaMobe) {
        // Vehicle data is filled only when the mobe has a vehicle, but the combo's enabled state
        // is always set from whether the mobe is active.
        if (pagateliaMobe.hasVehicle()) {
            view.fillVehicleComboData(viewModel);
        }

        view.setVehicleComboEnabled(pagateliaMobe.isActive());
    }

    /**
     * Used for the two initial loads. It hides the wait view and passes a callback that finishes
     * the view when the error message's button is pressed.
     */
    private void handleLoadCoordinatorError(DomainError e) {
        view.hideWaitView();
        super.handleDomainError(e, new MessageView.ButtonClickedCallback() {
            @Override public void onButtonClicked() {
                view.finishView();
            }
        });
    }

    @Override public void clickedViatTransits() {
        actionCommandFactory.createMobeMovementsActionCommand(pagateliaMobeId).execute();
    }

    @Override public void clickedWallet() {
        showWalletSelector();
    }

    private void showWalletSelector() {
        // The current wallet's id is passed to the selector along with the title and a null second
        // argument. Cancelling the selection does nothing.
        actionCommandFactory.createSelectWalletListWithCallbackActionCommand(
                stringLoader.getStringFromResource(R.string.select_a_wallet), null,
                pagateliaMobe.getWallet().getIdd().longValue(), new SelectWalletListWithCallbackActionCommand.Callback() {
                    @Override public void walletSelected(Long walletId) {
                        asociateWalletSelected(walletId);
                    }

                    @Override public void cancelWalletSelection() {
                    }
                }).execute();
    }

    private void asociateWalletSelected(Long walletId) {
        // Choosing the wallet already linked makes no call. Any other id is associated, and the
        // returned mobe redraws the screen.
        if (!pagateliaMobe.getWallet().getIdd().equals(walletId)) {
            view.showWaitView();
            // Here a failure goes through handleDomainError without the finishing callback that
            // the load errors use.
            associateWalletToMobeUseCase.execute(pagateliaMobeId, walletId, new AssociateWalletToMobeUseCase.Callback() {
                @Override public void associateWalletToMobeOk(PagateliaMobe pagateliaMobe) {
                    view.hideWaitView();
                    fillViewWithMobeData(pagateliaMobe);
                }

                @Override public void associateWalletToMobeError(DomainError domainError) {
                    view.hideWaitView();
                    handleDomainError(domainError);
                }
            });
        }
    }

    @Override public void clickedVehicle() {
        showVehicleSelector();
    }

    private void showVehicleSelector() {
        // The current vehicle id is passed with the dialog title and save label, and the lambda
        // forwards the chosen id.
        actionCommandFactory.createSelectVehicleDialogActionCommand(
                stringLoader.getStringFromResource(R.string.select_a_vehicle_title),
                stringLoader.getStringFromResource(R.string.save),
                pagateliaMobe.getVehicleIdd(),
                (vehicleId) -> vehicleSelected(vehicleId))
                .execute();
    }

    private void vehicleSelected(Long vehicleId) {
        view.showWaitView();

        // Unlike the wallet path, every vehicle id from the dialog is sent to the use case, even
        // when it equals the current one.
        associateVehicleToMobeUseCase.execute(pagateliaMobeId, vehicleId, new AssociateVehicleToMobeUseCase.Callback() {
            @Override public void associateVehicleToMobeOk(PagateliaMobe pagateliaMobe) {
                view.hideWaitView();
                fillViewWithMobeData(pagateliaMobe);
            }

            @Override public void associateVehicleToMobeError(DomainError domainError) {
                view.hideWaitView();
                handleDomainError(domainError);
            }
        });
    }
}
