/*
 * Shows a horizontally paging list of parkings inside a fragment and reports close, info and
 * selection events to an EventListener. Data passed to setParkingsInfo before the view exists is
 * held in two pending fields and applied in onViewCreated. Once the view exists, the data goes
 * straight to the adapter and the wait view is hidden. Tapping a card that is not the current page
 * scrolls to it, while tapping the current card asks for its info. Each page change marks the page
 * in the adapter and reports the new parking id. setImageLoader must be called before
 * onViewCreated, because the adapter receives the loader only when it is created there.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingViatViewModel;
import com.belbetec.belbetec.ui.imageloader.ImageLoader;
import com.belbetec.belbetec.ui.modules.parkings.adapters.ParkingsViatAdapter;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.List;

public class ParkingsViatView extends Fragment implements WaitForTask {

    public interface EventListener {

        void clickedClose();

        void clickedParkingInfo(int position);

        void selectionChange(long idParking);
    }

    @BindView(R.id.recyclerView_parkings)
    RecyclerViewPager recyclerViewPager;
    @BindView(R.id.view_parkings_viat_waitView)
    WaitViewDots waitViewDots;

    private EventListener eventListener;
    private ImageLoader imageLoader;

    private ParkingsViatAdapter parkingsViatAdapter;

    /**
     * True between onViewCreated and onDestroyView. While it is false, setParkingsInfo buffers its
     * data instead of touching the adapter, which exists only after the view is set up.
     */
    boolean viewReady = false;
    /**
     * Holds the latest data received while the view was not ready, and a second call before the
     * view exists overwrites the first. It is cleared after being applied, so a recreated view
     * does not apply it again.
     */
    private List<ParkingViatViewModel> parkingsCompareViewModelToSet = null;
    private Long selectedParkingIdToSet = null;

    public static ParkingsViatView newInstace() {
        return new ParkingsViatView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_parkings_viat, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureRecyclerViewPager();
        configureWaitView();
        viewReady = true;

        // Replays data that arrived before the view was ready. This runs after viewReady is set,
        // so the call fills the adapter instead of buffering again.
        if (parkingsCompareViewModelToSet != null) {
            setParkingsInfo(parkingsCompareViewModelToSet, selectedParkingIdToSet);
            parkingsCompareViewModelToSet = null;
            selectedParkingIdToSet = null;
        }
    }

    private void configureWaitView() {
        waitViewDots.setDotsDrawable(R.drawable.circle_blue);
    }

    private void configureRecyclerViewPager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewPager.setLayoutManager(linearLayoutManager);

        parkingsViatAdapter = new ParkingsViatAdapter(imageLoader);
        parkingsViatAdapter.setClickListener(new ParkingsViatAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(long idParking) {
                // Compares the tapped card's adapter position with the current page. A different
                // card is brought in with a smooth scroll; the current card reports its position
                // so its info can be shown.
                if (recyclerViewPager.getCurrentPosition() != parkingsViatAdapter.getPositionForId(idParking)) {
                    selectParking(idParking, true);
                } else {
                    if (eventListener != null) {
                        eventListener.clickedParkingInfo(recyclerViewPager.getCurrentPosition());
                    }
                }
            }
        });
        recyclerViewPager.setAdapter(parkingsViatAdapter);

        recyclerViewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // The id sent to the listener comes from the adapter's getItemId at the new
                // position, so it matches the card now shown.
                parkingsViatAdapter.pageChanged(newPosition);
                if (eventListener != null) {
                    eventListener.selectionChange(parkingsViatAdapter.getItemId(newPosition));
                }
            }
        });

        // A zero change duration makes changed items redraw with no change animation time.
        recyclerViewPager.getItemAnimator().setChangeDuration(0);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the views go away, so later setParkingsInfo calls are buffered until the
        // next onViewCreated.
        viewReady = false;
        super.onDestroyView();
    }

    /**
     * Takes a full replacement list and the id to show. Before the view is ready both are stored
     * for onViewCreated; after that they fill the adapter at once and the wait view is hidden.
     */
    public void setParkingsInfo(List<ParkingViatViewModel> parkingsViatViewModels, Long selectedParkingId) {
        if (viewReady) {
            fillParkingsInfo(parkingsViatViewModels, selectedParkingId);
            hideWaitView();
        } else {
            parkingsCompareViewModelToSet = parkingsViatViewModels;
            selectedParkingIdToSet = selectedParkingId;
        }
    }

    private void fillParkingsInfo(List<ParkingViatViewModel> parkingsViatViewModels, Long selectedParkingId) {
        // Clearing before adding leaves the pager holding exactly the given list. The jump to the
        // selected card is then made without animation.
        parkingsViatAdapter.clear();
        parkingsViatAdapter.addAll(parkingsViatViewModels);
        selectParking(selectedParkingId, false);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @OnClick(R.id.view_parkings_viat_btnClose)
    public void clickedBtnClose() {
        if (eventListener != null) {
            eventListener.clickedClose();
        }
    }

    /**
     * Looks up the adapter position for the id, then either jumps or smooth-scrolls there. It
     * relies on the adapter created in onViewCreated, so it must be called after the view is set
     * up.
     */
    public void selectParking(Long parkingId, boolean smoothScroll) {
        int positionParking = parkingsViatAdapter.getPositionForId(parkingId);
        if (smoothScroll) {
            recyclerViewPager.smoothScrollToPosition(positionParking);
        } else {
            recyclerViewPager.scrollToPosition(positionParking);
        }
    }

    @Override
    public void showWaitView() {
        // Both views are null until ButterKnife binds them, so these calls do nothing before
        // onCreateView.
        if (waitViewDots != null && recyclerViewPager != null) {
            waitViewDots.setVisibility(View.VISIBLE);
            recyclerViewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideWaitView() {
        if (waitViewDots != null && recyclerViewPager != null) {
            waitViewDots.setVisibility(View.GONE);
            recyclerViewPager.setVisibility(View.VISIBLE);
        }
    }
}
