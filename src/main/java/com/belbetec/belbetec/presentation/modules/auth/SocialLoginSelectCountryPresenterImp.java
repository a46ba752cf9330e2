/*
 * Completes a social login by asking the user for a country. The social login type, token, code
 * and email arrive through the constructor, and the chosen country's code is added when the login
 * is sent. On attach it loads the supported countries, gives the view one CountryViewModel per
 * country, and then asks for the device country so it can be preselected when it is in the list.
 * Positions reported by the view index into countryList, so that list must be loaded before a
 * confirm or terms-of-service click uses a position. Success navigates to the logged zone, and
 * failures use the shared domain error handling.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.config.TermOfServiceUrlHelper;
import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.GetCountriesForRegisterUseCase;
import com.belbetec.belbetec.domain.usecases.auth.GetDeviceCountryUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.auth.SocialLoginUseCase;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.CountryViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SocialLoginSelectCountryPresenterImp extends BasePresenterImp<SocialLoginSelectCountryPresenter.View> implements SocialLoginSelectCountryPresenter {


    private SocialLoginSelectCountryPresenter.View view;
    private SocialLoginUseCase socialLoginUseCase;
    private GetCountriesForRegisterUseCase getCountriesForRegisterUseCase;
    private GetDeviceCountryUseCase getDeviceCountryUseCase;
    private MessageView messageView;
    private ActionCommandFactory actionCommandFactory;
    private TermOfServiceUrlHelper termOfServiceUrlHelper;


    private SocialLoginUseCase.TypeSocialLogin typeSocialLogin;
    private String socialLoginToken;
    private String socialLoginCode;
    private String email;
    /**
     * Updated only by countrySelectionChange; -1 means nothing is selected, and it makes the terms
     * link use a null country.
     */
    private int selectedCountryPosition = -1;
    /**
     * Set from the countries callback; positions from the view refer to its order, which matches
     * the view-model list built from it.
     */
    private List<Country> countryList;

    @Inject
    public SocialLoginSelectCountryPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                                ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                SocialLoginUseCase socialLoginUseCase,
                                                GetCountriesForRegisterUseCase getCountriesForRegisterUseCase, GetDeviceCountryUseCase getDeviceCountryUseCase,
                                                TermOfServiceUrlHelper termOfServiceUrlHelper, SocialLoginUseCase.TypeSocialLogin typeSocialLogin, String socialLoginToken,
                                                String socialLoginCode, String email) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.socialLoginUseCase = socialLoginUseCase;
        this.getCountriesForRegisterUseCase = getCountriesForRegisterUseCase;
        this.getDeviceCountryUseCase = getDeviceCountryUseCase;
        this.messageView = messageView;
        this.actionCommandFactory = actionCommandFactory;
        this.termOfServiceUrlHelper = termOfServiceUrlHelper;

        this.typeSocialLogin = typeSocialLogin;
        this.socialLoginCode = socialLoginCode;
        this.socialLoginToken = socialLoginToken;
        this.email = email;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // The device-country lookup starts only after the countries arrive, because it needs
        // countryList to turn a country into a position.
        getCountries();

    }

    private void getCountries() {
        getCountriesForRegisterUseCase.execute(new GetCountriesForRegisterUseCase.Callback() {
            @Override
            public void getCountriesForRegisterOk(List<Country> countryList) {
                // The qualified this is needed because the parameter has the same name as the
                // field.
                SocialLoginSelectCountryPresenterImp.this.countryList = countryList;
                List<CountryViewModel> countryViewModels = convertCountriesToViewModels(countryList);
                view.fillSelectableCountries(countryViewModels);
                getDeviceDefaultCountry();
            }
        });
    }

    /**
     * Keeps the input order, so index i in the returned list matches index i in countryList.
     */
    private List<CountryViewModel> convertCountriesToViewModels(List<Country> countries) {
        List<CountryViewModel> countryViewModelList = new ArrayList<>();
        for (Country country : countries) {
            countryViewModelList.add(new CountryViewModel(country));
        }
        return countryViewModelList;
    }

    private void getDeviceDefaultCountry() {
        getDeviceCountryUseCase.execute(new GetDeviceCountryUseCase.Callback() {
            @Override
            public void getDeviceCountryOk(Country country) {
                // indexOf uses Country.equals, so the device country must compare equal to a list
                // entry; -1 means no match and leaves the view's selection untouched.
                int position = countryList.indexOf(country);
                if (position != -1) {
                    view.setSelectedCountryAtPosition(position);
                }
            }

            @Override
            public void deviceCountryNotMatchWithSupportedCountries() {
                // do nothing, the user can select a country
            }
        });
    }

    @Override
    public void clickedConfirm(int selectedCountryPosition) {
        // The position passed in by the view decides this; -1 means no selection, so a dialog asks
        // the user to pick a country instead of logging in.
        if (selectedCountryPosition == -1) {
            messageView.setMessage(R.string.select_country_on_register);
            messageView.addButton(R.string.ok);
            messageView.show();
        } else {
            performSocialLogin(selectedCountryPosition);
        }
    }

    private void performSocialLogin(int position) {
        view.showWaitView();
        // position must be a valid index into countryList, and the country's code is what the
        // login request carries.
        Country country = countryList.get(position);
        socialLoginUseCase.execute(typeSocialLogin, socialLoginToken, socialLoginCode, country.getCode(), email, new SocialLoginUseCase.Callback() {
            @Override
            public void loginOk() {
                view.hideWaitView();
                view.navigateToLoggedZone();
            }

            @Override
            public void loginError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedTermsOfService() {
        // Uses the stored selection; before any countrySelectionChange call the field is still -1,
        // so the helper receives null.
        Country selectedCountry = selectedCountryPosition != -1 ? countryList.get(selectedCountryPosition) : null;
        String url = termOfServiceUrlHelper.getTermsOfServiceUrl(selectedCountry);
        actionCommandFactory.createLaunchUrlInBrowserCommand(url).execute();
    }

    @Override
    public void countrySelectionChange(int newSelectedCountryPosition) {
        // Only stores the position; no request is made until confirm or the terms link uses it.
        this.selectedCountryPosition = newSelectedCountryPosition;
    }
}
