/*
 * Runs the parking search screen from map movements. attachView sets the park-now mode and asks
 * for the user's last position; a found position only moves the map. The search itself waits for
 * mapRegionChanged, which records the centre and a capped radius and calls search. search sends
 * that region, the current filter and the promo code to the use case, and showResults replaces the
 * stored results and redraws the list, the map and the promo panel. Picks made in the list or on
 * the map look up those stored results to fill the bottom card.
 */
package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.ParkingEntrance;
import com.belbetec.belbetec.domain.entities.ParkingSearchResult;
import com.belbetec.belbetec.domain.entities.SearchParkingsFilter;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.model.ParkingsMapConfig;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.location.GetLastUserPositionUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.SearchParkingsUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ConvertDimensionToStringColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingPriceCollaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.PromoCodeViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.searchparking.SearchParkingForListViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.searchparking.SearchParkingForMapViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.parkings.viewmodels.ParkingOccupationViewModel;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Searches parkings around where the map rests (first the user's position) with the filter and,
 * when booking, the dates chosen. The results go to the list and the map; a parking picked in
 * either shows in the bottom card with its occupation and its distance to the user. A promotional
 * code given to the screen prices the search and is shown, valid or not.
 */
public class SearchParkingPresenterImp extends BasePresenterImp<SearchParkingPresenter.View> implements SearchParkingPresenter {

    private final SearchParkingsUseCase searchParkingsUseCase;
    private final GetLastUserPositionUseCase getLastUserPositionUseCase;
    private final CustomFeatures customFeatures;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    private final StringLoader stringLoader;
    private final ParkingPriceCollaborator parkingPriceCollaborator;
    /**
     * Created here instead of injected; it formats distances for the list rows and the bottom
     * card.
     */
    private final ConvertDimensionToStringColaborator dimensionColaborator = new ConvertDimensionToStringColaborator();
    private final String promoCode;
    /**
     * Zoom levels and search radii for normal and airport searches, read once from the custom
     * features at construction.
     */
    private final ParkingsMapConfig mapConfig;
    private View view;
    /**
     * Replaced rather than edited on every filter or date change. It starts sorted by distance,
     * with the airport type and the AENA flag set only from onlyAenaParkings.
     */
    private SearchParkingsFilter filter;
    private SelectPlacePresenter.SearchMode searchMode = SelectPlacePresenter.SearchMode.NOW;
    /**
     * The last known user position, used for the bottom card's distance and passed to the card;
     * while it is null that distance is null too.
     */
    private Location userLocation;
    /**
     * The place the user asked to search from; list distances are measured from here and fall back
     * to the region centre.
     */
    private Location searchLocation;
    /**
     * Null until the first region arrives at a deep enough zoom, so search does nothing before
     * then.
     */
    private Location regionCenter;
    private float regionRadius;
    /**
     * The last results, in the same order as the list built from them, so a list position indexes
     * straight into this list.
     */
    private List<ParkingSearchResult.Item> results = new ArrayList<>();
    /**
     * Set only when a promo code was given and a search has returned; until then a click on the
     * conditions does nothing.
     */
    private PromoCodeViewModel promoCodeViewModel;

    public SearchParkingPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                     ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                     LogoutUseCase logoutUseCase, SearchParkingsUseCase searchParkingsUseCase,
                                     GetLastUserPositionUseCase getLastUserPositionUseCase, CustomFeatures customFeatures,
                                     CurrencyCollaborator currencyCollaborator, DateFormatColaborator dateFormatColaborator,
                                     StringLoader stringLoader, ParkingPriceCollaborator parkingPriceCollaborator,
                                     boolean onlyAenaParkings, String promoCode) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.searchParkingsUseCase = searchParkingsUseCase;
        this.getLastUserPositionUseCase = getLastUserPositionUseCase;
        this.customFeatures = customFeatures;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.stringLoader = stringLoader;
        this.parkingPriceCollaborator = parkingPriceCollaborator;
        this.promoCode = promoCode;
        this.mapConfig = customFeatures.getParkingsMapConfig();
        // Starts with both dates null, so the first searches are priced as park-now.
        filter = new SearchParkingsFilter(SearchParkingsFilter.SortMode.DISTANCE,
                onlyAenaParkings ? SearchParkingsFilter.ParkingType.AIRPARKINGS : SearchParkingsFilter.ParkingType.ALL,
                false, onlyAenaParkings, false, false, false, false, false, false, null, null);
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        view.changeSearchBoxToParkNow();
        // With onlyAenaParkings the badge starts at 2 (airport type and AENA); otherwise it starts
        // at 0.
        view.updateFilterCountView(countFilters());
        view.hideParkingListView();
        searchLocationAsUserPosition();
    }

    @Override
    public void searchLocationAsUserPosition() {
        getLastUserPositionUseCase.execute(new GetLastUserPositionUseCase.Callback() {
            @Override
            public void getUserPositionOk(Location location) {
                userLocation = location;
                view.updateLocationSearchLabel(stringLoader.getStringFromResource(R.string.search_parking_near_me));
                // Moving the map does not search here; the search follows once the view reports
                // the new region.
                moveTo(location);
            }

            @Override
            public void getUserPositionError(DomainError error) {
                // Without a position, the place selector opens in the current mode so the user can
                // pick where to search.
                view.showNoUserLocationAvailableInList();
                view.showPlaceSelector(searchMode);
            }
        });
    }

    @Override
    public void searchLocationSetted(Location location, String locationName, boolean showLocationNameInSearchLabel) {
        // The label stays empty unless the caller asks for the name and one is given.
        view.updateLocationSearchLabel(showLocationNameInSearchLabel && locationName != null ? locationName : "");
        moveTo(location);
    }

    private void moveTo(Location location) {
        searchLocation = location;
        // Airport searches zoom to their own default level.
        boolean aero = filter.getParkingType() == SearchParkingsFilter.ParkingType.AIRPARKINGS;
        view.moveMapToPositionAndSetZoomLevel(location,
                aero ? mapConfig.getDefaultZoomLevelForAeroParking() : mapConfig.getDefaultZoomLevel(), true);
    }

    @Override
    public void mapRegionChanged(Location centerLocation, float radius, float zoomLevel, boolean showNotAvailablePlacesToSearchInList) {
        // Below the minimum zoom the region is not stored, so a later filter change still searches
        // the last accepted region.
        if (zoomLevel < mapConfig.getMinZoomToSearch()) {
            view.showErrorInMap(stringLoader.getStringFromResource(R.string.search_parking_zoom_in));
            return;
        }
        view.hideErrorsInMap();
        regionCenter = centerLocation;
        // The smaller of the visible radius and the configured maximum is searched: a visible
        // radius of 12000 m with a maximum of 5000 m searches 5000 m.
        regionRadius = Math.min(radius, filter.getParkingType() == SearchParkingsFilter.ParkingType.AIRPARKINGS
                ? mapConfig.getSearchRadiusInMetersForAeroParking() : mapConfig.getSearchRadiusInMeters());
        search();
    }

    private void search() {
        // With no region yet there is nothing to search; filter and date changes made before the
        // first region are kept in the filter and used by the first search.
        if (regionCenter == null) {
            return;
        }
        view.showWaitView();
        searchParkingsUseCase.execute(regionCenter, regionRadius, filter, promoCode, new SearchParkingsUseCase.Callback() {
            @Override
            public void searchParkingsOk(ParkingSearchResult result) {
                view.hideWaitView();
                showResults(result);
            }

            @Override
            public void searchParkingsError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    private void showResults(ParkingSearchResult result) {
        results = result.getParkings();
        view.hideParkingBottomDetailView();
        view.clearParkingsOnMap();
        List<SearchParkingForListViewModel> list = new ArrayList<>();
        List<SearchParkingForMapViewModel> map = new ArrayList<>();
        for (ParkingSearchResult.Item item : results) {
            // Uses the place the user searched from when there is one; otherwise distances are
            // measured from the map centre.
            Location from = searchLocation != null ? searchLocation : regionCenter;
            list.add(new SearchParkingForListViewModel(item.getParking(), price(item), distance(from, item.getParking().getLocation()),
                    dimensionColaborator));
            map.add(new SearchParkingForMapViewModel(item.getParking(), price(item)));
        }
        // An empty result shows a message in the list, but the map is still handed its list, which
        // is then empty.
        if (results.isEmpty()) {
            view.showNoResultsInList();
        } else {
            view.populateParkingResultsInList(list);
        }
        view.populateParkingResultsInMap(map);
        // The promo panel is refreshed after every search while a code was given; an invalid code
        // gets the invalid-code text as its title and is flagged to the view.
        if (promoCode != null) {
            promoCodeViewModel = new PromoCodeViewModel(result.isPromoCodeValid() ? result.getPromoCodeTitle()
                    : stringLoader.getStringFromResource(R.string.search_parking_promo_code_invalid), result.getPromoCodeDescription());
            view.showPromoCodeInfo(promoCodeViewModel, !result.isPromoCodeValid());
        }
    }

    private String price(ParkingSearchResult.Item item) {
        // Without dates the price describes parking now. With dates it is the item's own price, or
        // the not-available text when the item has no price or is not available.
        if (!filter.hasDates()) {
            return parkingPriceCollaborator.getPriceOrAvailabilityDescriptionForRotation(item.getParking());
        }
        return item.getPrice() == null || !item.isAvailable()
                ? stringLoader.getStringFromResource(R.string.search_parking_not_available)
                : currencyCollaborator.getMoneyAmountFormattedWithSymbol(item.getPrice());
    }

    private static Float distance(Location from, Location to) {
        if (from == null || to == null) {
            return null;
        }
        float[] distance = new float[1];
        // distanceBetween writes the distance in metres into the first slot of the array.
        android.location.Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), distance);
        return distance[0];
    }

    @Override
    public void clickedParkingAtPosition(int position) {
        // The position must belong to the list last shown, since that list and results are built
        // in the same order.
        showDetail(results.get(position));
    }

    @Override
    public void clickedParkingEntranceOnMap(String parkingEntranceId) {
        for (ParkingSearchResult.Item item : results) {
            for (ParkingEntrance entrance : item.getParking().getParkingEntrances()) {
                // Entrance ids are compared as text. The first parking that owns the entrance
                // wins, and an unknown id changes nothing.
                if (String.valueOf(entrance.getIdd()).equals(parkingEntranceId)) {
                    view.showParkingEntranceMarkerAsSelected(parkingEntranceId);
                    showDetail(item);
                    return;
                }
            }
        }
    }

    private void showDetail(ParkingSearchResult.Item item) {
        view.showParkingBottomDetailView(new SearchParkingForMapViewModel(item.getParking(), price(item)), filter.getStartDate(),
                filter.getEndDate(), userLocation, dimensionColaborator.convertDistanteToString(
                        distance(userLocation, item.getParking().getLocation())));
        // The checking state is shown first and then replaced at once, either by the occupation
        // from the search result or by not-available when free places are missing.
        view.showCheckingOccupationInParkingDetailView();
        if (item.getFreePlaces() == null) {
            view.showOccupationNotAvailableInParkingDetailView();
        } else {
            view.showOccupationInParkingDetailView(new ParkingOccupationViewModel(item.getFreePlaces(), item.getCapacity()));
        }
    }

    @Override
    public void parkingBottomDetailClosed() {
        view.hideParkingBottomDetailView();
    }

    /**
     * The filter panel's values, in its order: go&park only, AENA only, bus, valet, walking, open
     * round the clock, available for booking, truck parkings.
     */
    @Override
    public void filterChanged(SearchParkingsFilter.SortMode sortMode, SearchParkingsFilter.ParkingType parkingType,
                              boolean onlyGoAndPark, boolean onlyAena, boolean bus, boolean valet, boolean walking,
                              boolean open24h, boolean onlyAvailableForBooking, boolean truckParkings) {
        filter = new SearchParkingsFilter(sortMode, parkingType, onlyGoAndPark, onlyAena, bus, valet, walking, truckParkings,
                open24h, onlyAvailableForBooking, filter.getStartDate(), filter.getEndDate());
        view.updateFilterCountView(countFilters());
        search();
    }

    private int countFilters() {
        // Each enabled option counts once, and "only available for booking" counts only while
        // dates are set. For example, the airport type plus bus with no dates gives 2.
        boolean[] on = {filter.getParkingType() == SearchParkingsFilter.ParkingType.AIRPARKINGS, filter.showOnlyGoAndPark(),
                filter.showOnlyAenaParkings(), filter.showTransportServiceBus(), filter.showTransportServiceValet(),
                filter.showTransportServiceWalking(), filter.showIsMowizTruckParking(), filter.showOnlyOpen24h(),
                filter.hasDates() && filter.showOnlyAvailableForBooking()};
        int count = 0;
        for (boolean value : on) {
            count += value ? 1 : 0;
        }
        return count;
    }

    @Override
    public void clickedShowFilters() {
        // The second argument tells the filter panel whether the search is limited to airport
        // parkings.
        view.showFilters(filter, filter.getParkingType() == SearchParkingsFilter.ParkingType.AIRPARKINGS,
                customFeatures.isSearchParkingFilterForMowizTruckAvailable());
    }

    @Override
    public void selectPlaceClosed() {
        // The place selector closes itself; the search stays as it was.
    }

    @Override
    public void clickedWhereWantPark() {
        view.showPlaceSelector(searchMode);
    }

    @Override
    public void clickedSearchModeNow() {
        searchMode = SelectPlacePresenter.SearchMode.NOW;
        // Clearing the dates returns prices to park-now; a search runs again only if a region has
        // already been accepted.
        setDates(null, null);
        view.changeSearchBoxToParkNow();
        search();
    }

    @Override
    public void clickedSearchModeBooking() {
        searchMode = SelectPlacePresenter.SearchMode.BOOKING;
        view.activeBookingCheckBox();
        // Booking mode waits for both dates before it searches; the start picker begins at the
        // present moment.
        view.showSearchStartDatePicker(new Date(), null);
    }

    @Override
    public void clickedEntranceDate() {
        view.showSearchStartDatePicker(new Date(), null);
    }

    @Override
    public void clickedExitDate() {
        view.showSearchEndDatePicker(filter.getStartDate(), null);
    }

    @Override
    public void searchStartDateSelected(Date startDate) {
        searchDatesSelected(startDate, filter.getEndDate());
    }

    @Override
    public void searchEndDateSelected(Date endDate) {
        searchDatesSelected(filter.getStartDate(), endDate);
    }

    @Override
    public void searchDatesSelected(Date startDate, Date endDate) {
        view.hideDatesSelector();
        if (startDate == null || endDate == null) {
            // With only one date, the end picker opens from the chosen start and neither date is
            // stored yet.
            view.showSearchEndDatePicker(startDate, null);
            return;
        }
        setDates(startDate, endDate);
        view.showSearchDates();
        // Both dates are formatted in the device's time zone.
        ZonedDateTime start = new ZonedDateTime(startDate, TimeZone.getDefault());
        ZonedDateTime end = new ZonedDateTime(endDate, TimeZone.getDefault());
        view.fillSearchDates(dateFormatColaborator.formatDayAndMonth(start), dateFormatColaborator.formatTime(start),
                dateFormatColaborator.formatDayAndMonth(end), dateFormatColaborator.formatTime(end));
        search();
    }

    private void setDates(Date startDate, Date endDate) {
        // Keeps every other filter value and swaps only the dates, using the same argument order
        // as filterChanged.
        filter = new SearchParkingsFilter(filter.getSortMode(), filter.getParkingType(), filter.showOnlyGoAndPark(),
                filter.showOnlyAenaParkings(), filter.showTransportServiceBus(), filter.showTransportServiceValet(),
                filter.showTransportServiceWalking(), filter.showIsMowizTruckParking(), filter.showOnlyOpen24h(),
                filter.showOnlyAvailableForBooking(), startDate, endDate);
    }

    @Override
    public void clickedBackOnEndDateSelector() {
        view.changeToSearchStartDatePicker(new Date(), null);
    }

    @Override
    public void searchDateSelectionCanceled() {
        view.hideDatesSelector();
        // Cancelling keeps booking mode only when the filter already holds dates; otherwise the
        // screen returns to park-now without searching again.
        if (!filter.hasDates()) {
            searchMode = SelectPlacePresenter.SearchMode.NOW;
            view.changeSearchBoxToParkNow();
        }
    }

    @Override
    public void clickedCloseDatesSelectorWithFixedStartDate() {
        searchDateSelectionCanceled();
    }

    @Override
    public void clickedParkingList() {
        view.showParkingListView();
    }

    @Override
    public void clickedMap() {
        view.hideParkingListView();
    }

    @Override
    public void clickedBookingTooltip() {
        // The tooltip is hidden once it has been clicked.
        view.showBookingTooltip(false);
    }

    @Override
    public void clickedShowPromoCodeConditions() {
        if (promoCodeViewModel != null) {
            view.showPromoCodeInfoDetail(promoCodeViewModel);
        }
    }

    @Override
    public void clickedPromoCodeSeeMore() {
        clickedShowPromoCodeConditions();
    }
}
