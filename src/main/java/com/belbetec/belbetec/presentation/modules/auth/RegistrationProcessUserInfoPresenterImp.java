/*
 * Drives the registration step for name, last name, country and promotional code. On attach it
 * loads the register countries, which the view lists in the order they are kept here, and only
 * after they arrive asks for the device's country to preselect it; independently it reads the
 * saved invitation code to fill and lock the code field or fold it. A next tap checks the fields
 * in order, copies them into the registration view model and opens the password step.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.usecases.auth.GetCountriesForRegisterUseCase;
import com.belbetec.belbetec.domain.usecases.auth.GetDeviceCountryUseCase;
import com.belbetec.belbetec.domain.usecases.auth.GetSavedPromotionalCodeOnRegisterDeepLinkUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.CountryViewModel;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.NewUserRegistrationViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthActionCommandFactory;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the registration step with name, last name, country and promotional code. The
 * device's country is preselected when it is one of the register countries. A promotional code
 * from an invitation link is filled in and cannot be changed; otherwise the code field stays
 * folded until its title is tapped.
 */
public class RegistrationProcessUserInfoPresenterImp extends BasePresenterImp<RegistrationProcessUserInfoPresenter.View>
        implements RegistrationProcessUserInfoPresenter {

    private View view;
    private final NewUserRegistrationViewModel newUserRegistrationViewModel;
    private final GetCountriesForRegisterUseCase getCountriesForRegisterUseCase;
    private final GetDeviceCountryUseCase getDeviceCountryUseCase;
    private final GetSavedPromotionalCodeOnRegisterDeepLinkUseCase getSavedPromotionalCodeUseCase;
    private final AuthActionCommandFactory authActionCommandFactory;

    /**
     * Kept in the order given to the view, so a position picked in the view indexes this list;
     * null until the countries arrive.
     */
    private List<Country> countryList;
    /**
     * Mirrors whether the code field is shown, so a title tap can toggle it.
     */
    private boolean promoCodeFieldShown;

    @Inject
    public RegistrationProcessUserInfoPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                                   ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                                   LogoutUseCase logoutUseCase, NewUserRegistrationViewModel newUserRegistrationViewModel,
                                                   GetCountriesForRegisterUseCase getCountriesForRegisterUseCase,
                                                   GetDeviceCountryUseCase getDeviceCountryUseCase,
                                                   GetSavedPromotionalCodeOnRegisterDeepLinkUseCase getSavedPromotionalCodeUseCase,
                                                   AuthActionCommandFactory authActionCommandFactory) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.newUserRegistrationViewModel = newUserRegistrationViewModel;
        this.getCountriesForRegisterUseCase = getCountriesForRegisterUseCase;
        this.getDeviceCountryUseCase = getDeviceCountryUseCase;
        this.getSavedPromotionalCodeUseCase = getSavedPromotionalCodeUseCase;
        this.authActionCommandFactory = authActionCommandFactory;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // The two lookups do not wait for each other.
        getCountries();
        getSavedPromotionalCode();
    }

    private void getCountries() {
        getCountriesForRegisterUseCase.execute(new GetCountriesForRegisterUseCase.Callback() {
            @Override
            public void getCountriesForRegisterOk(List<Country> countries) {
                // Stored before the view is filled so clickNext can map the selected position back
                // to a Country.
                countryList = countries;
                List<CountryViewModel> countryViewModels = new ArrayList<>();
                for (Country country : countries) {
                    countryViewModels.add(new CountryViewModel(country));
                }
                view.fillSelectableCountries(countryViewModels);
                // Asked only now because the preselection needs countryList to find the device
                // country's position.
                getDeviceCountry();
            }
        });
    }

    private void getDeviceCountry() {
        getDeviceCountryUseCase.execute(new GetDeviceCountryUseCase.Callback() {
            @Override
            public void getDeviceCountryOk(Country country) {
                // indexOf compares by Country's equals; a device country not in the list gives -1
                // and leaves the selection untouched.
                int position = countryList.indexOf(country);
                if (position != -1) {
                    view.setSelectedCountryAtPosition(position);
                }
            }

            @Override
            public void deviceCountryNotMatchWithSupportedCountries() {
                // Nothing is preselected; the user picks a country.
            }
        });
    }

    private void getSavedPromotionalCode() {
        getSavedPromotionalCodeUseCase.execute(new GetSavedPromotionalCodeOnRegisterDeepLinkUseCase.Callback() {
            @Override
            public void getSavedPromotionalCodeOk(String promotionalCode) {
                // With an invitation code the field is filled, locked and shown; without one it
                // starts folded, and the user can still open it to type a code.
                if (promotionalCode != null) {
                    view.fillPromoCodeField(promotionalCode);
                    view.blockPromoCodeField();
                    showPromoCodeField();
                } else {
                    hidePromoCodeField();
                }
            }
        });
    }

    /**
     * Toggles by the stored flag rather than asking the view, so the flag must change together
     * with every show or hide.
     */
    @Override
    public void clickedPromoCodeTitle() {
        if (promoCodeFieldShown) {
            hidePromoCodeField();
        } else {
            showPromoCodeField();
        }
    }

    /**
     * Each show or hide goes through these two methods so the flag and the view stay in step.
     */
    private void showPromoCodeField() {
        promoCodeFieldShown = true;
        view.showPromoCodeField();
    }

    private void hidePromoCodeField() {
        promoCodeFieldShown = false;
        view.hidePromoCodeField();
    }

    @Override
    public void clickNext(String name, String lastName, int selectedCountryPosition, String promoCode) {
        // trim turns null into an empty string, so missing and blank names both fail the emptiness
        // check; e.g. "  x " becomes "x".
        String trimmedName = trim(name);
        String trimmedLastName = trim(lastName);
        if (trimmedName.isEmpty()) {
            showMessage(R.string.validate_name_empty);
        } else if (trimmedLastName.isEmpty()) {
            showMessage(R.string.validate_lastname_empty);
        } else if (selectedCountryPosition == -1 || countryList == null) {
            // Reached with no selection (-1) or before the countries arrived; any other position
            // must be an index into countryList.
            showMessage(R.string.select_country_on_register);
        } else {
            String trimmedPromoCode = trim(promoCode);
            newUserRegistrationViewModel.setName(trimmedName);
            newUserRegistrationViewModel.setLastName(trimmedLastName);
            newUserRegistrationViewModel.setCountryCode(countryList.get(selectedCountryPosition).getCode());
            // A blank code is stored as null, which the password step treats as no code, sending a
            // null code type.
            newUserRegistrationViewModel.setPromotionalCode(trimmedPromoCode.isEmpty() ? null : trimmedPromoCode);
            // Hands the filled view model to the password step command.
            authActionCommandFactory.createRegistrationProcessPasswordActionCommand(newUserRegistrationViewModel).execute();
        }
    }

    private String trim(String text) {
        return text != null ? text.trim() : "";
    }
}
