/*
 * Contract for the registration step with name, last name, country and promotional code: the
 * screen reports a next tap and taps on the code title, and the view can list countries, select
 * one, fill the code field, and show, hide or lock it.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.presentation.modules.auth.viewmodels.CountryViewModel;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import java.util.List;

/**
 * Presenter for the registration step with name, last name, country and promo code.
 */
public interface RegistrationProcessUserInfoPresenter extends Presenter<RegistrationProcessUserInfoPresenter.View> {
    void clickNext(String name, String lastName, int selectedCountryPosition, String promoCode);
    void clickedPromoCodeTitle();

    interface View extends WaitForTask {
        void finishView();
        void fillPromoCodeField(String promoCode);
        void fillSelectableCountries(List<CountryViewModel> countryList);
        void setSelectedCountryAtPosition(int selectedCountryPosition);
        void showPromoCodeField();
        void hidePromoCodeField();
        void blockPromoCodeField();
    }
}
