/*
 * Shows the results of a parking search as a list, with an optional map overlay for the same
 * search, and acts as the passive view of SearchViatParkingPresenter. onCreate builds the wait
 * view, the toolbar and the list, then attaches itself to the presenter, which from then on drives
 * the screen through the View callbacks. List taps, the map button and the province button go
 * straight to the presenter with no local logic. A province picked on another screen comes back
 * through onActivityResult. The map fragment lives in the fragment manager under one tag, and its
 * close listener is set again after state restore.
 */
package com.belbetec.belbetec.ui.modules.parkings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SearchViatParkingActivityModule;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ViatParkingViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.SearchViatParkingPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.imageloader.ImageLoader;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.parkings.adapters.ViatParkingsSearchListAdapter;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;
import com.belbetec.belbetec.util.recyclerview.VerticalSpaceItemDecoration;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SearchViatParkingsActivity extends BaseActivity implements SearchViatParkingPresenter.View {

    /**
     * Request code matched in onActivityResult; a result only counts when it carries this code and
     * RESULT_OK, so a cancelled province pick is ignored.
     */
    public static final int RESULT_PROVINCE_SELECTED_CODE = 100;
    private static final String SEARCH_ON_MAP_FRAGMENT_TAG = "SEARCH_ON_MAP_FRAGMENT_TAG";
    @Inject
    SearchViatParkingPresenter presenter;
    @Inject
    ImageLoader imageLoader;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnSearchByProvinceText)
    TextView btnSearchByProvinceText;
    @BindView(R.id.emptyRecyclerview)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.btnMap)
    Button btnMap;
    @BindView(R.id.emptyView)
    View emptyView;

    private WaitView waitView;
    private ViatParkingsSearchListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The wait view and adapter are created before attachView because presenter callbacks such
        // as showWaitView and populateParkingResults dereference them.
        init();
        initView();
        presenter.attachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_PROVINCE_SELECTED_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // Bundle.getLong returns 0 when the key is absent, so a missing id reaches the
            // presenter as 0 rather than null.
            Long provinceId = bundle.getLong("provinceSelectedIdd");
            String provinceName = bundle.getString("provinceSelectedName");
            presenter.searchProvinceSetted(provinceId, provinceName);
        }
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
    }

    private void initView() {
        configureToolbar();
        initListView();
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar)
                .configureToolbar(this, getString(R.string.via_t_parkings), ToolBarManager.LeftOption.BACK);
    }

    private void initListView() {
        adapter = new ViatParkingsSearchListAdapter(imageLoader);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        emptyRecyclerView.setLayoutManager(layoutManager);
        emptyRecyclerView.setAdapter(adapter);
        emptyRecyclerView.setEmptyView(emptyView);
        // Only the tapped position is forwarded, so it must match the order of the list last
        // passed to populateParkingResults.
        emptyRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        presenter.clickedParkingAtPosition(position);
                    }
                })
        );
        // getDimension returns pixels as a float and the cast truncates, so 12.75px becomes 12;
        // the decoration takes the vertical, top and bottom margins in that order.
        int bottomCellMargin = (int) getResources().getDimension(R.dimen.search_parkings_cell_bottom_margin);
        int topCellMargin = (int) getResources().getDimension(R.dimen.search_parkings_cell_top_margin);
        int verticalCellMargin = (int) getResources().getDimension(R.dimen.search_parkings_cell_vertical_margin);
        VerticalSpaceItemDecoration verticalDivider = new VerticalSpaceItemDecoration(verticalCellMargin, topCellMargin, bottomCellMargin);
        emptyRecyclerView.addItemDecoration(verticalDivider);
    }

    /**
     * After recreation the fragment manager brings the map fragment back, but not the listener set
     * on the previous instance, so it is attached again here; without it the fragment's close
     * request would do nothing.
     */
    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        restoreMapFragment();
    }

    private void restoreMapFragment() {
        SearchViatParkingOnMapFragment mapFragment =
                (SearchViatParkingOnMapFragment) getSupportFragmentManager().
                        findFragmentByTag(SEARCH_ON_MAP_FRAGMENT_TAG);
        if (mapFragment != null) {
            setSearchParkingOnMapListener(mapFragment);
        }
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    public void showNoResults() {
        adapter.clear();
    }

    @Override
    public void populateParkingResults(List<ViatParkingViewModel> parkings) {
        emptyRecyclerView.setVisibility(View.VISIBLE);
        // Clearing before addAll replaces the rows, so repeated searches do not pile up results.
        adapter.clear();
        adapter.addAll(parkings);
    }

    @Override
    public void updateLocationSearchLabel(String locationSearchLabel) {
        btnSearchByProvinceText.setText(locationSearchLabel);
    }

    @Override
    public void showMapButton() {
        btnMap.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMapButton() {
        btnMap.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnMap)
    public void clickedMap() {
        presenter.clickedMap();
    }

    @OnClick(R.id.btnSearchByProvince)
    public void clickedSearchByProvince() {
        presenter.clickedSearchByProvince();
    }

    @Override
    public void showSearchParkingOnMap(Long searchId) {
        // An existing fragment under the tag is reused, so repeated map taps never stack a second
        // overlay; the listener is set in both cases.
        SearchViatParkingOnMapFragment fragment = (SearchViatParkingOnMapFragment) getSupportFragmentManager().findFragmentByTag(SEARCH_ON_MAP_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = SearchViatParkingOnMapFragment.newInstance(searchId);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The four animations are enter, exit, pop enter and pop exit, so Back slides the
            // overlay down the same way.
            ft.setCustomAnimations(R.animator.slide_up_full, R.animator.slide_down_full, R.animator.slide_up_full, R.animator.slide_down_full);
            ft.add(R.id.containerFragments, fragment, SEARCH_ON_MAP_FRAGMENT_TAG);
            // Adding to the back stack lets the system Back button close the overlay instead of
            // the activity.
            ft.addToBackStack(SEARCH_ON_MAP_FRAGMENT_TAG);
            ft.commit();
        }
        setSearchParkingOnMapListener(fragment);
    }

    /**
     * Closes the overlay when the fragment asks: it removes the fragment and also pops the
     * back-stack entry added in showSearchParkingOnMap, so no stack record stays behind for it.
     */
    private void hideMapFragment() {
        SearchViatParkingOnMapFragment fragment = (SearchViatParkingOnMapFragment) getSupportFragmentManager().findFragmentByTag(SEARCH_ON_MAP_FRAGMENT_TAG);
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.animator.slide_up_full, R.animator.slide_down_full);
            ft.remove(fragment);
            ft.commit();
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Here the fragment's finish means closing the overlay, not the activity; closing the whole
     * screen goes through finishView.
     */
    private void setSearchParkingOnMapListener(SearchViatParkingOnMapFragment fragment) {
        fragment.setListener(new SearchViatParkingOnMapFragment.Listener() {
            @Override
            public void finish() {
                hideMapFragment();
            }
        });
    }

    @Override
    public void finishView() {
        finish();
    }

    /**
     * Supplies the module that provides this screen's dependencies, such as the presenter and
     * image loader.
     */
    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new SearchViatParkingActivityModule());
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_search_viat_parking);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_viat_parking;
    }
}
