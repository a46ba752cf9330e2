/*
 * Parking search screen driven by its presenter. Taps on the where field, the dates, the now and
 * booking buttons, the filters, the list and map buttons, map markers and list rows all go to the
 * presenter. The presenter calls back the View methods to fill the labels, switch between map and
 * list, place markers and show the bottom card. The place selector and the date selector share one
 * overlay container and replace each other there. Markers are indexed by entrance id so that any
 * one can be redrawn as selected, and the MapView receives the activity's lifecycle calls.
 */
package com.belbetec.belbetec.ui.modules.parkings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SearchParkingActivityModule;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.ParkingEntrance;
import com.belbetec.belbetec.domain.entities.SearchParkingsFilter;
import com.belbetec.belbetec.presentation.modules.parkings.SearchParkingPresenter;
import com.belbetec.belbetec.presentation.modules.parkings.SelectPlacePresenter;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.PromoCodeViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.searchparking.SearchParkingForListViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.searchparking.SearchParkingForMapViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.parkings.customviews.MarkerForRotationCreator;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingPriceAndDistanceView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingSearchFiltersView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.PromoCodeInSearchView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.StartAndEndDateSelectorFragment;
import com.belbetec.belbetec.ui.modules.parkings.viewmodels.ParkingOccupationViewModel;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The parking search screen: where (the place selector), when (now, or booking dates), the
 * filters, and the parkings found on a map and in a list, one of them in the bottom card. Opened
 * by the app and by the near-parkings notification with PARAM_SEARCH_SHOW_ONLY_AENA_PARKINGS set;
 * PARAM_PROMO_CODE prices the search with a promotional code.
 */
public class SearchParkingActivity extends BaseActivity implements SearchParkingPresenter.View {

    /**
     * Both extras are read in getModules. The flag defaults to false and the promo code to null
     * when absent.
     */
    public static final String PARAM_SEARCH_SHOW_ONLY_AENA_PARKINGS = "param_search_show_only_aena_parkings";
    public static final String PARAM_PROMO_CODE = "param_promo_code";
    /** Metres that the map shows across at zoom 0; each zoom level halves it. */
    private static final float EARTH_CIRCUMFERENCE = 40075016f;

