/*
 * Declares the contract between a parking search screen and its presenter: the presenter receives
 * user events, and the nested View lists the commands the presenter can send back. Events cover
 * picking parkings from the list or the map, filters, choosing a place or the user's position, map
 * movements, start and end date selection, switching between list and map or between searching now
 * and booking, and promo code actions. The View side shows date pickers bounded by minimum and
 * maximum dates, fills results into the list and the map, opens a bottom detail for one parking
 * with occupation and distance, reports map errors and shows filters. View also extends
 * WaitForTask.
 */
package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.SearchParkingsFilter;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.PromoCodeViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.searchparking.SearchParkingForListViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.searchparking.SearchParkingForMapViewModel;
import com.belbetec.belbetec.ui.modules.parkings.viewmodels.ParkingOccupationViewModel;

import java.util.Date;
import java.util.List;

public interface SearchParkingPresenter extends Presenter<SearchParkingPresenter.View>{

    void clickedParkingAtPosition(int position);

    /**
     * Map selections identify a parking by entrance id string, while list selections use a
     * position.
     */
    void clickedParkingEntranceOnMap(String parkingEntranceId);

    void parkingBottomDetailClosed();

    /**
     * Every filter criterion arrives in one call, so an implementation gets the whole filter state
     * each time rather than a single changed value.
     */
    void filterChanged(SearchParkingsFilter.SortMode sortMode,
                       SearchParkingsFilter.ParkingType parkingType,
                       boolean coveredIncluded, boolean openAirIncluded,
                       boolean chargingPointIncluded, boolean disabledAccessIncluded,
                       boolean securityIncluded, boolean washingIncluded,
                       boolean includeCustomerParkings, boolean includeScheduledParkings);

    void selectPlaceClosed();

    void clickedWhereWantPark();

    void searchLocationAsUserPosition();

    void searchLocationSetted(Location location, String locationName, boolean showLocationNameInSearchLabel);

    void mapRegionChanged(Location centerLocation, float radius, float zoomLevel, boolean showNotAvailablePlacesToSearchInList);

    void clickedExitDate();

    void clickedEntranceDate();

    void searchEndDateSelected(Date endDate);

    void searchStartDateSelected(Date startDate);

    /**
     * Dates can be reported one at a time through the start and end callbacks, or both at once
     * here.
     */
    void searchDatesSelected(Date startDate, Date endDate);

    void clickedBackOnEndDateSelector();

    void searchDateSelectionCanceled();

    void clickedParkingList();

    void clickedMap();

    void clickedShowFilters();

    void clickedBookingTooltip();

    void clickedSearchModeNow();

    void clickedSearchModeBooking();

    void clickedShowPromoCodeConditions();

    void clickedPromoCodeSeeMore();

    void clickedCloseDatesSelectorWithFixedStartDate();

    interface View extends WaitForTask {
        /**
         * Each picker command takes a minimum and a maximum date that bound the choice; start and
         * end pickers each have a change variant and a show variant.
         */
        void changeToSearchStartDatePicker(Date minDate, Date maxDate);

        void changeToSearchEndDatePicker(Date minDate, Date maxDate);

        void showSearchDates();

        void showSearchEndDatePicker(Date minDate, Date maxDate);

        void showSearchStartDatePicker(Date minDate, Date maxDate);

        void fillSearchDates(String startDate, String startTime, String endDate, String endTime);

        void closeEndDatePicker();

        void hideDatesSelector();

        void showParkingListView();

        void hideParkingListView();

        void populateParkingResultsInList(List<SearchParkingForListViewModel> resultsViewModel);

        /**
         * Besides the parking, the bottom detail gets the search dates and the user location; the
         * distance text can be given here or updated later through
         * fillDistanceInParkingBottomDetailView.
         */
        void showParkingBottomDetailView(SearchParkingForMapViewModel parkingForMapViewModel, Date startDate, Date endDate,
                                         Location userLocation, String distanceToUserLocation);

        void showParkingEntranceMarkerAsSelected(String parkingEntranceIdd);

        void hideParkingBottomDetailView();

        void fillDistanceInParkingBottomDetailView(String distanceText);

        /**
         * Occupation in the detail view has three outcomes: still checking, a filled view model,
         * or not available.
         */
        void showCheckingOccupationInParkingDetailView();

        void showOccupationInParkingDetailView(ParkingOccupationViewModel parkingOccupationViewModel);

        void showNoUserLocationAvailableInList();

        void showNoResultsInList();

        void showErrorInMap(String message);

        void hideErrorsInMap();

        void moveMapToPositionAndSetZoomLevel(Location location, float zoomLevel, boolean animate);

        void clearParkingsOnMap();

        void populateParkingResultsInMap(List<SearchParkingForMapViewModel> resultsViewModel);

        void showPlaceSelector(SelectPlacePresenter.SearchMode searchMode);

        void updateLocationSearchLabel(String locationSearchLabelText);

        void showStartAndEndDateSelectorWitFixedStartDate(Date startDate, Date endDate);

        void showOccupationNotAvailableInParkingDetailView();

        void activeBookingCheckBox();

        void showBookingTooltip(boolean show);

        void finishView();

        void changeSearchBoxToParkNow();

        void drawDirectionsRoute(String encodedDirectionsRoute);

        void showPromoCodeInfo(PromoCodeViewModel promoCodeResultViewModel, boolean invalidCoupon);

        void showPromoCodeInfoDetail(PromoCodeViewModel promoCodeResultViewModel);

        /**
         * The two booleans say whether the customer-parkings and scheduled-parkings options are
         * enabled, apart from their current values inside the filter.
         */
        void showFilters(SearchParkingsFilter filter, boolean includeCustomerParkingsEnabled,
                         boolean includeScheduledParkingsEnabled);

        void updateFilterCountView(int count);
    }
}
