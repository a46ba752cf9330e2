/*
 * Runs a Via-T parking search when its view is created and shows the result in a child pager
 * fragment over the map. With a search id, the search starts at once. Without one, it first asks
 * for the user's last position and searches with that location. A failure at either step calls
 * finish. The found parkings are kept in parkings and also turned into view models for the pager,
 * so a position the pager reports indexes the same parking.
 */
package com.belbetec.belbetec.ui.modules.parkings;

import android.os.Bundle;
import android.view.View;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.location.GetLastUserPositionUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.SearchViatParkingsUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingViatViewModel;
import com.belbetec.belbetec.ui.imageloader.ImageLoader;
import com.belbetec.belbetec.ui.modules.base.BaseFragment;
import com.belbetec.belbetec.ui.modules.park.customviews.ParkingsViatView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Overlay with the parkings of a Via-T search as a pager of cards (ParkingsViatView). The search
 * id is the searched province, or null for the search near the user's position; the search is run
 * again from it, so the overlay also comes back after its screen is recreated. A card's info gives
 * directions to its parking; closing the pager, or a failed search, asks the listener to finish
 * the overlay.
 */
public class SearchViatParkingOnMapFragment extends BaseFragment {

    /**
     * Argument key; the id is stored only when one is given, so its absence means the search near
     * the user.
     */
    private static final String PARAM_SEARCH_ID = "param_search_id";
    /**
     * Tag of the child pager, used to find it again after recreation instead of adding a second
     * one.
     */
    private static final String PARKINGS_VIEW_TAG = "PARKINGS_VIEW_TAG";

    public interface Listener {
        void finish();
    }

    @Inject
    SearchViatParkingsUseCase searchViatParkingsUseCase;
    @Inject
    GetLastUserPositionUseCase getLastUserPositionUseCase;
    @Inject
    ImageLoader imageLoader;
    @Inject
    ActionCommandFactory actionCommandFactory;

    /**
     * May be null (after recreation, until the activity binds it again).
     */
    private Listener listener;
    private ParkingsViatView parkingsViatView;
    /**
     * Replaced by each successful search; its order matches the view models given to the pager, so
     * pager positions index it directly.
     */
    private List<Parking> parkings = new ArrayList<>();

    /**
     * A null searchId leaves the key out of the arguments rather than storing some value for it.
     */
    public static SearchViatParkingOnMapFragment newInstance(Long searchId) {
        SearchViatParkingOnMapFragment fragment = new SearchViatParkingOnMapFragment();
        Bundle arguments = new Bundle();
        if (searchId != null) {
            arguments.putLong(PARAM_SEARCH_ID, searchId);
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Null when the fragment was made without a search id.
     */
    private Long getSearchId() {
        Bundle arguments = getArguments();
        // containsKey is needed because getLong returns 0 for a missing key, which would turn no
        // search id into a search for id 0.
        if (arguments == null || !arguments.containsKey(PARAM_SEARCH_ID)) {
            return null;
        }
        return arguments.getLong(PARAM_SEARCH_ID);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager has already restored the pager, so it is
        // looked up by tag; a new one is added only on first creation.
        parkingsViatView = (ParkingsViatView) getChildFragmentManager().findFragmentByTag(PARKINGS_VIEW_TAG);
        if (parkingsViatView == null) {
            parkingsViatView = ParkingsViatView.newInstace();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_search_viat_parking_on_map_container, parkingsViatView, PARKINGS_VIEW_TAG).commit();
        }
        // The image loader and event listener are not carried across recreation, so they are set
        // each time the view is created, on a restored pager as well as a new one.
        parkingsViatView.setImageLoader(imageLoader);
        parkingsViatView.setEventListener(new ParkingsViatView.EventListener() {
            @Override
            public void clickedClose() {
                finish();
            }

            @Override
            public void clickedParkingInfo(int position) {
                // The position comes from the pager's cards, which were built from this same list
                // in the same order.
                Parking parking = parkings.get(position);
                // A parking without a location gives no directions, and the tap is ignored.
                if (parking.getLocation() != null) {
                    actionCommandFactory.createDirectionsActionCommand(parking.getLocation().getLatitude(),
                            parking.getLocation().getLongitude()).execute();
                }
            }

            @Override
            public void selectionChange(long idParking) {
            }
        });
        // The id goes to the search as a province id while the location stays null.
        Long provinceId = getSearchId();
        if (provinceId != null) {
            search(provinceId, null);
            return;
        }
        // Without an id the search waits for the user's last position; if that cannot be had, the
        // overlay is closed.
        getLastUserPositionUseCase.execute(new GetLastUserPositionUseCase.Callback() {
            @Override
            public void getUserPositionOk(Location location) {
                search(null, location);
            }

            @Override
            public void getUserPositionError(DomainError error) {
                finish();
            }
        });
    }

    private void search(Long provinceId, Location location) {
        searchViatParkingsUseCase.execute(provinceId, location, new SearchViatParkingsUseCase.Callback() {
            @Override
            public void searchViatParkingsOk(List<Parking> found) {
                // A result that arrives when the view cannot be updated is dropped whole, so
                // parkings keeps its previous content.
                if (!isSafeUpdateView()) {
                    return;
                }
                parkings = found;
                List<ParkingViatViewModel> viewModels = new ArrayList<>();
                for (Parking parking : found) {
                    viewModels.add(new ParkingViatViewModel(parking));
                }
                // The first parking's id is the initial selection, e.g. parkings with ids 7, 9 and
                // 4 select 7; an empty result passes null.
                parkingsViatView.setParkingsInfo(viewModels, found.isEmpty() ? null : found.get(0).getIdd());
            }

            @Override
            public void searchViatParkingsError(DomainError error) {
                finish();
            }
        });
    }

    /**
     * Guarded because the listener may not be bound yet; a failure then goes unreported.
     */
    private void finish() {
        if (listener != null) {
            listener.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_viat_parking_on_map;
    }

    @Override
    protected List<Object> getModules() {
        return new ArrayList<>();
    }

    @Override
    protected String getTrackingScreenName() {
        return null;
    }
}
