/*
 * Declares the contract between the search-location screen and its presenter. The presenter
 * receives typed text, list picks and button clicks, and answers through View: it fills
 * suggestions or results, toggles which container is visible, and reports either a chosen place or
 * the user's position.
 */
package com.belbetec.belbetec.presentation.modules.itv;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.GenericPlaceResultViewModel;
import com.belbetec.belbetec.ui.modules.parkings.viewmodels.PlaceSuggestedViewModel;

import java.util.List;

/**
 * Picks the location to search around: typed place, suggestion or the user position.
 */
public interface SelectSearchLocationPresenter extends Presenter<SelectSearchLocationPresenter.View> {

    /**
     * position indexes the list last passed to fillSearchResults.
     */
    void selectPlace(int position);

    /**
     * position indexes the list last passed to fillSuggestions.
     */
    void selectSuggestion(int position);

    void searchTextChanged(String searchText, boolean searchPressed);

    void clickedClose();

    void clickedNearToMe();

    interface View {
        void finishView();

        void fillSearchResults(List<GenericPlaceResultViewModel> places, String textSearched);

        void fillSuggestions(List<PlaceSuggestedViewModel> suggestions);

        void hideSuggestions();

        void fillAccuracy(String accuracy);

        void placeSelected(Location location, String formattedLocation);

        void currentPositionSelected();

        void showResults(boolean show);

        void showSuggestionsContainer(boolean show);

        void clearSearchText();
    }
}
