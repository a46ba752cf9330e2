/*
 * Supplies the presenter for RefueltTicketMovementDetailActivity, the detail screen of one wallet
 * movement identified by id and type. It has the same shape as the other movement-detail modules
 * but also pulls a PetrolStationProductTypeColaborator from the graph. The two use-case modules in
 * includes are added with it. The error, message, auth, currency, date and product-type
 * collaborators must be bound elsewhere in the graph, and complete = false moves that check away
 * from compile time.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetWalletMovementUseCaseModule;
import com.belbetec.belbetec.di.usecases.RequestWalletMovementEmailUseCaseModule;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RequestWalletMovementEmailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.payments.RefuelTicketMovementDetailPresenter;
import com.belbetec.belbetec.presentation.modules.payments.RefuelTicketMovementDetailPresenterImpl;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.colaborator.PetrolStationProductTypeColaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.payments.RefueltTicketMovementDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = RefueltTicketMovementDetailActivity.class,
        includes = {
                GetWalletMovementUseCaseModule.class,
                RequestWalletMovementEmailUseCaseModule.class
        },
        complete = false,
        library = true
)
public class RefuelTicketMovementDetailActivityModule {

    // Held for the lifetime of the module and handed unchanged to each presenter it builds; being
    // a Long, it is null if the caller passes null.
    private final Long walletMovementId;
    // Chosen by the caller together with the id; nothing here checks that the type fits the
    // movement.
    private final WalletMovement.Type walletMovementType;

    public RefuelTicketMovementDetailActivityModule(Long walletMovementId,
            WalletMovement.Type walletMovementType) {
        this.walletMovementId = walletMovementId;
        this.walletMovementType = walletMovementType;
    }

    @Provides
    RefuelTicketMovementDetailPresenter provideRefuelTicketMovementDetailPresenter(
            SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetWalletMovementUseCase getWalletMovementUseCase,
            RequestWalletMovementEmailUseCase requestWalletMovementEmailUseCase,
            CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
            PetrolStationProductTypeColaborator productTypeColaborator) {
        // Constructor arguments are matched by position, and the product-type collaborator sits
        // between the date collaborator and the id. Adding a parameter therefore means editing
        // both this call and RefuelTicketMovementDetailPresenterImpl in step.
        return new RefuelTicketMovementDetailPresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getWalletMovementUseCase,
                requestWalletMovementEmailUseCase, currencyCollaborator, dateFormatColaborator,
                productTypeColaborator, walletMovementId, walletMovementType);
    }
}
