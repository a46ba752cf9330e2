package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.presentation.modules.airports.viewmodels.AirportViewModel;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.GenericPlaceResultViewModel;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.RecentSearchPlaceViewModel;
import com.belbetec.belbetec.presentation.modules.trainstations.viewmodels.TrainStationViewModel;
import com.belbetec.belbetec.ui.modules.parkings.viewmodels.PlaceSuggestedViewModel;

import java.util.List;

/**
 * Picks the place to search parkings around: a typed place, a suggestion, a recent search, an
 * airport, a train station or the user position.
 */
public interface SelectPlacePresenter extends Presenter<SelectPlacePresenter.View> {

    /**
     * What the place is searched for: parking now, or booking a parking (airports and train
     * stations are offered then).
     */
    enum SearchMode {
        NOW,
        BOOKING
    }

    void selectPlace(int position);

    void selectSuggestion(int position);

    void selectRecentSearchPlace(int position);

    void airportSelected(int position);

    void trainStationSelected(int position);

    /**
     * @param searchPressed true when the user pressed search, false while typing
     */
    void searchTextChanged(String searchText, boolean searchPressed);

    void clickedClose();

    void clickedNearToMe();

    void searchAirParkingsSelected();

    void searchAllParkingsSelected();

    void searchTrainStationsParkingsSelected();

    interface View {
        void finishView();

        void fillSearchResults(List<GenericPlaceResultViewModel> placeSearchResultViewModels, String searchText);

        void fillSuggestions(List<PlaceSuggestedViewModel> suggestions);

        void hideSuggestions();

        void fillRecentSearchPlaces(List<RecentSearchPlaceViewModel> recentSearchPlaces);

        void hideRecentSearchPlaces();

        void fillAccuracy(String accuracy);

        void placeSelected(Location location, String address, boolean isMarkInMap);

        void currentPositionSelected();

        void showResults(boolean isShow);

        void showSuggestionsContainer(boolean isShow);

        void showAllParkingsSearch(boolean isShow);

        void showAirParkingsSearch(boolean isShow);

        void showTrainStationsSearch(boolean isShow);

        void showAirportList();

        void clearAirports();

        void populateAirports(List<AirportViewModel> airportViewModels, String searchMessage);

        void clearTrainStations();

        void populateTrainStations(List<TrainStationViewModel> trainStationViewModels, String searchMessage);

        void clearSearchText();

        void showAvailableSearchModes(boolean trainStationSearchAvailable, boolean airportsSearchAvailable);
    }
}
