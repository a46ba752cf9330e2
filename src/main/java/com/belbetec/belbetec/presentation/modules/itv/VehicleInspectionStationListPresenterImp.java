/*
 * Drives a screen listing inspection stations for a booking in progress. On attach it asks for the
 * user's last position, searches stations within a fixed radius filtered by the booking vehicle's
 * fuel and body type, and hands cell view models to the view. A tap marks exactly one cell
 * selected, and "next" stores that station in the shared booking view model before navigating on
 * and tracking the choice. The user can also search again near their position or at a place picked
 * from a selector. The cell view model list is the state shared between search results and the
 * click handlers, so the click handlers assume a search has already succeeded.
 */
package com.belbetec.belbetec.presentation.modules.itv;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.location.GetLastUserPositionUseCase;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.SearchVehicleInspectionStationsUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.NewVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationCellViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.itv.actioncommand.VehicleInspectionProductNavigator;
import com.belbetec.belbetec.util.stringloader.StringLoader;
import com.belbetec.belbetec.util.trackers.EventTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VehicleInspectionStationListPresenterImp
        extends BasePresenterImp<VehicleInspectionStationListPresenter.View>
        implements VehicleInspectionStationListPresenter {

    /**
     * Radius passed to every station search, whatever the origin location.
     */
    private static final Float DEFAULT_SEARCH_RADIUS_IN_KM = 50f;

    /**
     * Set in attachView, so every view call in this class needs attachView to have run first.
     */
    private VehicleInspectionStationListPresenter.View view;

    private SearchVehicleInspectionStationsUseCase searchVehicleInspectionStationsUseCase;
    private GetLastUserPositionUseCase getLastUserPositionUseCase;

    private ActionCommandFactory actionCommandFactory;
    private ViewModelFactory viewModelFactory;

    private StringLoader stringLoader;
    private SdkErrorResolver sdkErrorResolver;
    private EventTracker eventTracker;
    private VehicleInspectionProductNavigator vehicleInspectionProductNavigator;

    /**
     * Cell view models from the latest successful search, in the order the view shows them, so a
     * clicked position indexes straight into this list. Replaced on each search and null until the
     * first one succeeds.
     */
    private List<VehicleInspectionStationCellViewModel> stationViewModelList;
    /**
     * Raw stations from the latest successful search, kept beside their cell view models.
     */
    private List<VehicleInspectionStation> stationList;

    /**
     * Booking built up across the flow: its vehicle supplies the search filters, and it receives
     * the chosen station before navigation.
     */
    private NewVehicleInspectionBookingViewModel newVehicleInspectionBookingViewModel;
    /**
     * Becomes true once any search origin has been chosen, either the last position or a picked
     * place, and is never reset in this class. selectPlaceClosed reads it to decide whether
     * closing the selector leaves the screen with nothing to show.
     */
    private boolean selectedSearchLocation = false;

    public VehicleInspectionStationListPresenterImp(SdkErrorResolver sdkErrorResolver,
                                                    MessageView messageView,
                                                    ErrorTranslator errorTranslator,
                                                    ActionCommandFactory actionCommandFactory,
                                                    AuthFlowColaborator authFlowColaborator,
                                                    LogoutUseCase logoutUseCase,
                                                    SearchVehicleInspectionStationsUseCase
                                                            searchVehicleInspectionStationsUseCase,
                                                    GetLastUserPositionUseCase
                                                            getLastUserPositionUseCase,
                                                    ViewModelFactory viewModelFactory,
                                                    StringLoader stringLoader,
                                                    EventTracker eventTracker,
                                                    VehicleInspectionProductNavigator vehicleInspectionProductNavigator,
                                                    NewVehicleInspectionBookingViewModel
                                                            newVehicleInspectionBookingViewModel) {
        // The base class receives the collaborators behind its shared error handling, including
        // handleDomainError, which is used when a search fails.
        super(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase);


        this.searchVehicleInspectionStationsUseCase = searchVehicleInspectionStationsUseCase;
        this.getLastUserPositionUseCase = getLastUserPositionUseCase;

        this.actionCommandFactory = actionCommandFactory;
        this.viewModelFactory = viewModelFactory;
        this.stringLoader = stringLoader;

        this.sdkErrorResolver = sdkErrorResolver;
        this.eventTracker = eventTracker;

        this.vehicleInspectionProductNavigator = vehicleInspectionProductNavigator;
        this.newVehicleInspectionBookingViewModel = newVehicleInspectionBookingViewModel;
    }

    @Override
    public void attachView(VehicleInspectionStationListPresenter.View view) {
        this.view = view;
        launchFirstSearch();
    }

    /**
     * The first search starts from the last known position. If there is none, the wait view is
     * hidden and the place selector opens instead. Unlike searchStationsNearUserPosition, this
     * path neither changes the location text nor asks for location services.
     */
    private void launchFirstSearch() {
        view.showWaitView();
        getLastUserPositionUseCase.execute(new GetLastUserPositionUseCase.Callback() {
            @Override
            public void getUserPositionOk(Location location) {
                // Records that an origin exists, so closing the selector later keeps the results
                // instead of showing the empty-state info.
                selectedSearchLocation = true;
                searchStations(location);
            }

            @Override
            public void getUserPositionError(DomainError domainError) {
                view.hideWaitView();
                view.showPlaceSelector();
            }
        });
    }

    private void searchStations(Location location) {
        // Shown here as well because searchLocationClicked reaches this method directly, without a
        // position lookup first.
        view.showWaitView();

        // Filters come from the booking's vehicle, so the booking view model must already hold a
        // vehicle before any search runs.
        searchVehicleInspectionStationsUseCase.execute(location.getLatitude(), location.getLongitude(),
                DEFAULT_SEARCH_RADIUS_IN_KM,
                newVehicleInspectionBookingViewModel.getVehicle().getFuelType(),
                newVehicleInspectionBookingViewModel.getVehicle().getBodyType(),
                new SearchVehicleInspectionStationsUseCase.Callback() {
            @Override
            public void searchVehicleInspectionStationsOk(
                    List<VehicleInspectionStation> vehicleInspectionStations,
                    Map<Long, Float> distanceMap) {
                handleGetStationsOk(vehicleInspectionStations, distanceMap);
            }

            @Override
            public void searchVehicleInspectionStationsError(DomainError domainError) {
                view.hideWaitView();
                handleDomainError(domainError);
            }
        });
    }

    private void handleGetStationsOk(List<VehicleInspectionStation> stationList,
                                     Map<Long, Float> distanceMap) {
        view.hideWaitView();
        this.stationList = stationList;
        stationViewModelList = convertStationToViewModels(stationList, distanceMap);

        // The second argument is false for fresh results and true when re-rendering after a
        // selection change.
        view.populateStations(stationViewModelList, false);
    }

    private List<VehicleInspectionStationCellViewModel> convertStationToViewModels(
            List<VehicleInspectionStation> stationList, Map<Long, Float> distanceMap) {

        List<VehicleInspectionStationCellViewModel> vehicleInspectionStationViewModels =
                new ArrayList<VehicleInspectionStationCellViewModel>();

        // Keeps the order of stationList, so a cell's index matches its station. Distance is
        // looked up by station id (getIdd), and a station absent from distanceMap gets a null
        // distance.
        for (VehicleInspectionStation station: stationList) {
            vehicleInspectionStationViewModels.add(
                    viewModelFactory.createVehicleInspectionStationCellViewModel(station,
                            distanceMap.get(station.getIdd())));
        }
        return vehicleInspectionStationViewModels;
    }

    @Override
    public void clickedStationAtPosition(int i) {
        // Every cell is cleared first so at most one stays selected. For example, tapping position
        // 2 after position 0 leaves only cell 2 selected. An index outside the list throws, and so
        // does a call before any search has succeeded, because the list is still null.
        stationViewModelList.stream().forEach(station -> station.setSelected(false));
        stationViewModelList.get(i).setSelected(true);
        view.populateStations(stationViewModelList, true);
    }

    @Override
    public void clickedNext() {
        // Expects one cell to be selected; with none, Optional.get throws NoSuchElementException.
        // The station is stored on the booking before navigating so the next step sees it, and
        // tracking happens after navigation.
        VehicleInspectionStation station = getStationsSelected();
        newVehicleInspectionBookingViewModel.setStation(station);
        vehicleInspectionProductNavigator.navigateToNextStep(newVehicleInspectionBookingViewModel);
        eventTracker.sendVehicleInspectionStationSelected(station.getIdd());
    }

    private VehicleInspectionStation getStationsSelected() {
        // Returns the first selected cell's station. Because clickedStationAtPosition clears the
        // others, there is at most one.
        return stationViewModelList.stream()
                .filter(VehicleInspectionStationCellViewModel::isSelected)
                .findFirst()
                .get().getStation();
    }

    @Override
    public void clickedSearchOtherLocation() {
        view.showPlaceSelector();
    }

    @Override
    public void selectPlaceClosed() {
        // Only when no origin has ever been chosen does the label fall back to the search prompt
        // and the empty-state info appear. Otherwise closing the selector keeps the current
        // results.
        if (!selectedSearchLocation) {
            view.setSerchLocationText(
                    stringLoader.getStringFromResource(R.string.search_itv_location));
            view.showViewInfoNoStations();
        }
    }

    @Override
    public void searchOnUserPositionClicked() {
        // The flag is set before the lookup, so it stays true even if no position can be obtained.
        selectedSearchLocation = true;
        searchStationsNearUserPosition();
    }

    private void searchStationsNearUserPosition() {
        view.showWaitView();

        getLastUserPositionUseCase.execute(new GetLastUserPositionUseCase.Callback() {
            @Override
            public void getUserPositionOk(Location location) {
                // The "near to me" label is set only once a position has actually been found.
                view.setSerchLocationText(stringLoader.getStringFromResource(R.string.near_to_me));
                searchStations(location);
            }

            @Override
            public void getUserPositionError(DomainError domainError) {
                // On failure the list is cleared, location services are requested through
                // sdkErrorResolver, and the screen switches to the no-location info with the
                // prompt text.
                view.hideWaitView();
                view.clearList();
                sdkErrorResolver.tryToEnableLocationService();
                view.setSerchLocationText(
                        stringLoader.getStringFromResource(R.string.search_itv_location));
                view.showViewInfoNoLocation();
            }
        });
    }

    @Override
    public void searchLocationClicked(Location location, String address) {
        // The address label is set right after the search starts, not when its results arrive.
        selectedSearchLocation = true;
        searchStations(location);
        view.setSerchLocationText(address);
    }
}
