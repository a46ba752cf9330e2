/*
 * Provides EditInvoiceDataActivity's presenter, tied to one wallet id given when the module is
 * created. The three included modules supply the use cases for reading invoice data, editing it
 * and fetching a wallet. The error, message, navigation and logout collaborators are expected from
 * elsewhere in the graph, and each injection builds a fresh EditInvoiceDataPresenterImpl from
 * those pieces and the stored wallet id.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.EditInvoiceDataUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetInvoiceDataUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetWalletUseCaseModule;
import com.belbetec.belbetec.domain.usecases.account.EditInvoiceDataUseCase;
import com.belbetec.belbetec.domain.usecases.account.GetInvoiceDataUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.presentation.modules.account.EditInvoiceDataPresenter;
import com.belbetec.belbetec.presentation.modules.account.EditInvoiceDataPresenterImpl;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.EditInvoiceDataActivity;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = EditInvoiceDataActivity.class,
        includes = {
                GetInvoiceDataUseCaseModule.class,
                EditInvoiceDataUseCaseModule.class,
                GetWalletUseCaseModule.class
        },
        complete = false,
        library = true
)
public class EditInvoiceDataActivityModule {

    // Set once in the constructor, so every presenter built by this module instance gets the same
    // wallet id; a null is passed on unchecked.
    private final Long walletId;

    public EditInvoiceDataActivityModule(Long walletId) {
        this.walletId = walletId;
    }

    // Dagger resolves these parameters by type, so their order here is free, but the constructor
    // call below must follow EditInvoiceDataPresenterImpl's signature, ending with
    // getWalletUseCase and then walletId.
    @Provides
    EditInvoiceDataPresenter provideEditInvoiceDataPresenter(SdkErrorResolver sdkErrorResolver,
            MessageView messageView, ErrorTranslator errorTranslator,
            ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
            LogoutUseCase logoutUseCase, GetInvoiceDataUseCase getInvoiceDataUseCase,
            EditInvoiceDataUseCase editInvoiceDataUseCase, ViewModelFactory viewModelFactory,
            GetWalletUseCase getWalletUseCase) {
        return new EditInvoiceDataPresenterImpl(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getInvoiceDataUseCase,
                editInvoiceDataUseCase, viewModelFactory, getWalletUseCase, walletId);
    }
}
