/*
 * Finishes registration. A create tap checks that a password was typed and the terms accepted,
 * then, with the wait view shown, reads the saved invitation code, registers the account from the
 * shared registration view model and on success logs in with the same email and password. The
 * login outcomes mirror the login screen, except that a failed login after a created account leads
 * to the login screen prefilled with the credentials. A terms tap opens the terms page for the
 * country chosen in the previous step.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.config.TermOfServiceUrlHelper;
import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.entities.PromotionalCodeType;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.GetSavedPromotionalCodeOnRegisterDeepLinkUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LoginUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.auth.RegisterUseCase;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.LoginInfo;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.NewUserRegistrationViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthActionCommandFactory;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Presenter for the last registration step. With a password and the terms accepted it creates the
 * account from the data of the earlier steps and then logs the new user in (the registration
 * returns no user), going to the logged zone.
 */
public class RegistrationProcessPasswordPresenterImp extends BasePresenterImp<RegistrationProcessPasswordPresenter.View>
        implements RegistrationProcessPasswordPresenter {

    private View view;
    /**
     * Filled by the earlier steps with name, last name, email, country code and promotional code;
     * this step only reads it.
     */
    private final NewUserRegistrationViewModel newUserRegistrationViewModel;
    private final RegisterUseCase registerUseCase;
    private final LoginUseCase loginUseCase;
    /**
     * Read again here so the code the user ends up with can be compared with the invitation link's
     * code.
     */
    private final GetSavedPromotionalCodeOnRegisterDeepLinkUseCase getSavedPromotionalCodeUseCase;
    private final TermOfServiceUrlHelper termOfServiceUrlHelper;
    private final ActionCommandFactory actionCommandFactory;
    private final AuthActionCommandFactory authActionCommandFactory;

    @Inject
    public RegistrationProcessPasswordPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                                   ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                                   LogoutUseCase logoutUseCase, NewUserRegistrationViewModel newUserRegistrationViewModel,
                                                   RegisterUseCase registerUseCase, LoginUseCase loginUseCase,
                                                   GetSavedPromotionalCodeOnRegisterDeepLinkUseCase getSavedPromotionalCodeUseCase,
                                                   TermOfServiceUrlHelper termOfServiceUrlHelper,
                                                   AuthActionCommandFactory authActionCommandFactory) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.newUserRegistrationViewModel = newUserRegistrationViewModel;
        this.registerUseCase = registerUseCase;
        this.loginUseCase = loginUseCase;
        this.getSavedPromotionalCodeUseCase = getSavedPromotionalCodeUseCase;
        this.termOfServiceUrlHelper = termOfServiceUrlHelper;
        this.actionCommandFactory = actionCommandFactory;
        this.authActionCommandFactory = authActionCommandFactory;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void clickCreateAccount(String password, boolean termsOfServiceAccepted) {
        // The password is neither trimmed nor checked further here: a string of spaces passes, and
        // the empty check comes before the terms check, so only the first problem is shown.
        if (password == null || password.isEmpty()) {
            showMessage(R.string.validate_password_empty);
        } else if (!termsOfServiceAccepted) {
            showMessage(R.string.validate_accept_terms_of_service);
        } else {
            // From here the wait view stays up across the code lookup, the registration and the
            // login, and is hidden only in a final callback.
            view.showWaitView();
            // The promotional code counts as automatic when it is the one of the saved invitation
            // link (the previous step fills it in and blocks it).
            getSavedPromotionalCodeUseCase.execute(new GetSavedPromotionalCodeOnRegisterDeepLinkUseCase.Callback() {
                @Override
                public void getSavedPromotionalCodeOk(String savedPromotionalCode) {
                    register(password, getPromotionalCodeType(savedPromotionalCode));
                }
            });
        }
    }

    /**
     * Derives the code type sent with the registration: no code typed gives null; for a typed ABC,
     * a saved ABC gives AUTOMATIC and a saved null or a different code gives MANUAL.
     */
    private PromotionalCodeType getPromotionalCodeType(String savedPromotionalCode) {
        String promotionalCode = newUserRegistrationViewModel.getPromotionalCode();
        if (promotionalCode == null) {
            return null;
        }
        // equals on the typed code handles a null saved code, returning false and so MANUAL.
        return promotionalCode.equals(savedPromotionalCode) ? PromotionalCodeType.AUTOMATIC : PromotionalCodeType.MANUAL;
    }

    private void register(String password, PromotionalCodeType promotionalCodeType) {
        // Alias of the shared view model; its values are read when the request is built, and the
        // email is read again for the login.
        NewUserRegistrationViewModel user = newUserRegistrationViewModel;
        registerUseCase.execute(user.getName(), user.getLastName(), user.getEmail(), password, user.getPromotionalCode(),
                promotionalCodeType, user.getCountryCode(), new RegisterUseCase.Callback() {
                    @Override
                    public void registerOk() {
                        // The wait view is not hidden here; the login callbacks hide it.
                        login(user.getEmail(), password);
                    }

                    @Override
                    public void registerError(DomainError error) {
                        view.hideWaitView();
                        handleDomainError(error);
                    }
                });
    }

    private void login(String email, String password) {
        // A null code asks for a plain login, as on the login screen.
        loginUseCase.execute(email, password, null, new LoginUseCase.Callback() {
            @Override
            public void loginOk() {
                view.hideWaitView();
                actionCommandFactory.createLoggedZoneActionCommand().execute();
            }

            @Override
            public void twoFactorAuthCodeRequired() {
                view.hideWaitView();
                // An account that needs a code goes on to the code step with the credentials just
                // used.
                authActionCommandFactory.createLoginWithTwoFactorAuthCodeActionCommand(new LoginInfo(email, password)).execute();
            }

            @Override
            public void loginError(DomainError error) {
                view.hideWaitView();
                // The account exists now: after the message the user goes on in the login screen.
                handleDomainError(error, () ->
                        authActionCommandFactory.createLoginActionCommand(new LoginInfo(email, password)).execute());
            }
        });
    }

    @Override
    public void clickedTermsOfService() {
        // A missing country code gives a null country, leaving the URL choice to the helper;
        // otherwise a Country is built with only its code set.
        String countryCode = newUserRegistrationViewModel.getCountryCode();
        Country country = countryCode != null ? new Country(null, countryCode, null, null) : null;
        actionCommandFactory.createLaunchUrlInBrowserCommand(termOfServiceUrlHelper.getTermsOfServiceUrl(country)).execute();
    }
}
