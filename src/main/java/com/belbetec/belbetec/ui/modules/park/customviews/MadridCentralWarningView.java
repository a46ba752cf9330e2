/*
 * A sliding warning panel driven from outside through setSlideOffset. As the offset grows it
 * narrows its side margins and swaps the "see vehicles" button and the arrow direction, and at an
 * offset of 1 it tells its MadridCentralWarningPresenter. initView injects the presenter through
 * the hosting BaseActivity, inflates and binds the layout, then attaches the view to the
 * presenter. The presenter calls fillVehicles to rebuild the vehicle rows as
 * MadridCentralVehiclesCell children. Taps on more-info, on the open/close targets and on any
 * row's search button all go out through one ClickListener, and are dropped while none is set.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.MadridCentralWarningViewModule;
import com.belbetec.belbetec.presentation.modules.park.MadridCentralWarningPresenter;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.MadridCentralVehiclesCellViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.MadridCentralVehiclesViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.Arrays;

import javax.inject.Inject;

public class MadridCentralWarningView extends RelativeLayout implements MadridCentralWarningPresenter.View {

    /**
     * Degrees for View.setRotation: 270 is used while the offset is 0 or less, and 90 once it is
     * above 0.
     */
    public static final int ROTATION_FOR_ARROW_UP = 270;
    public static final int ROTATION_FOR_ARROW_DOWN = 90;

    @Inject
    MadridCentralWarningPresenter presenter;

    private ClickListener clickListener;

    @BindView(R.id.customview_madrid_central_warning_backgroundView)
    ViewGroup backgroundView;

    @BindView(R.id.customview_madrid_central_warning_collapsedView)
    ViewGroup collapsedView;

    @BindView(R.id.customview_madrid_central_warning_btnSeeVehicles)
    TextView btnSeeVehicles;

    @BindView(R.id.customview_madrid_central_warning_imgBear)
    ImageView imgBear;

    @BindView(R.id.customview_madrid_central_warning_imgArrow)
    ImageView imgArrow;

    @BindView(R.id.customview_madrid_central_warning_noVehiclesContainer)
    ViewGroup noVehiclesContainer;

    @BindView(R.id.customview_madrid_central_warning_autorizedAdviceContainer)
    ViewGroup autorizedAdviceContainer;

    @BindView(R.id.customview_madrid_central_warning_vehiclesContainer)
    ViewGroup vehiclesContainer;

    public MadridCentralWarningView(Context context) {
        super(context);
        initView(context, null);
    }

    public MadridCentralWarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MadridCentralWarningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MadridCentralWarningView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }


    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException. Injection runs
     * before binding and attachView runs last, so when the presenter gets this view both the
     * presenter field and the bound views are set.
     */
    public View initView(Context context, AttributeSet attrs) {
        //get dependency injector
        BaseActivity activity = (BaseActivity) getContext();

        //add and inject the module
        activity.plus(Arrays.asList(new MadridCentralWarningViewModule()));

        activity.getObjectGraph().inject(this);

        // Inflate the layout and attach it to this view
        View view = inflate(context, R.layout.customview_madrid_central_warning, this);

        ButterKnife.bind(this, view);

        presenter.attachView((MadridCentralWarningPresenter.View) this);

        return view;
    }

    @OnClick(R.id.customview_madrid_central_warning_btnMoreInfo)
    public void clickedShowMoreInfo() {
        if (clickListener != null) {
            clickListener.clickedShowMoreInfo();
        }
    }

    /**
     * The text button and the bear image share this handler, so a tap on either reports the same
     * open/close request.
     */
    @OnClick({R.id.customview_madrid_central_warning_btnSeeVehicles,R.id.customview_madrid_central_warning_imgBear})
    public void clickedOpenClose() {
        if (clickListener != null) {
            clickListener.clickedOpenClose();
        }
    }

    /**
     * Read from resources on each call and returned in pixels.
     */
    public int getCollapsedHeigth() {
        return getResources().getDimensionPixelSize(R.dimen.madrid_central_warning_collapsed_heigth);
    }

    /**
     * Treats 0 as collapsed and 1 as expanded. Any offset above 0 already switches the button and
     * the arrow.
     */
    public void setSlideOffset(float slideOffset) {
        animateMargins(slideOffset);

        if (slideOffset > 0) {
            btnSeeVehicles.setVisibility(GONE);
            imgArrow.setRotation(ROTATION_FOR_ARROW_DOWN);
        } else {
            btnSeeVehicles.setVisibility(VISIBLE);
            imgArrow.setRotation(ROTATION_FOR_ARROW_UP);
        }

        // Compared exactly, so viewExpanded runs only when the caller passes 1.0 itself, and it
        // runs again on each such call.
        if (slideOffset == 1) { //viewExpanded
            presenter.viewExpanded();
        }

    }

    private void animateMargins(float slideOffset) {
        // The margin shrinks linearly with the offset, and the int cast truncates. With a 40 px
        // dimension, an offset of 0 gives 40, 0.5 gives 20 and 1 gives 0.
        int marginSize = (int) (getResources().getDimensionPixelSize(R.dimen.madrid_central_warning_collapsed_margins) * (1 - slideOffset));

        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();

        lps.setMargins(marginSize, 0, marginSize, 0);

        // Setting the params again is what makes the margin change take effect in a new layout
        // pass.
        backgroundView.setLayoutParams(lps);
    }

    /**
     * Hides the empty-state container and shows the advice and vehicle containers on every call,
     * even when the list is empty.
     */
    @Override
    public void fillVehicles(MadridCentralVehiclesViewModel vehiclesViewModel) {
        noVehiclesContainer.setVisibility(GONE);
        autorizedAdviceContainer.setVisibility(VISIBLE);
        vehiclesContainer.setVisibility(VISIBLE);

        // Clearing first makes each call replace the earlier rows instead of adding to them.
        vehiclesContainer.removeAllViews();


        for (MadridCentralVehiclesCellViewModel cellViewModel : vehiclesViewModel.getVehiclesGroupedByEnviromentalLabel()) {
            MadridCentralVehiclesCell vehicleCell = new MadridCentralVehiclesCell(getContext());
            // Each row's search tap becomes clickedSearchParkingNear. The listener field is read
            // at tap time, so a listener set after filling still receives it.
            vehicleCell.setClickListener(new MadridCentralVehiclesCell.ClickListener() {
                @Override
                public void searchParkingsClicked() {
                    if (clickListener != null) {
                        clickListener.clickedSearchParkingNear();
                    }
                }
            });
            vehicleCell.fillData(cellViewModel);

            vehiclesContainer.addView(vehicleCell);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // region ClickListener interface
    public interface ClickListener {
        void clickedShowMoreInfo();

        void clickedOpenClose();

        void clickedSearchParkingNear();
    }
    //endregion
}
