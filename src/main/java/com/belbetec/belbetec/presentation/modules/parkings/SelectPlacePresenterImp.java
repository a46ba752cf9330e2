/*
 * Three lists are kept in step with the rows the view shows. recentPlaces and suggestions come
 * from a search with null text, and results comes from a text search. Each row handler for these
 * lists reads the matching list by index and goes through pick, which records the place with the
 * use case and hands its location and name to the view. Text changes switch between the
 * recent-and-suggested mode and the results mode. The search-kind handlers only switch which view
 * sections are visible.
 */
package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.domain.entities.RecentSearchPlace;
import com.belbetec.belbetec.domain.entities.remoteconfig.PlaceSuggested;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.SearchPlacesUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.GenericPlaceResultViewModel;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.RecentSearchPlaceViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.parkings.viewmodels.PlaceSuggestedViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Before anything is typed the place picker offers the places searched before and those the brand
 * suggests; from three letters typed (or any text on search) it offers the places found. A place
 * picked is remembered. Airports and train stations are offered only as the brand allows.
 */
public class SelectPlacePresenterImp extends BasePresenterImp<SelectPlacePresenter.View> implements SelectPlacePresenter {

    /**
     * While typing, fewer than this many trimmed characters show recent places again. Pressing
     * search skips the minimum, so "ab" searches only when search is pressed.
     */
    private static final int MIN_TEXT_TO_SEARCH = 3;

    private final SearchPlacesUseCase searchPlacesUseCase;
    private final CustomFeatures customFeatures;
    /**
     * Fixed at construction; only BOOKING can offer the train station and airport modes.
     */
    private final SearchMode searchMode;
    private View view;
    /**
     * Holds the places from the last successful text search, indexed like the rows given to
     * fillSearchResults.
     */
    private List<RecentSearchPlace> results = new ArrayList<>();
    private List<RecentSearchPlace> recentPlaces = new ArrayList<>();
    /**
     * Never null once assigned, because a null list from the use case is replaced with an empty
     * one.
     */
    private List<PlaceSuggested> suggestions = new ArrayList<>();

