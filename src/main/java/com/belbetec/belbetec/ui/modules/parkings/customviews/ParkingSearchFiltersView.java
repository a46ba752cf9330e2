/*
 * Runs the parking search filter panel. It holds controls for sort mode, parking type,
 * AIRPARKINGS-only options (Aena and transport services), open 24h, availability for booking and
 * truck parking, and reports apply and close actions to a ClickListener. fillData copies a
 * SearchParkingsFilter into the controls. Later clicks on the sort and type choices change only
 * the controls. applyFiltersClicked reads the current control states back into the values it
 * passes to onApplyFilterClicked. A layout listener keeps the scroll area's maximum height equal
 * to the room the header and footer leave.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.SearchParkingsFilter;
import com.belbetec.belbetec.ui.ViewAnimationHelper;
import com.belbetec.belbetec.ui.components.customviews.NestedScrollViewWithMaxHeight;

public class ParkingSearchFiltersView extends RelativeLayout {

    @BindView(R.id.view_parking_search_filters_rootView)
    ViewGroup rootView;
    @BindView(R.id.view_parking_search_filters_header)
    ViewGroup headerContainer;
    @BindView(R.id.view_parking_search_filters_footer)
    ViewGroup footerContainer;
    @BindView(R.id.view_parking_search_filters_scrollContainer)
    NestedScrollViewWithMaxHeight scrollContainer;
    @BindView(R.id.view_parking_search_filters_checkSortByDistance)
    SelectableView checkSortByDistance;
    @BindView(R.id.view_parking_search_filters_checkSortByPrice)
    SelectableView checkSortByPrice;
    @BindView(R.id.view_parking_search_filters_checkAllParkings)
    SelectableView checkAllParkings;
    @BindView(R.id.view_parking_search_filters_checkAirParkings)
    SelectableView checkAirParkings;
    @BindView(R.id.view_parking_search_filters_switchOpen24h)
    Switch switchOpen24h;
    @BindView(R.id.view_parking_search_filters_sortFilterContainer)
    ViewGroup sortFilterContainer;
    @BindView(R.id.view_parking_search_filters_parkingTransportServicesContainer)
    ViewGroup parkingTransportServicesContainer;
    @BindView(R.id.view_parking_search_filters_aenaFilterContainer)
    ViewGroup aenaFilterContainer;
    @BindView(R.id.view_parking_search_filters_scrollContentView)
    LinearLayout scrollContentView;
    @BindView(R.id.view_parking_search_filters_availabilityContainer)
    ViewGroup availabilityContainer;
    @BindView(R.id.view_parking_search_filters_switchAvailableForBooking)
    Switch switchAvailableForBooking;
    @BindView(R.id.view_parking_search_filters_switchGoAndPark)
    Switch switchGoAndPark;
    @BindView(R.id.view_parking_search_filters_switchAena)
    Switch switchAena;
    @BindView(R.id.view_parking_search_filters_checkWalking)
    SelectableView checkWalking;
    @BindView(R.id.view_parking_search_filters_checkValet)
    SelectableView checkValet;
    @BindView(R.id.view_parking_search_filters_checkBus)
    SelectableView checkBus;
    @BindView(R.id.view_parking_search_filters_isMowizTruckView)
    LinearLayout isMowizTruckView;
    @BindView(R.id.view_parking_search_filters_switchIsMowizTruckParking)
    Switch switchIsMowizTruckParking;

    /**
     * Stays null until setClickListener is called, and while it is null the apply and close taps
     * do nothing.
     */
    private ClickListener clickListener;

    private SearchParkingsFilter searchParkingsFilter;

    /**
     * All four constructors run the same init, so the panel works whether it is built from XML or
     * in code.
     */
    public ParkingSearchFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingSearchFiltersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ParkingSearchFiltersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ParkingSearchFiltersView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Binding must come first, because the three setup calls that follow attach listeners to bound
     * views.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_parking_search_filters, this);
        ButterKnife.bind(this);
        fixScrollHeigthOnLayoutChanges();
        initSortModeListeners();
        initParkingTypeListeners();

    }

    private void fixScrollHeigthOnLayoutChanges() {
        // Runs on every global layout pass, so the limit follows any change in the root, header or
        // footer height.
        scrollContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The scroll area may use whatever height the header and footer leave free
                int scrollMaxHeigth = rootView.getMeasuredHeight() - headerContainer.getMeasuredHeight() - footerContainer.getMeasuredHeight();
                // For example, a 600 px root with a 100 px header and an 80 px footer caps the
                // scroll area at 420 px.
                scrollContainer.setMaxHeight(scrollMaxHeigth);
                // Drops any minimum height, so the scroll area can stay shorter than the limit
                // just set. Only when there is one: setting it asks for another layout pass.
                if (scrollContainer.getMinimumHeight() != 0) {
                    scrollContainer.setMinimumHeight(0);
                }
            }
        });
    }

    private void initSortModeListeners() {
        // The two sort checks act as a pair: clicking one checks it and unchecks the other.
        // Passing true also makes the sort section visible.
        checkSortByDistance.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fillSortOptions(SearchParkingsFilter.SortMode.DISTANCE, true);
            }
        });

        checkSortByPrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fillSortOptions(SearchParkingsFilter.SortMode.PRICE, true);
            }
        });
    }

    private void initParkingTypeListeners() {
        // Choosing ALL clears the Aena, transport and truck choices but keeps the go-and-park
        // switch, then collapses the AIRPARKINGS sections if they are showing.
        checkAllParkings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fillParkingTypeOptions(SearchParkingsFilter.ParkingType.ALL, switchGoAndPark.isChecked(), false, false, false, false, false);
            }
        });

        // Choosing AIRPARKINGS keeps the current Aena and transport states, clears the truck
        // switch, and expands the AIRPARKINGS sections if they are hidden.
        checkAirParkings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fillParkingTypeOptions(
                        SearchParkingsFilter.ParkingType.AIRPARKINGS,
                        switchGoAndPark.isChecked(),
                        switchAena.isChecked(),
                        checkBus.isChecked(),
                        checkValet.isChecked(),
                        checkWalking.isChecked(),
                        false);
            }
        });
    }

    /**
     * isAirParkSelected controls only the sort section, while the Aena and transport sections
     * follow the filter's own parking type. When isMowizTruck is true, the truck switch replaces
     * the whole scroll area.
     */
    public void fillData(SearchParkingsFilter searchParkingsFilter, boolean isAirParkSelected, boolean isMowizTruck) {
        this.searchParkingsFilter = searchParkingsFilter;

        if(isMowizTruck){
            isMowizTruckView.setVisibility(VISIBLE);
            scrollContainer.setVisibility(GONE);
        } else {
            isMowizTruckView.setVisibility(GONE);
            scrollContainer.setVisibility(VISIBLE);
        }

        // Sort and type are filled before the switches that follow, and fillParkingTypeOptions
        // sets the go-and-park, Aena, transport and truck controls.
        fillSortOptions(searchParkingsFilter.getSortMode(), isAirParkSelected);

        fillParkingTypeOptions(
                searchParkingsFilter.getParkingType(),
                searchParkingsFilter.showOnlyGoAndPark(),
                searchParkingsFilter.showOnlyAenaParkings(),
                searchParkingsFilter.showTransportServiceBus(),
                searchParkingsFilter.showTransportServiceValet(),
                searchParkingsFilter.showTransportServiceWalking(),
                searchParkingsFilter.showIsMowizTruckParking());

        switchOpen24h.setChecked(searchParkingsFilter.showOnlyOpen24h());

        fillAvailabitily(searchParkingsFilter);
    }

    private void fillAvailabitily(SearchParkingsFilter searchParkingsFilter) {
        // The booking switch is shown only when the filter has dates, but its checked state is set
        // either way, and applyFiltersClicked always reads it.
        availabilityContainer.setVisibility(searchParkingsFilter.hasDates() ? VISIBLE : GONE);
        switchAvailableForBooking.setChecked(searchParkingsFilter.showOnlyAvailableForBooking());
    }

    private void fillSortOptions(SearchParkingsFilter.SortMode sortMode, boolean isAirParkSelected) {
        // The sort section's visibility comes from the argument, not from sortMode, so the checks
        // below are updated even while the section is hidden.
        sortFilterContainer.setVisibility(isAirParkSelected ? VISIBLE : GONE);
        // When sortMode is neither DISTANCE nor PRICE (for example null), both checks end up
        // unchecked, and applyFiltersClicked then reports PRICE.
        checkSortByDistance.setChecked(sortMode == SearchParkingsFilter.SortMode.DISTANCE);
        checkSortByPrice.setChecked(sortMode == SearchParkingsFilter.SortMode.PRICE);
    }

    /**
     * Sets each control straight from the arguments, so the caller decides which values survive a
     * type change. The Aena and transport sections are expanded through ViewAnimationHelper only
     * when they are not VISIBLE, and collapsed only when they are. Clicking AIRPARKINGS twice
     * therefore calls expand once.
     */
    private void fillParkingTypeOptions(SearchParkingsFilter.ParkingType parkingType, boolean showOnlyGoAndPark, boolean showOnlyAena, boolean showTransportBus, boolean showTransportValet, boolean showTransportWalking, boolean showOnlyMowizTruckParking) {
        checkAllParkings.setChecked(parkingType == SearchParkingsFilter.ParkingType.ALL);
        checkAirParkings.setChecked(parkingType == SearchParkingsFilter.ParkingType.AIRPARKINGS);
        switchGoAndPark.setChecked(showOnlyGoAndPark);
        switchAena.setChecked(showOnlyAena);
        switchIsMowizTruckParking.setChecked(showOnlyMowizTruckParking);
        checkBus.setChecked(showTransportBus);
        checkValet.setChecked(showTransportValet);
        checkWalking.setChecked(showTransportWalking);

        boolean isAirParkSelected = parkingType == SearchParkingsFilter.ParkingType.AIRPARKINGS;
        // Visibility is read before any expand or collapse call, so both decisions use the state
        // from before this call.
        boolean isAenaFilterCurrentlyVisible = aenaFilterContainer.getVisibility() == VISIBLE;
        boolean isTransportServiceContainerCurrentlyVisible = parkingTransportServicesContainer.getVisibility() == VISIBLE;

        if (isAirParkSelected) {
            if (!isAenaFilterCurrentlyVisible) {
                ViewAnimationHelper.expand(aenaFilterContainer);
            }
            if (!isTransportServiceContainerCurrentlyVisible) {
                ViewAnimationHelper.expand(parkingTransportServicesContainer);
            }
        } else {
            if (isAenaFilterCurrentlyVisible) {
                ViewAnimationHelper.collapse(aenaFilterContainer);
            }
            if (isTransportServiceContainerCurrentlyVisible) {
                ViewAnimationHelper.collapse(parkingTransportServicesContainer);
            }
        }
    }

    @OnClick(R.id.view_parking_search_filters_applyFiltersButton)
    public void applyFiltersClicked() {
        if (clickListener != null) {
            // An unchecked DISTANCE means PRICE, and an unchecked ALL means AIRPARKINGS, even when
            // neither option in a pair is checked.
            SearchParkingsFilter.SortMode sortMode = checkSortByDistance.isChecked() ? SearchParkingsFilter.SortMode.DISTANCE : SearchParkingsFilter.SortMode.PRICE;
            SearchParkingsFilter.ParkingType parkingType = checkAllParkings.isChecked() ? SearchParkingsFilter.ParkingType.ALL : SearchParkingsFilter.ParkingType.AIRPARKINGS;
            // Every value comes from the controls at the moment of the tap, not from the filter
            // stored by fillData.
            boolean showOnlyGoAndParkParkings = switchGoAndPark.isChecked();
            boolean showOnlyAenaParkings = switchAena.isChecked();
            boolean showOnlyBusParkings = checkBus.isChecked();
            boolean showOnlyWithValetServiceParkings = checkValet.isChecked();
            boolean showOnlyWithWalkingServiceParkings = checkWalking.isChecked();
            boolean showOnlyOpen24h = switchOpen24h.isChecked();
            boolean showOnlyAvailableForNews = switchAvailableForBooking.isChecked();
            boolean showOnlyMowizTruckParkings = switchIsMowizTruckParking.isChecked();
            clickListener.onApplyFilterClicked(sortMode, parkingType, showOnlyGoAndParkParkings, showOnlyAenaParkings, showOnlyBusParkings, showOnlyWithValetServiceParkings, showOnlyWithWalkingServiceParkings, showOnlyOpen24h, showOnlyAvailableForNews, showOnlyMowizTruckParkings);
        }
    }

    /**
     * A tap on the root background reports a close just as the close button does.
     */
    @OnClick({R.id.view_parking_search_filters_rootView, R.id.view_parking_search_filters_closeButton})
    public void closeClicked() {
        if (clickListener != null) {
            clickListener.onCloseClicked();
        }
    }

    /**
     * Passing null turns off the apply and close callbacks.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void setFilterValues() {

    }

    /**
     * Receives the panel's apply and close actions. onApplyFilterClicked gets its values in the
     * order applyFiltersClicked reads them, with the booking switch's state as
     * showOnlyAvailableForBookingParkings.
     */
    public interface ClickListener {

        void onApplyFilterClicked(SearchParkingsFilter.SortMode sortMode,
                                  SearchParkingsFilter.ParkingType parkingType,
                                  boolean showOnlyGoAndParkParkings,
                                  boolean showOnlyAenaParkings,
                                  boolean showOnlyBusParkings,
                                  boolean showOnlyWithValetServiceParkings,
                                  boolean showOnlyWithWalkingServiceParkings,
                                  boolean showOpen24hParkings,
                                  boolean showOnlyAvailableForBookingParkings,
                                  boolean showMowizTruckParkings);

        void onCloseClicked();
    }
}
