/*
 * Drives the account menu. On start it reads the signed-in user from the identity, fills the
 * greeting, and hides the loyalty cards row unless the brand feature is on and the user's country
 * is Spain. Each of the three menu clicks builds an action command on the activity context and
 * runs it. Logout shows the wait view and runs the logout use case; when that calls back, it hides
 * the wait view and starts the auth flow. attachView must run before onStart or clickedLogout,
 * since both use the stored view.
 */
package com.belbetec.belbetec.presentation.modules.account;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.actioncommands.EditUserDataActionCommand;
import com.belbetec.belbetec.ui.modules.account.actioncommands.LoyaltyCardsActionCommand;
import com.belbetec.belbetec.ui.modules.account.actioncommands.SecurityActionCommand;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Account menu: greets the user, opens the account sub-screens and logs out. The loyalty cards
 * row (Spanish transport cards) is offered only where the brand has it and the user is from Spain.
 */
public class AccountPresenterImp extends BasePresenterImp<AccountPresenter.View> implements AccountPresenter {

    /**
     * Set only by attachView and null until then.
     */
    private AccountPresenter.View view;
    private final AuthFlowColaborator authFlowColaborator;
    private final LogoutUseCase logoutUseCase;
    private final Identity identity;
    private final CustomFeatures customFeatures;
    private final Context activityContext;

    @Inject
    public AccountPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                               ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                               LogoutUseCase logoutUseCase, Identity identity, CustomFeatures customFeatures,
                               @ActivityContext Context activityContext) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        // The auth flow helper and the logout use case go to the base class and are also kept
        // here, because clickedLogout calls them directly.
        this.authFlowColaborator = authFlowColaborator;
        this.logoutUseCase = logoutUseCase;
        this.identity = identity;
        this.customFeatures = customFeatures;
        this.activityContext = activityContext;
    }

    @Override
    public void attachView(AccountPresenter.View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // Read on every start, so a name edited in the user data screen shows on return.
        User user = identity.getIdentity();
        // With no signed-in user the greeting is not filled. The check below still runs and hides
        // the loyalty option, because a null user counts as not available.
        if (user != null) {
            view.fillHelloUserLabel(user.getName());
        }
        // The view only has a hide call. Once the row is hidden, nothing in this presenter shows
        // it again, even if a later start finds it available.
        if (!isSpanishLoyaltyCardsOptionAvailable(user)) {
            view.hideSpanishLoyaltyCardsOption();
        }
    }

    private boolean isSpanishLoyaltyCardsOptionAvailable(User user) {
        // The feature flag is checked first, and a null country also gives false. For example,
        // flag on with a user whose country is null returns false and the row is hidden.
        if (!customFeatures.isSpanishLoyaltyCardsAvailable() || user == null) {
            return false;
        }
        Country country = user.getCountry();
        return country != null && country.isCountry(Country.Countries.SPAIN);
    }

    @Override
    public void clickedMyUserData() {
        new EditUserDataActionCommand(activityContext).execute();
    }

    @Override
    public void clickedSecurity() {
        new SecurityActionCommand(activityContext).execute();
    }

    @Override
    public void clickedLoyaltyCards() {
        new LoyaltyCardsActionCommand(activityContext).execute();
    }

    /**
     * The session ends on this device before the server is told, so the auth flow opens whatever
     * the server answers.
     */
    @Override
    public void clickedLogout() {
        view.showWaitView();
        // The wait view is hidden inside the callback, so it stays up until the logout use case
        // answers.
        logoutUseCase.execute(() -> {
            view.hideWaitView();
            authFlowColaborator.startAuthFlow();
        });
    }
}