    public SelectPlacePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                   ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                   LogoutUseCase logoutUseCase, SearchPlacesUseCase searchPlacesUseCase,
                                   CustomFeatures customFeatures, SearchMode searchMode) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.searchPlacesUseCase = searchPlacesUseCase;
        this.customFeatures = customFeatures;
        this.searchMode = searchMode;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // Each mode needs both BOOKING and its own feature flag, so in NOW mode neither is
        // offered.
        view.showAvailableSearchModes(searchMode == SearchMode.BOOKING && customFeatures.isTrainPlacesSearchAvailable(),
                searchMode == SearchMode.BOOKING && customFeatures.isAirportPlacesSearchAvailable());
        // The all-parkings section is the one shown first.
        view.showAllParkingsSearch(true);
        showRecentPlaces();
    }

    /**
     * Hides the results, then asks the use case with null text, which returns the recent places
     * and the suggested places instead of matches.
     */
    private void showRecentPlaces() {
        view.showResults(false);
        searchPlacesUseCase.execute(null, new SearchPlacesUseCase.Callback() {
            @Override
            public void searchPlacesOk(List<RecentSearchPlace> places, List<PlaceSuggested> suggested) {
                // recentPlaces is replaced even when empty, so its indexes always match the rows
                // shown.
                recentPlaces = places;
                if (places.isEmpty()) {
                    view.hideRecentSearchPlaces();
                } else {
                    view.fillRecentSearchPlaces(toViewModels(places, new ArrayList<>()));
                }
                // A null suggestion list becomes empty, so the isEmpty check and selectSuggestion
                // never read null.
                suggestions = suggested == null ? new ArrayList<>() : suggested;
                view.showSuggestionsContainer(true);
                if (suggestions.isEmpty()) {
                    view.hideSuggestions();
                } else {
                    List<PlaceSuggestedViewModel> viewModels = new ArrayList<>();
                    for (PlaceSuggested suggestion : suggestions) {
                        viewModels.add(new PlaceSuggestedViewModel(suggestion));
                    }
                    view.fillSuggestions(viewModels);
                }
            }

            @Override
            public void searchPlacesError(DomainError error) {
                // On error both sections are hidden, while recentPlaces and suggestions keep their
                // previous contents.
                view.hideRecentSearchPlaces();
                view.hideSuggestions();
            }
        });
    }

    @Override
    public void searchTextChanged(String searchText, boolean searchPressed) {
        // Null and blank text count as empty. For example, "  ab " trims to "ab", which has length
        // 2.
        String text = searchText == null ? "" : searchText.trim();
        // Empty text always returns to recent places, even when search is pressed. Short text
        // returns there only while typing.
        if (text.isEmpty() || (!searchPressed && text.length() < MIN_TEXT_TO_SEARCH)) {
            showRecentPlaces();
            return;
        }
        // The view switches to the results mode before the answer arrives.
        view.showSuggestionsContainer(false);
        view.showResults(true);
        searchPlacesUseCase.execute(text, new SearchPlacesUseCase.Callback() {
            @Override
            public void searchPlacesOk(List<RecentSearchPlace> places, List<PlaceSuggested> suggested) {
                // results changes only on success; any suggestions returned with a text search are
                // ignored.
                results = places;
                // The searched text goes along with the rows so the view can show what was looked
                // for.
                view.fillSearchResults(toViewModels(places, new ArrayList<>()), text);
            }

            @Override
            public void searchPlacesError(DomainError error) {
                handleDomainError(error);
            }
        });
    }

    /**
     * Wraps each place in a RecentSearchPlaceViewModel, appends it to the given list in order and
     * returns that same list, with the element type chosen by the caller.
     */
    private static <T extends GenericPlaceResultViewModel> List<T> toViewModels(List<RecentSearchPlace> places, List<T> into) {
        for (RecentSearchPlace place : places) {
            into.add((T) new RecentSearchPlaceViewModel(place));
        }
        return into;
    }

    @Override
    public void selectPlace(int position) {
        // The position indexes the last successful text search, so it must fall within results or
        // get throws.
        pick(results.get(position));
    }

    @Override
    public void selectSuggestion(int position) {
        PlaceSuggested suggestion = suggestions.get(position);
        // A suggestion becomes a RecentSearchPlace built from its search title and location, so it
        // is remembered and handed on like any searched place.
        pick(new RecentSearchPlace(suggestion.getSearchTitle(), suggestion.getLocation()));
    }

    @Override
    public void selectRecentSearchPlace(int position) {
        pick(recentPlaces.get(position));
    }

    private void pick(RecentSearchPlace place) {
        // The place is recorded with the use case before the view is told. The false flag is
        // passed as isMarkInMap.
        searchPlacesUseCase.remember(place);
        view.placeSelected(place.getLocation(), place.getName(), false);
    }

    @Override
    public void airportSelected(int position) {
        // No airport list is offered by this brand.
    }

    @Override
    public void trainStationSelected(int position) {
        // No train station list is offered by this brand.
    }

    @Override
    public void clickedClose() {
        view.finishView();
    }

    @Override
    public void clickedNearToMe() {
        // The current position is not remembered as a place, unlike the other picks.
        view.currentPositionSelected();
    }

    @Override
    public void searchAirParkingsSelected() {
        // Showing the air section also asks the view to show its airport list.
        showSearchKind(false, true, false);
        view.showAirportList();
    }

    @Override
    public void searchAllParkingsSelected() {
        showSearchKind(true, false, false);
    }

    @Override
    public void searchTrainStationsParkingsSelected() {
        showSearchKind(false, false, true);
    }

    /**
     * Each search-kind handler shows exactly one of the three sections and hides the other two.
     */
    private void showSearchKind(boolean all, boolean airports, boolean trainStations) {
        view.showAllParkingsSearch(all);
        view.showAirParkingsSearch(airports);
        view.showTrainStationsSearch(trainStations);
    }
}
