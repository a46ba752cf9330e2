/*
 * Declares the contract between the screen where a socially signed-in user picks a country and its
 * presenter. The view reports selection changes and taps on confirm or terms, and the presenter
 * fills the country list, moves the selection and sends the user to the logged zone.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.presentation.modules.auth.viewmodels.CountryViewModel;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import java.util.List;

/**
 * Presenter for the country selection after a social login.
 */
public interface SocialLoginSelectCountryPresenter extends Presenter<SocialLoginSelectCountryPresenter.View> {
    void clickedConfirm(int selectedCountryPosition);
    void clickedTermsOfService();
    void countrySelectionChange(int selectedCountryPosition);

    interface View extends WaitForTask {
        void fillSelectableCountries(List<CountryViewModel> countries);
        void setSelectedCountryAtPosition(int position);
        void navigateToLoggedZone();
    }
}
