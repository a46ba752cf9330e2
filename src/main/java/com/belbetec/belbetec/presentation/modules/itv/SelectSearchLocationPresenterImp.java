/*
 * Drives the search-location screen. On attach it shows the remote-configuration suggestions; each
 * text change then either switches back to them or runs a place search whose answer fills the
 * results. The places and suggestions last received are kept so that selectPlace and
 * selectSuggestion can turn a list position back into a location. searchedText holds the latest
 * trimmed text and is used to drop stale search answers. attachView must come first, since every
 * other method uses the view it stores.
 */
package com.belbetec.belbetec.presentation.modules.itv;

import com.belbetec.belbetec.domain.entities.RecentSearchPlace;
import com.belbetec.belbetec.domain.entities.remoteconfig.PlaceSuggested;
import com.belbetec.belbetec.domain.usecases.location.GetVehicleInspectionPlacesSuggestedUseCase;
import com.belbetec.belbetec.domain.usecases.location.SearchPlacesUseCase;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.GenericPlaceResultViewModel;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.RecentSearchPlaceViewModel;
import com.belbetec.belbetec.ui.modules.parkings.viewmodels.PlaceSuggestedViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * With no text the places the remote configuration suggests are offered; typing searches the
 * places that the text names, once it has MIN_SEARCH_LENGTH characters or search is pressed.
 */
public class SelectSearchLocationPresenterImp implements SelectSearchLocationPresenter {

    private static final int MIN_SEARCH_LENGTH = 3;

    private final SearchPlacesUseCase searchPlacesUseCase;
    private final GetVehicleInspectionPlacesSuggestedUseCase getVehicleInspectionPlacesSuggestedUseCase;

    private View view;
    /**
     * Matches, index for index, the view models last passed to fillSearchResults; selectPlace
     * reads it by position.
     */
    private List<RecentSearchPlace> places = new ArrayList<>();
    /**
     * Replaced by whatever the suggestion use case returns, even an empty list; selectSuggestion
     * indexes it.
     */
    private List<PlaceSuggested> suggestions = new ArrayList<>();
    private String searchedText = "";

    public SelectSearchLocationPresenterImp(SearchPlacesUseCase searchPlacesUseCase,
                                            GetVehicleInspectionPlacesSuggestedUseCase getVehicleInspectionPlacesSuggestedUseCase) {
        this.searchPlacesUseCase = searchPlacesUseCase;
        this.getVehicleInspectionPlacesSuggestedUseCase = getVehicleInspectionPlacesSuggestedUseCase;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        view.showResults(false);
        view.hideSuggestions();
        view.showSuggestionsContainer(true);
        // The view is only filled when there are suggestions, so an empty answer leaves the
        // suggestion list hidden by the earlier hideSuggestions call.
        getVehicleInspectionPlacesSuggestedUseCase.execute(placesSuggested -> {
            suggestions = placesSuggested;
            if (!suggestions.isEmpty()) {
                List<PlaceSuggestedViewModel> viewModels = new ArrayList<>();
                for (PlaceSuggested place : suggestions) {
                    viewModels.add(new PlaceSuggestedViewModel(place));
                }
                view.fillSuggestions(viewModels);
            }
        });
    }

    @Override
    public void searchTextChanged(String searchText, boolean searchPressed) {
        // A null text counts as empty. Because the text is trimmed, "  ab " has length 2.
        searchedText = searchText == null ? "" : searchText.trim();
        boolean empty = searchedText.isEmpty();
        view.showSuggestionsContainer(empty);
        view.showResults(!empty);
        // With MIN_SEARCH_LENGTH 3, "ab" searches only when searchPressed is true, while "abc"
        // searches on every change.
        if (empty || (!searchPressed && searchedText.length() < MIN_SEARCH_LENGTH)) {
            return;
        }
        // Copied into a local so that the callback can compare the text it searched with the newer
        // searchedText.
        String text = searchedText;
        searchPlacesUseCase.execute(text, found -> {
            // An answer to a text that has changed since is left out.
            if (!text.equals(searchedText)) {
                return;
            }
            places = found;
            List<GenericPlaceResultViewModel> viewModels = new ArrayList<>();
            for (RecentSearchPlace place : found) {
                viewModels.add(new RecentSearchPlaceViewModel(place));
            }
            view.fillSearchResults(viewModels, text);
        });
    }

    @Override
    public void selectPlace(int position) {
        // A position outside the last results throws, as List.get does.
        RecentSearchPlace place = places.get(position);
        view.placeSelected(place.getLocation(), place.getName());
    }

    @Override
    public void selectSuggestion(int position) {
        PlaceSuggested place = suggestions.get(position);
        view.placeSelected(place.getLocation(), place.getSearchTitle());
    }

    @Override
    public void clickedClose() {
        view.finishView();
    }

    @Override
    public void clickedNearToMe() {
        view.currentPositionSelected();
    }
}
