/*
 * Wires the loyalty-cards screen into a Dagger 1 graph: it pulls in the get and save loyalty-card
 * use-case modules and binds the presenter interface to its implementation.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetLoyaltyCardsUseCaseModule;
import com.belbetec.belbetec.di.usecases.SaveLoyaltyCardsUseCaseModule;
import com.belbetec.belbetec.presentation.modules.account.LoyaltyCardsPresenter;
import com.belbetec.belbetec.presentation.modules.account.LoyaltyCardsPresenterImp;
import com.belbetec.belbetec.ui.modules.account.LoyaltyCardsActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = LoyaltyCardsActivity.class,
        includes = {GetLoyaltyCardsUseCaseModule.class, SaveLoyaltyCardsUseCaseModule.class},
        complete = false,
        library = true
)
public class LoyaltyCardsActivityModule {

    // The graph builds the Imp itself, so this method only exposes that object under the interface
    // type the activity asks for.
    @Provides
    LoyaltyCardsPresenter provideLoyaltyCardsPresenter(LoyaltyCardsPresenterImp presenter) {
        return presenter;
    }
}
