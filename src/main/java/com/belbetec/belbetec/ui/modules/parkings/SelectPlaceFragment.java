/*
 * Lets the user pick a place from free-text search results, suggestions, recent searches, airport
 * or train-station lists, or their current position. initView builds five RecyclerViews. Each
 * list's item clicks pass only the row position to the presenter, and any scroll hides the
 * keyboard. The presenter then drives the screen back through the SelectPlacePresenter.View
 * methods: the fill, populate, show and hide calls that swap adapter contents and toggle
 * visibility. A chosen place or the current position is handed out through the Listener, which
 * must be set before the presenter can report a selection. The edit_from_code tag on the search
 * field decides whether text changes reach the presenter.
 */
package com.belbetec.belbetec.ui.modules.parkings;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.SelectPlaceFragmentModule;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.presentation.modules.airports.viewmodels.AirportViewModel;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.GenericPlaceResultViewModel;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.RecentSearchPlaceViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.SelectPlacePresenter;
import com.belbetec.belbetec.presentation.modules.trainstations.viewmodels.TrainStationViewModel;
import com.belbetec.belbetec.ui.components.edittext.ClearableEditText;
import com.belbetec.belbetec.ui.keyboard.KeyboardUtil;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEvent;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEventListener;
import com.belbetec.belbetec.ui.modules.airports.adapters.SelectAirportAdapter;
import com.belbetec.belbetec.ui.modules.base.BaseFragment;
import com.belbetec.belbetec.ui.modules.park.adapters.RecentSearchPlacesAdapter;
import com.belbetec.belbetec.ui.modules.park.adapters.SelectPlaceAdapter;
import com.belbetec.belbetec.ui.modules.park.adapters.SelectPlaceSuggestionAdapter;
import com.belbetec.belbetec.ui.modules.parkings.viewmodels.PlaceSuggestedViewModel;
import com.belbetec.belbetec.ui.modules.trainstations.adapters.SelectTrainStationAdapter;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SelectPlaceFragment extends BaseFragment implements SelectPlacePresenter.View {

    /**
     * Callbacks to the host. placeSelected and currentPositionSelected carry the user's choice,
     * selectPlaceClosed follows finishView, and detached is sent from onDetach.
     */
    public interface Listener {
        void placeSelected(final Location location, final String address, final boolean isMarkInMap);
        void currentPositionSelected();
        void selectPlaceClosed();
        void detached();
    }

    /**
     * Bundle key under which newInstance stores the search mode and getParamSearchMode reads it
     * back.
     */
    public static final String PARAM_SEARCH_MODE = "PARAM_SEARCH_MODE";
    /**
     * Milliseconds initView waits before registering the keyboard listener and showing the
     * keyboard.
     */
    public static final int FRAGMENT_TRANSITION_DELAY = 600;

    /**
     * Presenter
     */
    @Inject
    SelectPlacePresenter presenter;

    /**
     * views
     */
    @BindView(R.id.fragment_select_place_root_view)
    ViewGroup rootView;
    @BindView(R.id.fragment_select_place_txtSearchPlace)
    ClearableEditText txtSearchPlace;
    @BindView(R.id.fragment_select_place_txtAccuracy)
    TextView txtAccuracy;
    @BindView(R.id.fragment_select_place_recyclerviewResults)
    EmptyRecyclerView recyclerViewResults;
    @BindView(R.id.fragment_select_place_recyclerviewResultsContainer)
    ViewGroup recyclerViewResultsContainer;
    @BindView(R.id.fragment_select_place_recyclerviewResultsEmptyView)
    ViewGroup recyclerViewResultsEmptyView;
    @BindView(R.id.fragment_select_place_recyclerviewSuggestions)
    RecyclerView recyclerviewSuggestions;
    @BindView(R.id.fragment_select_place_suggestionsContainer)
    ViewGroup recyclerviewSuggestionsContainer;

    @BindView(R.id.fragment_select_place_recyclerviewSuggestionsTitle)
    TextView recyclerviewSuggestionsTitle;
    @BindView(R.id.fragment_select_place_recyclerviewRecentSearchPlaces)
    RecyclerView recyclerviewRecentSearchPlaces;
    @BindView(R.id.fragment_select_place_recyclerviewRecentSearchPlacesTitle)
    TextView recyclerviewRecentSearchPlacesTitle;


    @BindView(R.id.fragment_select_place_checkGroup)
    RadioGroup checkGroup;
    @BindView(R.id.fragment_select_place_btnSearchAllParkings)
    RadioButton btnSearchAllParkings;
    @BindView(R.id.fragment_select_place_btnSearchTrainStations)
    RadioButton btnSearchTrainStations;
    @BindView(R.id.fragment_select_place_btnSearchAirports)
    RadioButton btnSearchAirports;

    @BindView(R.id.fragment_select_place_searchAllParkingsContainer)
    ViewGroup searchAllParkingsContainer;
    @BindView(R.id.fragment_select_place_searchTrainStationParkingsContainer)
    ViewGroup searchTrainStationParkingsContainer;
    @BindView(R.id.fragment_select_place_searchAirParkingsContainer)
    ViewGroup searchAirParkingsContainer;
    @BindView(R.id.fragment_select_place_placeTypeFilterContainer)
    ViewGroup placeTypeFilterContainer;

    @BindView(R.id.fragment_select_airpot_and_terminal_viewAirports)
    ViewGroup viewAirporsts;

    @BindView(R.id.fragment_select_airpot_and_terminal_recyclerviewAirports)
    EmptyRecyclerView recyclerViewAirports;
    @BindView(R.id.fragment_select_airpot_and_terminal_recyclerviewAirportsEmptyView)
    ViewGroup recyclerViewAirportsEmptyView;
    @BindView(R.id.fragment_select_place_recyclerviewTrainStations)
    EmptyRecyclerView recyclerviewTrainStations;
    @BindView(R.id.fragment_select_place_recyclerviewTrainStationsEmptyView)
    ViewGroup recyclerviewTrainStationsEmptyView;

    /**
     * Listener propert
     */
    private Listener listener;

    /**
     * Adapter of RecyclerView Results
     */
    private SelectPlaceAdapter selectPlaceAdapter;

    /**
     * Adapter of RecycleView Suggestions
     */
    private SelectPlaceSuggestionAdapter selectPlaceSuggestionAdapter;

    /**
     * Adapter of RecyclerViewRecentSearchPlaces
     */
    private RecentSearchPlacesAdapter recentSearchPlacesAdapter;

    /**
     * Adapter of RecyclerView Airports
     */
    private SelectAirportAdapter selectAirportAdapter;

    /**
     * Adapter of RecyclerView Train Stations
     */
    private SelectTrainStationAdapter selectTrainStationAdapter;

    /**
     * Keyboard listener
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardVisibilityListener = null;

    /**
     * The fragment must be created here rather than with the constructor. getModules reads the
     * search mode from these arguments, and getArguments would return null otherwise. The mode is
     * stored as a Serializable, so the enum survives the fragment being recreated from its saved
     * arguments.
     */
    public static SelectPlaceFragment newInstance(final SelectPlacePresenter.SearchMode paramSearchMode) {
        final Bundle arguments = new Bundle();
        arguments.putSerializable(PARAM_SEARCH_MODE, paramSearchMode);

        final SelectPlaceFragment selectPlaceFragment = new SelectPlaceFragment();
        selectPlaceFragment.setArguments(arguments);
        return selectPlaceFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_place;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_search_parking_select_place);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapters must exist before attachView, because the presenter may call fill or
        // populate methods on this view as soon as it is attached.
        initView();

        presenter.attachView(this);
    }

    private void initView() {
        configureRecyclerViewResults();
        configureRecyclerViewSuggestions();
        configureRecyclerViewRecentSearchPlaces();
        configureAirportsRecyclerView();
        configureTrainStationsRecyclerView();

        // This also sets the edit_from_code tag to false, so it must run before any text change
        // reaches txtParkSearchChangeText.
        addTxtSearchPlaceKeyListener();

        // The Handler is created on the calling (main) thread, so the runnable runs there after
        // FRAGMENT_TRANSITION_DELAY milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Within those 600 ms the fragment may have been detached or its view destroyed.
                // Touching the bound views or showing the keyboard then would act on a dead view,
                // so the runnable just returns.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                txtSearchPlace.setTag(R.id.edit_from_code, false);
                // Registers the keyboard listener only after the delay, and at most once per view,
                // because addKeyboardShowHideListener skips registration while the field is
                // non-null.
                addKeyboardShowHideListener();
                KeyboardUtil.showKeyboard(getActivity(), txtSearchPlace);
            }
        }, FRAGMENT_TRANSITION_DELAY);
    }

    private void configureRecyclerViewResults() {
        selectPlaceAdapter = new SelectPlaceAdapter();
        final LinearLayoutManager selectPlaceLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewResults.setLayoutManager(selectPlaceLayoutManager);
        recyclerViewResults.setAdapter(selectPlaceAdapter);
        // EmptyRecyclerView shows recyclerViewResultsEmptyView in place of the list when the
        // adapter has no items.
        recyclerViewResults.setEmptyView(recyclerViewResultsEmptyView);
        recyclerViewResults.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(final View view, final int position) {
                        // Only the row position is passed. The presenter is expected to map it
                        // onto the list it last gave to fillSearchResults.
                        presenter.selectPlace(position);
                    }
                }));
        // Any scroll state change, including a drag starting, hides the keyboard so the user can
        // see more of the list.
        recyclerViewResults.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    KeyboardUtil.hideKeyboard(getActivity());
            }
        });
    }

    private void configureRecyclerViewSuggestions() {
        selectPlaceSuggestionAdapter = new SelectPlaceSuggestionAdapter();
        final LinearLayoutManager selectPlaceSuggestionsLayoutManager = new LinearLayoutManager(getActivity());
        recyclerviewSuggestions.setLayoutManager(selectPlaceSuggestionsLayoutManager);
        recyclerviewSuggestions.setAdapter(selectPlaceSuggestionAdapter);
        recyclerviewSuggestions.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(final View view, final int position) {
                        // The position indexes the list most recently passed to fillSuggestions.
                        presenter.selectSuggestion(position);
                    }
                }));
        recyclerviewSuggestions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardUtil.hideKeyboard(getActivity());
            }
        });
    }

    private void configureRecyclerViewRecentSearchPlaces() {
        recentSearchPlacesAdapter = new RecentSearchPlacesAdapter();
        final LinearLayoutManager recentSearchPlacesLayoutManager = new LinearLayoutManager(getActivity());
        recyclerviewRecentSearchPlaces.setLayoutManager(recentSearchPlacesLayoutManager);
        recyclerviewRecentSearchPlaces.setAdapter(recentSearchPlacesAdapter);
        recyclerviewRecentSearchPlaces.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(final View view, final int position) {
                        // The position indexes the list most recently passed to
                        // fillRecentSearchPlaces.
                        presenter.selectRecentSearchPlace(position);
                    }
                }));
        recyclerviewRecentSearchPlaces.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardUtil.hideKeyboard(getActivity());
            }
        });
    }

    private void configureAirportsRecyclerView() {
        selectAirportAdapter = new SelectAirportAdapter();
        final LinearLayoutManager airportLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAirports.setLayoutManager(airportLayoutManager);
        recyclerViewAirports.setAdapter(selectAirportAdapter);
        recyclerViewAirports.setEmptyView(recyclerViewAirportsEmptyView);
        recyclerViewAirports.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(final View view, final int position) {
                        // The position indexes the airports added through populateAirports since
                        // the last clearAirports.
                        presenter.airportSelected(position);
                    }
                }));
        recyclerViewAirports.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardUtil.hideKeyboard(getActivity());
            }
        });
    }

    private void configureTrainStationsRecyclerView() {
        selectTrainStationAdapter = new SelectTrainStationAdapter();
        final LinearLayoutManager trainStationLayoutManager = new LinearLayoutManager(getActivity());
        recyclerviewTrainStations.setLayoutManager(trainStationLayoutManager);
        recyclerviewTrainStations.setAdapter(selectTrainStationAdapter);
        recyclerviewTrainStations.setEmptyView(recyclerviewTrainStationsEmptyView);
        recyclerviewTrainStations.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(final View view, final int position) {
                        // The position indexes the train stations added through
                        // populateTrainStations since the last clearTrainStations.
                        presenter.trainStationSelected(position);
                    }
                }));
        recyclerviewTrainStations.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardUtil.hideKeyboard(getActivity());
            }
        });
    }

    @Override
    protected List<Object> getModules() {
        // The injection module receives the search mode from the fragment arguments, so the
        // presenter is built for the mode chosen in newInstance.
        final SelectPlaceFragmentModule selectPlaceFragmentModule =
                new SelectPlaceFragmentModule(getParamSearchMode());
        // Wrapped in an ArrayList so the returned list is mutable; Arrays.asList alone gives a
        // fixed-size list.
        return new ArrayList<>(Arrays.<Object>asList(selectPlaceFragmentModule));
    }

    private SelectPlacePresenter.SearchMode getParamSearchMode() {
        final Bundle argumentsBundle = getArguments();
        // Returns null if newInstance stored no mode under PARAM_SEARCH_MODE.
        return (SelectPlacePresenter.SearchMode) argumentsBundle.getSerializable(PARAM_SEARCH_MODE);
    }

    @OnTextChanged(R.id.fragment_select_place_txtSearchPlace)
    protected void txtParkSearchChangeText(final CharSequence charSequence) {
        // The tag is unboxed straight to boolean, so it must already hold a Boolean or this
        // throws. Typing is reported with false as the second argument; the key listener sends
        // true for an explicit search.
        if (! ((boolean) txtSearchPlace.getTag(R.id.edit_from_code))) {
            presenter.searchTextChanged(charSequence.toString(), false);
        }
    }

    private void addTxtSearchPlaceKeyListener() {
        txtSearchPlace.setTag(R.id.edit_from_code, false);
        txtSearchPlace.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
                // Acting only on ACTION_UP means a single press of Search or Enter triggers one
                // search, not two (down and up).
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH
                            || keyCode == KeyEvent.KEYCODE_ENTER) {
                        final String searchText = txtSearchPlace.getText().toString();
                        // Sends the whole current text with true, marking an explicit search as
                        // opposed to the per-keystroke call made with false.
                        presenter.searchTextChanged(searchText, true);
                        KeyboardUtil.hideKeyboard(getActivity());
                        // Returning true consumes the key so the field does not also handle Enter.
                        // Other keys return false and are processed normally.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void addKeyboardShowHideListener() {
        if (keyboardVisibilityListener == null) {
            // The returned global-layout listener is kept so onDestroyView can unregister it.
            // Holding a non-null reference is also what prevents a second registration.
            keyboardVisibilityListener = KeyboardVisibilityEvent.setEventListener(getActivity(),
                    new KeyboardVisibilityEventListener() {
                        @Override
                        public void onVisibilityChanged(boolean isOpen) {
                            if (isSafeUpdateView()){
                                final ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                                // On every keyboard show or hide, the root view is resized to the
                                // height still visible below its own top, so its content is not
                                // hidden behind the keyboard.
                                layoutParams.height = getFragmentVisibleHeigth();
                                rootView.setLayoutParams(layoutParams);
                            }
                        }
                    });
        }
    }

    /**
     * Example: if the visible frame has top 50 and height 1000 while the keyboard is open, and the
     * root view sits at y 200 on screen, the result is 1000 - (200 - 50) = 850 pixels.
     */
    private int getFragmentVisibleHeigth(){
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // The visible display frame excludes the area covered by the soft keyboard, so this height
        // shrinks while the keyboard is open.
        final int screenHeight = r.height();
        final int rectTop = r.top;

        // Visible height minus the offset of the root view below the top of the visible frame
        int[] location = new int[]{0, 0};
        rootView.getLocationOnScreen(location);
        final int locationYOnScreen = location[1];

        return screenHeight - (locationYOnScreen - rectTop);
    }

    @Override
    public void finishView() {
        KeyboardUtil.hideKeyboard(getActivity());
        // The listener may be unset here, so the close callback is only sent when one exists.
        if (this.listener != null) {
            this.listener.selectPlaceClosed();
        }
    }

    @Override
    public void fillSearchResults(List<GenericPlaceResultViewModel> placeSearchResultViewModels, String searchText) {
        // The highlight text is set before the rows are replaced, so the newly added rows are
        // bound with the current search text.
        selectPlaceAdapter.setHighlightedText(searchText);
        // Clearing first makes this a full replacement, so results from an earlier query never mix
        // with new ones.
        selectPlaceAdapter.clear();
        selectPlaceAdapter.addAll(placeSearchResultViewModels);
    }

    @Override
    public void fillSuggestions(List<PlaceSuggestedViewModel> suggestions) {
        recyclerviewSuggestionsTitle.setVisibility(View.VISIBLE);
        recyclerviewSuggestions.setVisibility(View.VISIBLE);
        selectPlaceSuggestionAdapter.clear();
        selectPlaceSuggestionAdapter.addAll(suggestions);
    }

    @Override
    public void hideSuggestions() {
        recyclerviewSuggestionsTitle.setVisibility(View.GONE);
        recyclerviewSuggestions.setVisibility(View.GONE);
    }

    @Override
    public void fillRecentSearchPlaces(List<RecentSearchPlaceViewModel> recentSearchPlaces) {
        recyclerviewRecentSearchPlacesTitle.setVisibility(View.VISIBLE);
        recyclerviewRecentSearchPlaces.setVisibility(View.VISIBLE);
        recentSearchPlacesAdapter.clear();
        recentSearchPlacesAdapter.addAll(recentSearchPlaces);
    }

    @Override
    public void hideRecentSearchPlaces() {
        recyclerviewRecentSearchPlacesTitle.setVisibility(View.GONE);
        recyclerviewRecentSearchPlaces.setVisibility(View.GONE);
    }

    @Override
    public void fillAccuracy(final String accuracy) {
        if (isSafeUpdateView()) {
            txtAccuracy.setText(getString(R.string.gps_accuracy, accuracy));
        }
    }

    @Override
    public void placeSelected(final Location location,
                              final String address,
                              final boolean isMarkInMap) {
        KeyboardUtil.hideKeyboard(getActivity());
        // Unlike finishView, this does not check for a null listener, so setListener must have
        // been called before the presenter reports a selection.
        this.listener.placeSelected(location, address, isMarkInMap);
    }

    @OnClick(R.id.fragment_select_place_btnClose)
    public void onClickedClose(){
        presenter.clickedClose();
    }
    @OnClick(R.id.fragment_select_place_btnNearToMe)
    public void onClickedNearToMe(){
        presenter.clickedNearToMe();
    }

    @OnCheckedChanged({R.id.fragment_select_place_btnSearchAirports,
            R.id.fragment_select_place_btnSearchAllParkings,
            R.id.fragment_select_place_btnSearchTrainStations})
    public void searchModeChanged(final CompoundButton button, final boolean isChecked) {
        // A RadioGroup reports both the button turning off and the one turning on. Only the newly
        // checked button is forwarded, so each mode change reaches the presenter once.
        if (isChecked) {
            switch (button.getId()) {
                case R.id.fragment_select_place_btnSearchAirports:
                    presenter.searchAirParkingsSelected();
                    break;
                case R.id.fragment_select_place_btnSearchAllParkings:
                    presenter.searchAllParkingsSelected();
                    break;
                case R.id.fragment_select_place_btnSearchTrainStations:
                    presenter.searchTrainStationsParkingsSelected();
                    break;
            }
        }
    }

    @Override
    public void currentPositionSelected() {
        KeyboardUtil.hideKeyboard(getActivity());
        // Like placeSelected, this relies on setListener having been called.
        this.listener.currentPositionSelected();
    }

    @Override
    public void showResults(boolean isShow) {
        recyclerViewResultsContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSuggestionsContainer(boolean isShow) {
        recyclerviewSuggestionsContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAllParkingsSearch(boolean isShow) {
        // Checking the button programmatically fires searchModeChanged, which calls back into the
        // presenter. The guard makes that happen only when the state actually differs, so a repeat
        // call with the same value does not loop back. clearCheck first unchecks the other
        // buttons; searchModeChanged ignores those unchecked events.
        if (btnSearchAllParkings.isChecked() != isShow) {
            checkGroup.clearCheck();
            btnSearchAllParkings.setChecked(isShow);
        }
        searchAllParkingsContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAirParkingsSearch(boolean isShow) {
        // Same guard as showAllParkingsSearch. setChecked(true) here leads to
        // presenter.searchAirParkingsSelected through searchModeChanged.
        if (btnSearchAirports.isChecked() != isShow) {
            checkGroup.clearCheck();
            btnSearchAirports.setChecked(isShow);
        }
        searchAirParkingsContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTrainStationsSearch(boolean isShow) {
        // Same guard as showAllParkingsSearch. setChecked(true) here leads to
        // presenter.searchTrainStationsParkingsSelected through searchModeChanged.
        if (btnSearchTrainStations.isChecked() != isShow) {
            checkGroup.clearCheck();
            btnSearchTrainStations.setChecked(isShow);
        }
        searchTrainStationParkingsContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAirportList() {
        this.viewAirporsts.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearAirports() {
        selectAirportAdapter.clear();
    }

    @Override
    public void populateAirports(final List<AirportViewModel> airportViewModels,
                                 final String searchMessage) {
        // addAll does not clear, so replacing the list requires clearAirports first. The highlight
        // applies to all rows bound after this call.
        selectAirportAdapter.setHighlightedText(searchMessage);
        selectAirportAdapter.addAll(airportViewModels);
    }

    @Override
    public void clearTrainStations() {
        selectTrainStationAdapter.clear();
    }

    @Override
    public void populateTrainStations(final List<TrainStationViewModel> trainStationViewModels,
                                      final String searchMessage) {
        // Appends rather than replaces. clearTrainStations must come first to show a fresh list.
        selectTrainStationAdapter.setHighlightedText(searchMessage);
        selectTrainStationAdapter.addAll(trainStationViewModels);
    }

    @Override
    public void clearSearchText() {
        // Setting the text fires txtParkSearchChangeText. While the edit_from_code tag is false,
        // that forwards the empty text to presenter.searchTextChanged.
        txtSearchPlace.setText("");
    }

    @Override
    public void showAvailableSearchModes(boolean trainStationSearchAvailable,
                                         boolean airportsSearchAvailable) {
        // The filter row is shown only if at least one specialised mode is available, and each of
        // those two buttons is shown only when its mode is available. btnSearchAllParkings keeps
        // whatever visibility it already has. If neither mode is available, the whole filter
        // container is hidden.
        if (trainStationSearchAvailable || airportsSearchAvailable) {
            btnSearchTrainStations.setVisibility(trainStationSearchAvailable ? View.VISIBLE : View.GONE);
            btnSearchAirports.setVisibility(airportsSearchAvailable ? View.VISIBLE : View.GONE);
            placeTypeFilterContainer.setVisibility(View.VISIBLE);
        } else {
            placeTypeFilterContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before super.onDestroyView while the activity is still
        // reachable. Nulling the field lets addKeyboardShowHideListener register again when a new
        // view is created.
        if (keyboardVisibilityListener != null && getActivity() != null) {
            KeyboardVisibilityEvent.removeEventListener(getActivity(), keyboardVisibilityListener);
            keyboardVisibilityListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) {
            // Tells the host the fragment has left its activity. The listener reference is kept,
            // so later calls can still reach it.
            listener.detached();
        }
    }

    /**
     * Listener propert
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

}
