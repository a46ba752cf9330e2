/*
 * Runs a location search screen for choosing a place. The injected presenter receives typed text,
 * result taps and button taps, and it calls back into the View methods here to fill results,
 * suggestions and GPS accuracy. onViewCreated configures both lists and the search field before
 * attaching the presenter. FRAGMENT_TRANSITION_DELAY milliseconds later, a posted task installs a
 * keyboard listener that resizes the root view, and it shows the keyboard. Typed text reaches the
 * presenter only while the edit_from_code tag on the field is false. Final outcomes such as a
 * chosen place, the current position, closing or detaching go to the host through Listener, and
 * subclasses supply only the hint text.
 */
package com.belbetec.belbetec.ui.modules.itv;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.GenericPlaceResultViewModel;
import com.belbetec.belbetec.presentation.modules.itv.SelectSearchLocationPresenter;
import com.belbetec.belbetec.ui.components.edittext.ClearableEditText;
import com.belbetec.belbetec.ui.keyboard.KeyboardUtil;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEvent;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEventListener;
import com.belbetec.belbetec.ui.modules.base.BaseFragment;
import com.belbetec.belbetec.ui.modules.park.adapters.SelectPlaceAdapter;
import com.belbetec.belbetec.ui.modules.park.adapters.SelectPlaceSuggestionAdapter;
import com.belbetec.belbetec.ui.modules.parkings.viewmodels.PlaceSuggestedViewModel;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseSelectSearchLocationFragment extends BaseFragment implements SelectSearchLocationPresenter.View {

    /**
     * Host callbacks for the screen's outcomes. finishView and onDetach check for a null listener,
     * but placeSelected and currentPositionSelected call it directly, so a listener should be set
     * before the presenter can report a selection.
     */
    public interface Listener {

        void selectPlaceClosed();

        void currentPositionSelected();

        void placeSelected(Location location, String formattedLocation);

        void detached();
    }

    /**
     * Delay in milliseconds before the task posted in initView installs the keyboard listener and
     * opens the keyboard.
     */
    public static final int FRAGMENT_TRANSITION_DELAY = 600;

    @BindView(R.id.fragment_select_place_root_view)
    ViewGroup rootView;

    @BindView(R.id.fragment_select_place_txtSearchPlace)
    ClearableEditText txtSearchPlace;

    @BindView(R.id.fragment_select_place_recyclerviewSuggestionsTitle)
    TextView recyclerviewSuggestionsTitle;

    @BindView(R.id.fragment_select_place_recyclerviewSuggestions)
    RecyclerView recyclerviewSuggestions;

    @BindView(R.id.fragment_select_place_suggestionsContainer)
    ViewGroup recyclerviewSuggestionsContainer;

    @BindView(R.id.fragment_select_place_recyclerviewResults)
    EmptyRecyclerView recyclerViewResults;

    @BindView(R.id.fragment_select_place_recyclerviewResultsEmptyView)
    ViewGroup recyclerViewResultsEmptyView;

    @BindView(R.id.fragment_select_place_txtAccuracy)
    TextView txtAccuracy;

    @BindView(R.id.fragment_select_place_recyclerviewResultsContainer)
    ViewGroup recyclerViewResultsContainer;

    @Inject
    SelectSearchLocationPresenter presenter;

    /**
     * Null until the delayed setup in initView runs. It is removed and cleared when the view is destroyed.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardVisibilityListener = null;

    private Listener listener;

    /**
     * Created in configureRecyclerViewResults and refilled by fillSearchResults, so its positions
     * are the ones presenter.selectPlace receives.
     */
    private SelectPlaceAdapter selectPlaceAdapter;

    /**
     * Created in configureRecyclerViewSuggestions and refilled by fillSuggestions, so its
     * positions are the ones presenter.selectSuggestion receives.
     */
    private SelectPlaceSuggestionAdapter selectPlaceSuggestionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_select_search_location_station;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapters and listeners are installed before attachView, so any View callback the
        // presenter makes on attach finds them ready.
        initView();
        presenter.attachView(this);
    }

    private void initView() {
        configureRecyclerViewResults();
        configureRecyclerViewSuggestions();
        initTxtSearchPlace();

        // The Handler uses the calling thread's looper. By the time the task runs, the fragment
        // may have been detached or its view destroyed, hence the null checks that end the task
        // early.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                txtSearchPlace.setTag(R.id.edit_from_code, false);

                // A second call does nothing because addKeyboardShowHideListener only registers
                // while its field is null.
                addKeyboardShowHideListener();

                KeyboardUtil.showKeyboard(getActivity(), txtSearchPlace);
            }
        }, FRAGMENT_TRANSITION_DELAY);
    }

    private void configureRecyclerViewResults() {
        selectPlaceAdapter = new SelectPlaceAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewResults.setLayoutManager(layoutManager);
        recyclerViewResults.setAdapter(selectPlaceAdapter);
        recyclerViewResults.setEmptyView(recyclerViewResultsEmptyView);
        // A tap passes the adapter position. It matches the presenter's list only because
        // fillSearchResults clears the adapter and adds the places in the order given.
        recyclerViewResults.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        presenter.selectPlace(position);
                    }
                }));

        // Any scroll state change, including the start of a drag, closes the keyboard so it
        // doesn't cover the list.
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
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerviewSuggestions.setLayoutManager(layoutManager);
        recyclerviewSuggestions.setAdapter(selectPlaceSuggestionAdapter);
        // Same wiring as the results list, but taps go to presenter.selectSuggestion with the
        // suggestion adapter's position.
        recyclerviewSuggestions.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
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

    /**
     * Called by the text watcher on every change, so it fires for both typing and setText calls.
     * It passes false as the flag, while the Enter/Search key path passes true.
     */
    @OnTextChanged(R.id.fragment_select_place_txtSearchPlace)
    protected void txtParkSearchChangeText(CharSequence s) {
        // The cast unboxes the tag, which addTxtSearchPlaceKeyListener sets to false during
        // initView before any typing can happen.
        boolean editFromCode = (boolean) txtSearchPlace.getTag(R.id.edit_from_code);

        if (!editFromCode) {
            presenter.searchTextChanged(s.toString(), false);
        }

    }

    /**
     * Subclasses return the string resource id shown as the search field's hint.
     */
    protected abstract int getTxtSearchPlaceHint();

    private void initTxtSearchPlace() {
        txtSearchPlace.setHint(getTxtSearchPlaceHint());
        addTxtSearchPlaceKeyListener();
    }

    private void addTxtSearchPlaceKeyListener() {
        txtSearchPlace.setTag(R.id.edit_from_code, false);

        txtSearchPlace.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A key press produces both a down and an up event, so handling only ACTION_UP
                // submits once. Returning false for every other key lets normal typing go on.
                if (event.getAction() == KeyEvent.ACTION_UP &&
                        (keyCode == KeyEvent.KEYCODE_ENTER ||
                                keyCode == KeyEvent.KEYCODE_SEARCH)) {
                    String searchWord = txtSearchPlace.getText().toString();
                    presenter.searchTextChanged(searchWord, true);
                    KeyboardUtil.hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The stored listener is what onDestroyView later removes. The null check keeps a second
     * registration from leaking the first.
     */
    private void addKeyboardShowHideListener() {
        if (keyboardVisibilityListener == null) {
            keyboardVisibilityListener = KeyboardVisibilityEvent.
                    setEventListener(getActivity(),
                            new KeyboardVisibilityEventListener() {
                                @Override
                                public void onVisibilityChanged(boolean b) {
                                    // Each change, whether the keyboard opens or closes, sets the
                                    // root height to the visible space below the root's top edge.
                                    // The root shrinks above an open keyboard and grows back when
                                    // it closes. The boolean argument is not used.
                                    if (isSafeUpdateView()) {
                                        ViewGroup.LayoutParams rootViewLayoutParams = rootView.getLayoutParams();
                                        rootViewLayoutParams.height = getFragmentVisibleHeigth();
                                        rootView.setLayoutParams(rootViewLayoutParams);
                                    }
                                }
                            });
        }
    }

    // Visible window height left below the top edge of the root view
    private int getFragmentVisibleHeigth() {
        // Example: the visible frame runs from top 72 to bottom 1200, so totalHeigth is 1128, and
        // the root's top on screen is 200, so the offset is 128. The result is 1128 - 128 = 1000,
        // which is the frame bottom minus the root top.
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int totalHeigth = r.height();
        int statusBarHeigth = r.top;

        int[] location = new int[] { 0, 0};
        rootView.getLocationOnScreen(location);
        int rootViewHeigth = location[1] - statusBarHeigth;

        int viewHeight = totalHeigth - rootViewHeigth;
        return viewHeight;
    }

    /**
     * The keyboard is hidden whether or not a listener is set. The host is told only when one is
     * present.
     */
    @Override
    public void finishView() {
        KeyboardUtil.hideKeyboard(getActivity());
        if (listener != null) {
            listener.selectPlaceClosed();
        }
    }

    @Override
    public void fillSearchResults(List<GenericPlaceResultViewModel> places, String textSearched) {
        // The highlight is set before the adapter is refilled so the rebuilt rows use the new
        // search text. clear then addAll replaces the whole list instead of appending to it.
        selectPlaceAdapter.setHighlightedText(textSearched);
        selectPlaceAdapter.clear();
        selectPlaceAdapter.addAll(places);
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
    public void fillAccuracy(String accuracy) {
        // Inserts the presenter's accuracy string into the gps_accuracy format resource, skipped
        // when isSafeUpdateView returns false.
        if (isSafeUpdateView()) {
            txtAccuracy.setText(getString(R.string.gps_accuracy, accuracy));
        }
    }

    @Override
    public void placeSelected(Location location, String formattedLocation) {
        KeyboardUtil.hideKeyboard(getActivity());
        listener.placeSelected(location, formattedLocation);
    }

    @OnClick(R.id.btnClose)
    public void onClickedClose() {
        presenter.clickedClose();
    }

    @OnClick(R.id.fragment_select_place_btnNearToMe)
    public void onClickedNearToMe() {
        presenter.clickedNearToMe();
    }

    @Override
    public void currentPositionSelected() {
        KeyboardUtil.hideKeyboard(getActivity());
        listener.currentPositionSelected();
    }

    @Override
    public void showResults(boolean show) {
        recyclerViewResultsContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSuggestionsContainer(boolean show) {
        recyclerviewSuggestionsContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearSearchText() {
        // Setting empty text fires the text watcher, so the presenter receives an empty search
        // unless the edit_from_code tag is true at that moment.
        txtSearchPlace.setText("");
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before super.onDestroyView. Clearing the field lets a new view
        // register again through addKeyboardShowHideListener.
        if (keyboardVisibilityListener != null && getActivity() != null) {
            KeyboardVisibilityEvent.removeEventListener(getActivity(), keyboardVisibilityListener);
            keyboardVisibilityListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host is notified after the framework's own detach handling.
        if (listener != null) {
            listener.detached();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
