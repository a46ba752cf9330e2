/*
 * Fills the detail screen for a wallet movement whose entity is a parking rotation, and sends the
 * parking button to that rotation's own detail. The base class receives every collaborator, the
 * movement id and the movement type at construction, and holds the loaded movement in
 * walletMovement. This class overrides showMovement and finishView from the base class and maps
 * the movement onto a RotationMovementDetailViewModel. When the movement carries no Rotation
 * entity, the screen still fills, using the movement's own description and title and leaving the
 * stay lines blank.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.RotationMovementDetailViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.WalletActionCommandFactory;

/**
 * Detail of one wallet movement (a parking stay): the movement's amount and date, and the lines of
 * what it paid for or came from (its entity).
 */
public class RotationMovementDetailPresenterImpl extends BaseMovementDetailPresenterImp<RotationMovementDetailPresenter.View>
        implements RotationMovementDetailPresenter {

    /**
     * Builds the navigation command behind the parking-info button. The base class does not
     * receive it.
     */
    private final WalletActionCommandFactory walletActionCommandFactory;

    public RotationMovementDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletMovementUseCase getWalletMovementUseCase,
            RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
            WalletActionCommandFactory walletActionCommandFactory,
            Long walletMovementId, WalletMovement.Type walletMovementType) {
        // Everything except the wallet command factory goes to the base class. The movement id and
        // type given here are the base class's to load with.
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator,
                logoutUseCase, getWalletMovementUseCase, requestWalletMovementEmailUseCase,
                currencyCollaborator, dateFormatColaborator, walletMovementId, walletMovementType);
        this.walletActionCommandFactory = walletActionCommandFactory;
    }

    @Override
    protected void showMovement(WalletMovement movement) {
        // Yields null when the movement's entity is not a Rotation. Each rotation-dependent
        // argument below checks for this before dereferencing.
        Rotation rotation = entity(movement, Rotation.class);
        // Argument order matters to the view model's constructor. The third line is the parking
        // name, or the movement description without a rotation. The period and the vehicle's
        // brand/model and plate become empty strings without one. The literal false and ""
        // arguments are the same for every movement on this screen.
        view.fillRotationMovementDetailInfo(new RotationMovementDetailViewModel(
                formatMovementAmount(movement),
                formatMovementDate(movement),
                rotation == null ? description(movement) : rotation.getParking().getName(),
                title(movement),
                rotation == null ? "" : formatPeriod(rotation.getStartDate(), rotation.getEndDate()),
                rotation == null ? "" : brandAndModel(rotation.getVehicle()),
                rotation == null ? "" : numberPlate(rotation.getVehicle()),
                false,
                "",
                false,
                "",
                showMovementInNegativeColor(movement),
                false));
    }

    /**
     * Closes the screen when the base class asks for it.
     */
    @Override
    protected void finishView() {
        view.finishView();
    }

    /**
     * Opens the stay the movement paid for (its entity id), which shows the parking.
     */
    @Override
    public void infoAboutParkingClicked() {
        // Skips the command while no movement is held or the movement has no entity id. A tap
        // before loading finishes therefore does nothing.
        if (walletMovement != null && walletMovement.getEntityId() != null) {
            walletActionCommandFactory.createRotationDetailActionCommand(walletMovement.getEntityId()).execute();
        }
    }

    /**
     * The card reading is offered only where the contract has a transport service, which a
     * rotation has not; so there is nothing to read here.
     */
    @Override
    public void readCrtmCardClicked() {
    }
}
