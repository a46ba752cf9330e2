/*
 * When the view attaches, the screen starts empty with the map button hidden, then asks for the
 * user's last position and, if one comes back, searches near it. A province chosen later runs the
 * same search by province instead. Each successful search replaces parkings and searchedProvinceId
 * together, and the row click and the map button read only those two fields. Search errors go to
 * the base class error handling, while a missing position only removes the wait view.
 */
package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.location.GetLastUserPositionUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.SearchViatParkingsUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ViatParkingViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.parkings.SearchViatParkingsActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Search of toll-tag (Via-T) parkings near the user's position, first, or by province. The province
 * comes from the province picker of the user's country; the last search (keyed by its province,
 * null near the user) can be seen on the map, and a row gives driving directions to that parking.
 */
public class SearchViatParkingPresenterImp extends BasePresenterImp<SearchViatParkingPresenter.View> implements SearchViatParkingPresenter {

    private final SearchViatParkingsUseCase searchViatParkingsUseCase;
    private final ActionCommandFactory actionCommandFactory;
    private final Identity identity;
    private final GetLastUserPositionUseCase getLastUserPositionUseCase;
    private final StringLoader stringLoader;

    /**
     * Set in attachView and used by every callback, so attachView must run before any other method
     * is called.
     */
    private View view;
    /**
     * Null both before any search and after a near-me search, so the map is then opened with null.
     */
    private Long searchedProvinceId;
    /**
     * Starts empty so that a row click before the first search falls outside the bounds check and
     * is ignored; the list is replaced only when a search succeeds.
     */
    private List<Parking> parkings = new ArrayList<>();

    @Inject
    public SearchViatParkingPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                         ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                         AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                         SearchViatParkingsUseCase searchViatParkingsUseCase, Identity identity,
                                         GetLastUserPositionUseCase getLastUserPositionUseCase, StringLoader stringLoader) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.searchViatParkingsUseCase = searchViatParkingsUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.identity = identity;
        this.getLastUserPositionUseCase = getLastUserPositionUseCase;
        this.stringLoader = stringLoader;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // The screen is reset to no results and no map button before the position lookup, so
        // nothing stale shows while waiting.
        view.hideMapButton();
        view.showNoResults();
        view.showWaitView();
        // Without a position nothing is searched until a province is chosen.
        getLastUserPositionUseCase.execute(new GetLastUserPositionUseCase.Callback() {
            @Override
            public void getUserPositionOk(Location location) {
                view.updateLocationSearchLabel(stringLoader.getStringFromResource(R.string.near_to_me));
                // A null province with a location means a search around the user; the label is set
                // to the near-me text first.
                search(null, location);
            }

            @Override
            public void getUserPositionError(DomainError error) {
                // No error message is shown here; the list stays on no results until the user
                // picks a province.
                view.hideWaitView();
            }
        });
    }

    @Override
    public void searchProvinceSetted(Long provinceId, String provinceName) {
        view.updateLocationSearchLabel(provinceName);
        search(provinceId, null);
    }

    private void search(Long provinceId, Location location) {
        view.showWaitView();
        searchViatParkingsUseCase.execute(provinceId, location, new SearchViatParkingsUseCase.Callback() {
            @Override
            public void searchViatParkingsOk(List<Parking> found) {
                view.hideWaitView();
                // The province and the list are stored only on success, so a failed search keeps
                // the previous results and map target.
                searchedProvinceId = provinceId;
                parkings = found;
                // With zero results the map button is hidden, so the map can be opened only while
                // there is something to show.
                if (parkings.isEmpty()) {
                    view.hideMapButton();
                    view.showNoResults();
                    return;
                }
                // Builds one view model per parking in the same order, so a row position maps
                // straight back to an index in parkings.
                List<ViatParkingViewModel> viewModels = new ArrayList<>(parkings.size());
                for (Parking parking : parkings) {
                    viewModels.add(new ViatParkingViewModel(parking));
                }
                view.populateParkingResults(viewModels);
                view.showMapButton();
            }

            @Override
            public void searchViatParkingsError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedParkingAtPosition(int position) {
        // Out-of-range positions and parkings without a location are ignored. For example, with 3
        // parkings, position 3 or -1 does nothing.
        if (position < 0 || position >= parkings.size() || parkings.get(position).getLocation() == null) {
            return;
        }
        Parking parking = parkings.get(position);
        // Opens driving directions to the parking's latitude and longitude.
        actionCommandFactory.createDirectionsActionCommand(parking.getLocation().getLatitude(),
                parking.getLocation().getLongitude()).execute();
    }

    @Override
    public void clickedMap() {
        view.showSearchParkingOnMap(searchedProvinceId);
    }

    @Override
    public void clickedSearchByProvince() {
        User user = identity.getIdentity();
        // The province picker needs the user's country getIdd value, so without a user, a country
        // or that value the click does nothing.
        if (user == null || user.getCountry() == null || user.getCountry().getIdd() == null) {
            return;
        }
        // RESULT_PROVINCE_SELECTED_CODE tags the picker's result so the search activity can tell
        // it apart.
        actionCommandFactory.createSelectProvinceActionCommand(SearchViatParkingsActivity.RESULT_PROVINCE_SELECTED_CODE,
                user.getCountry().getIdd()).execute();
    }
}