    @Inject
    SearchParkingPresenter presenter;
    @Inject
    MarkerForRotationCreator markerCreator;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.search_parking_rootView) ViewGroup rootView;
    @BindView(R.id.search_parking_txtWhere) TextView txtWhere;
    @BindView(R.id.search_parking_btnNow) RadioButton btnNow;
    @BindView(R.id.search_parking_btnBooking) RadioButton btnBooking;
    @BindView(R.id.search_parking_txtDates) TextView txtDates;
    @BindView(R.id.search_parking_btnFilters) Button btnFilters;
    @BindView(R.id.search_parking_promoCode) PromoCodeInSearchView promoCodeView;
    @BindView(R.id.search_parking_txtMapError) TextView txtMapError;
    @BindView(R.id.search_parking_mapView) MapView mapView;
    @BindView(R.id.search_parking_listContainer) View listContainer;
    @BindView(R.id.search_parking_txtListMessage) TextView txtListMessage;
    @BindView(R.id.search_parking_recyclerView) RecyclerView recyclerView;
    @BindView(R.id.search_parking_detail) View detailView;
    @BindView(R.id.search_parking_txtDetailName) TextView txtDetailName;
    @BindView(R.id.search_parking_priceAndDistance) ParkingPriceAndDistanceView priceAndDistanceView;
    @BindView(R.id.search_parking_txtOccupation) TextView txtOccupation;
    @BindView(R.id.search_parking_filters) ParkingSearchFiltersView filtersView;

    private WaitView waitView;
    /**
     * Null until getMapAsync calls back. Every method below that uses the map needs it to be set.
     */
    private GoogleMap map;
    /**
     * Markers keyed by entrance id as a string. The same value is stored as each marker's tag.
     */
    private final Map<String, Marker> markers = new HashMap<>();
    /**
     * The entrance whose marker is drawn as selected, or null before any selection.
     */
    private String selectedParkingEntranceIdd;
    private final ResultsAdapter adapter = new ResultsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.search_parking_title),
                ToolBarManager.LeftOption.BACK);
        waitView = new ModalWaitViewImp(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The radio buttons only report the click; the search mode itself is decided by the
        // presenter.
        btnNow.setOnClickListener(v -> presenter.clickedSearchModeNow());
        btnBooking.setOnClickListener(v -> presenter.clickedSearchModeBooking());
        promoCodeView.setClickListener(presenter::clickedPromoCodeSeeMore);
        filtersView.setClickListener(new ParkingSearchFiltersView.ClickListener() {
            @Override
            public void onApplyFilterClicked(SearchParkingsFilter.SortMode sortMode, SearchParkingsFilter.ParkingType parkingType,
                                             boolean goAndPark, boolean aena, boolean bus, boolean valet, boolean walking,
                                             boolean open24h, boolean availableForBooking, boolean truck) {
                // The filter panel is hidden before the presenter is told, and the close case
                // hides it the same way.
                filtersView.setVisibility(View.GONE);
                presenter.filterChanged(sortMode, parkingType, goAndPark, aena, bus, valet, walking, open24h,
                        availableForBooking, truck);
            }

            @Override
            public void onCloseClicked() {
                filtersView.setVisibility(View.GONE);
            }
        });
        // MapView needs the activity's lifecycle forwarded to it, starting here with onCreate and
        // the saved state.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            // Returning true consumes the click, so the map neither opens an info window nor
            // centres on the marker. The tag carries the entrance id to the presenter.
            map.setOnMarkerClickListener(marker -> {
                presenter.clickedParkingEntranceOnMap((String) marker.getTag());
                return true;
            });
            // Reports the centre and the visible width once the camera stops. At zoom 15 the width
            // is 40075016 / 2^15, about 1223 m.
            map.setOnCameraIdleListener(() -> {
                CameraPosition camera = map.getCameraPosition();
                presenter.mapRegionChanged(new Location(camera.target.latitude, camera.target.longitude),
                        EARTH_CIRCUMFERENCE / (float) Math.pow(2, camera.zoom), camera.zoom, false);
            });
        });
        // attachView runs after every listener is set, but the map may still be loading at that
        // point.
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // onPause and onDestroy are forwarded before calling super, the reverse of the order in
        // onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_parking;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new SearchParkingActivityModule(getIntent().getBooleanExtra(PARAM_SEARCH_SHOW_ONLY_AENA_PARKINGS, false),
                getIntent().getStringExtra(PARAM_PROMO_CODE)));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_search_parking);
    }

    @OnClick(R.id.search_parking_txtWhere)
    public void clickedWhere() {
        presenter.clickedWhereWantPark();
    }

    @OnClick(R.id.search_parking_txtDates)
    public void clickedDates() {
        presenter.clickedEntranceDate();
    }

    @OnClick(R.id.search_parking_btnFilters)
    public void clickedFilters() {
        presenter.clickedShowFilters();
    }

    @OnClick(R.id.search_parking_btnList)
    public void clickedList() {
        presenter.clickedParkingList();
    }

    @OnClick(R.id.search_parking_btnMap)
    public void clickedMap() {
        presenter.clickedMap();
    }

    @OnClick(R.id.search_parking_btnCloseDetail)
    public void clickedCloseDetail() {
        presenter.parkingBottomDetailClosed();
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    /* Dates: the start and end date selector over the screen. */

    private void showDatesSelector(Date start, Date end, boolean fixedStartDate) {
        // start and end prefill the selector and may be null. The first argument is always null
        // here.
        StartAndEndDateSelectorFragment fragment = StartAndEndDateSelectorFragment.newInstance(null, start, end, fixedStartDate);
        fragment.setListener(new StartAndEndDateSelectorFragment.Listener() {
            @Override
            public void clickedSetDates(Date from, Date to) {
                presenter.searchDatesSelected(from, to);
            }

            @Override
            public void clickedClose() {
                // Closing with a fixed start date is reported differently from cancelling a fresh
                // selection.
                if (fixedStartDate) {
                    presenter.clickedCloseDatesSelectorWithFixedStartDate();
                } else {
                    presenter.searchDateSelectionCanceled();
                }
            }

            @Override
            public void detached() {
            }
        });
        showOverlay(fragment);
    }

    private void showOverlay(Fragment fragment) {
        // replace keeps one overlay at a time, so opening the place selector removes a date
        // selector and the other way round. commitAllowingStateLoss lets the change run even after
        // the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.search_parking_overlay, fragment).commitAllowingStateLoss();
    }

    private void hideOverlay() {
        // Does nothing when no overlay is shown.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.search_parking_overlay);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void changeToSearchStartDatePicker(Date minDate, Date maxDate) {
        // Opens an empty selector with fixedStartDate false; showSearchStartDatePicker does the
        // same.
        showDatesSelector(null, null, false);
    }

    @Override
    public void changeToSearchEndDatePicker(Date minDate, Date maxDate) {
        // Passes minDate as the start with fixedStartDate true; showSearchEndDatePicker does the
        // same.
        showDatesSelector(minDate, null, true);
    }

    @Override
    public void showSearchDates() {
        txtDates.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchEndDatePicker(Date minDate, Date maxDate) {
        showDatesSelector(minDate, null, true);
    }

    @Override
    public void showSearchStartDatePicker(Date minDate, Date maxDate) {
        showDatesSelector(null, null, false);
    }

    @Override
    public void fillSearchDates(String startDate, String startTime, String endDate, String endTime) {
        txtDates.setText(getString(R.string.search_parking_dates, startDate, startTime, endDate, endTime));
    }

    @Override
    public void closeEndDatePicker() {
        // Both closing calls remove whatever overlay is currently shown.
        hideOverlay();
    }

    @Override
    public void hideDatesSelector() {
        hideOverlay();
    }

    @Override
    public void showStartAndEndDateSelectorWitFixedStartDate(Date startDate, Date endDate) {
        showDatesSelector(startDate, endDate, true);
    }

    @Override
    public void activeBookingCheckBox() {
        btnBooking.setChecked(true);
    }

    @Override
    public void changeSearchBoxToParkNow() {
        btnNow.setChecked(true);
        // The dates label is hidden in park-now mode, and showSearchDates shows it again.
        txtDates.setVisibility(View.GONE);
    }

    @Override
    public void showBookingTooltip(boolean show) {
        // The tooltip is shown as the button's error message, and null clears it.
        btnBooking.setError(show ? getString(R.string.search_parking_booking) : null);
    }

    /* Where. */

    @Override
    public void showPlaceSelector(SelectPlacePresenter.SearchMode searchMode) {
        SelectPlaceFragment fragment = SelectPlaceFragment.newInstance(searchMode);
        fragment.setListener(new SelectPlaceFragment.Listener() {
            @Override
            public void placeSelected(Location location, String address, boolean isMarkInMap) {
                // In all three outcomes the overlay is removed before the presenter is told.
                hideOverlay();
                // The third argument is the inverse of isMarkInMap.
                presenter.searchLocationSetted(location, address, !isMarkInMap);
            }

            @Override
            public void currentPositionSelected() {
                hideOverlay();
                presenter.searchLocationAsUserPosition();
            }

            @Override
            public void selectPlaceClosed() {
                hideOverlay();
                presenter.selectPlaceClosed();
            }

            @Override
            public void detached() {
            }
        });
        showOverlay(fragment);
    }

    @Override
    public void updateLocationSearchLabel(String locationSearchLabelText) {
        txtWhere.setText(locationSearchLabelText);
    }

    /* Results: list. */

    @Override
    public void showParkingListView() {
        // The list and the map replace each other; hideParkingListView reverses this.
        listContainer.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.GONE);
    }

    @Override
    public void hideParkingListView() {
        listContainer.setVisibility(View.GONE);
        mapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void populateParkingResultsInList(List<SearchParkingForListViewModel> resultsViewModel) {
        // Hides any earlier message before the new rows appear.
        txtListMessage.setVisibility(View.GONE);
        adapter.fill(resultsViewModel);
    }

    @Override
    public void showNoUserLocationAvailableInList() {
        showListMessage(R.string.search_parking_no_location);
    }

    @Override
    public void showNoResultsInList() {
        showListMessage(R.string.search_parking_no_results);
    }

    private void showListMessage(int message) {
        // Empties the list first, so rows from an earlier search do not show under the message.
        adapter.fill(new ArrayList<>());
        txtListMessage.setText(message);
        txtListMessage.setVisibility(View.VISIBLE);
    }

    /* Results: map. */

    @Override
    public void showErrorInMap(String message) {
        txtMapError.setText(message);
        txtMapError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorsInMap() {
        txtMapError.setVisibility(View.GONE);
    }

    @Override
    public void moveMapToPositionAndSetZoomLevel(Location location, float zoomLevel, boolean animate) {
        LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
        // animate chooses between a smooth camera move and an instant jump. Both go to the same
        // target and zoom.
        if (animate) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoomLevel));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoomLevel));
        }
    }

    @Override
    public void clearParkingsOnMap() {
        // The marker index is cleared as well, so ids of removed markers no longer find a marker.
        map.clear();
        markers.clear();
    }

    @Override
    public void populateParkingResultsInMap(List<SearchParkingForMapViewModel> resultsViewModel) {
        for (SearchParkingForMapViewModel parking : resultsViewModel) {
            for (ParkingEntrance entrance : parking.getParkingEntrances()) {
                // An entrance without its own location is placed at the parking's location.
                Location location = entrance.getLocation() != null ? entrance.getLocation() : parking.getLocation();
                // The title ends with the price after ' · ', and showMarkerSelected reads it back
                // from there. New markers are drawn unselected.
                Marker marker = map.addMarker(new MarkerOptions()
                        .position(new LatLng(location.getLatitude(), location.getLongitude()))
                        .title(parking.getName() + " · " + parking.getPrice())
                        .icon(BitmapDescriptorFactory.fromBitmap(markerCreator.createBitmap(parking.getPrice(), false, false))));
                // Each entrance gets its own marker. A second marker with the same id replaces the
                // first in the index.
                marker.setTag(String.valueOf(entrance.getIdd()));
                markers.put(String.valueOf(entrance.getIdd()), marker);
            }
        }
    }

    @Override
    public void showParkingEntranceMarkerAsSelected(String parkingEntranceIdd) {
        // The old marker is redrawn unselected first. On the first call the id is null,
        // markers.get returns null, and that step is skipped.
        showMarkerSelected(markers.get(selectedParkingEntranceIdd), false);
        selectedParkingEntranceIdd = parkingEntranceIdd;
        showMarkerSelected(markers.get(parkingEntranceIdd), true);
    }

    /** Redraws the marker's price label, taken from the end of its title, selected or not. */
    private void showMarkerSelected(Marker marker, boolean selected) {
        if (marker != null) {
            // The title 'North · 2 €' has ' · ' at index 5, so the price starts at 5 + 3 = 8 and
            // is '2 €'. lastIndexOf keeps this right even when the name itself contains ' · '.
            String price = marker.getTitle().substring(marker.getTitle().lastIndexOf(" · ") + 3);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(markerCreator.createBitmap(price, selected, false)));
        }
    }

    @Override
    public void drawDirectionsRoute(String encodedDirectionsRoute) {
        // This map draws no routes.
    }

    /* The bottom card. */

    @Override
    public void showParkingBottomDetailView(SearchParkingForMapViewModel parkingForMapViewModel, Date startDate, Date endDate,
                                            Location userLocation, String distanceToUserLocation) {
        txtDetailName.setText(parkingForMapViewModel.getName());
        priceAndDistanceView.fillPrice(parkingForMapViewModel.getPrice());
        fillDistanceInParkingBottomDetailView(distanceToUserLocation);
        detailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideParkingBottomDetailView() {
        detailView.setVisibility(View.GONE);
    }

    @Override
    public void fillDistanceInParkingBottomDetailView(String distanceText) {
        priceAndDistanceView.fillDistance(distanceText);
    }

    @Override
    public void showCheckingOccupationInParkingDetailView() {
        txtOccupation.setText(R.string.search_parking_occupation_checking);
    }

    @Override
    public void showOccupationInParkingDetailView(ParkingOccupationViewModel occupation) {
        // A full parking shows a single message. Otherwise the free places and the capacity fill
        // the format.
        txtOccupation.setText(occupation.isFull() ? getString(R.string.search_parking_occupation_full)
                : getString(R.string.search_parking_occupation, occupation.getFreePlaces(), occupation.getCapacity()));
    }

    @Override
    public void showOccupationNotAvailableInParkingDetailView() {
        txtOccupation.setText(R.string.search_parking_occupation_not_available);
    }

    /* Filters and promotional code. */

    @Override
    public void showFilters(SearchParkingsFilter filter, boolean includeCustomerParkingsEnabled,
                            boolean includeScheduledParkingsEnabled) {
        // The presenter hands on whether airport parkings are chosen and whether the truck filter is offered.
        filtersView.fillData(filter, includeCustomerParkingsEnabled, includeScheduledParkingsEnabled);
        filtersView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateFilterCountView(int count) {
        btnFilters.setText(getString(R.string.search_parking_filters, count));
    }

    @Override
    public void showPromoCodeInfo(PromoCodeViewModel promoCodeResultViewModel, boolean invalidCoupon) {
        // The second argument is false here and true in showPromoCodeInfoDetail. Only this method
        // makes the view visible.
        promoCodeView.fillData(promoCodeResultViewModel, false);
        promoCodeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPromoCodeInfoDetail(PromoCodeViewModel promoCodeResultViewModel) {
        promoCodeView.fillData(promoCodeResultViewModel, true);
    }

    @Override
    public void finishView() {
        finish();
    }

    /** The rows of the list: name, address, price and distance; a tap shows the parking in the card. */
    private class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds the list it is given, not a copy of it.
         */
        private List<SearchParkingForListViewModel> rows = new ArrayList<>();

        void fill(List<SearchParkingForListViewModel> rows) {
            this.rows = rows;
            // Rebinds every row, since no per-item changes are tracked.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // The padding is 16 raw pixels, not dp.
            row.setPadding(16, 16, 16, 16);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SearchParkingForListViewModel row = rows.get(position);
            ((TextView) holder.itemView).setText(row.getName() + "\n" + row.getAddress() + "\n" + row.getPrice() + " · "
                    + row.getDistance());
            // The position is read from the holder at tap time rather than from the bound
            // position, so it stays right if rows shift after binding.
            holder.itemView.setOnClickListener(v -> presenter.clickedParkingAtPosition(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
