/*
 * Gives the Mobe detail screen its presenter. Four included use-case modules supply getting the
 * Mobe, the GetMyWalletsAdmin use case, and associating a vehicle or a wallet with a Mobe. The
 * module itself holds only the Mobe id, which it appends as the final presenter argument. Shared
 * collaborators such as the error resolver, message view and logout use case are not bound here.
 * They must come from the graph this module joins, which complete = false allows.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.AssociateVehicleToMobeUseCaseModule;
import com.belbetec.belbetec.di.usecases.AssociateWalletToMobeUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetMobeUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetMyWalletsAdminUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMobeUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsAdminUseCase;
import com.belbetec.belbetec.domain.usecases.viat.AssociateVehicleToMobeUseCase;
import com.belbetec.belbetec.domain.usecases.viat.AssociateWalletToMobeUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.viat.MobeDetailPresenter;
import com.belbetec.belbetec.presentation.modules.viat.MobeDetailPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.viat.MobeDetailActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = MobeDetailActivity.class,
        includes = {
                GetMobeUseCaseModule.class,
                GetMyWalletsAdminUseCaseModule.class,
                AssociateVehicleToMobeUseCaseModule.class,
                AssociateWalletToMobeUseCaseModule.class
        },
        complete = false,
        library = true
)
public class MobeDetailActivityModule {

    // Kept as a boxed Long, so it may be null; this module passes it on without checking.
    private final Long pagateliaMobeId;

    public MobeDetailActivityModule(Long pagateliaMobeId) {
        this.pagateliaMobeId = pagateliaMobeId;
    }

    // Unscoped: every injection builds a fresh MobeDetailPresenterImp, and each one gets the same
    // id held by this module instance.
    @Provides
    MobeDetailPresenter provideMobeDetailPresenter(SdkErrorResolver sdkErrorResolver,
            MessageView messageView, ErrorTranslator errorTranslator,
            ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
            LogoutUseCase logoutUseCase, GetMobeUseCase getMobeUseCase,
            GetMyWalletsAdminUseCase getMyWalletsAdminUseCase,
            AssociateVehicleToMobeUseCase associateVehicleToMobeUseCase,
            AssociateWalletToMobeUseCase associateWalletToMobeUseCase,
            ViewModelFactory viewModelFactory, StringLoader stringLoader) {
        // Every argument type here is distinct, so an order mismatch with the constructor shows up
        // as a compile error rather than as a silent swap.
        return new MobeDetailPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase, getMobeUseCase,
                getMyWalletsAdminUseCase, associateVehicleToMobeUseCase,
                associateWalletToMobeUseCase, viewModelFactory, stringLoader, pagateliaMobeId);
    }
}
