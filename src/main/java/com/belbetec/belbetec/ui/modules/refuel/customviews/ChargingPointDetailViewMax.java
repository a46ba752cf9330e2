/*
 * Shows the full detail panel for one charging point by inflating a layout of child views and
 * passing data on to each of them. The caller fills the panel section by section through the fill,
 * show and hide methods. Each of those methods hands a view model, list or value to one child
 * view. User actions from the child views and the two arrow buttons become calls on a single
 * Listener, which the caller supplies with setListener; until then the null checks drop every
 * click. Each constructor binds the fields in initView, so all child fields exist before any
 * public method runs.
 */
package com.belbetec.belbetec.ui.modules.refuel.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPlugViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointDetailViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointPowerViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointRatesViewModel;
import com.belbetec.belbetec.ui.modules.common.customview.GoToAddressView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ExpandableTextView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.SmallImageGalleryView;

import java.util.List;

public class ChargingPointDetailViewMax extends RelativeLayout {

    /**
     * Callbacks the host receives; each one is raised only while a listener is set.
     */
    public interface Listener {

        void clickedGoToChargingPoint();

        void clickedClose();

        void clickedImageAtPosition(int position);

        void clickedTimetable();
    }

    @BindView(R.id.view_charging_point_detail_maxlblName)
    TextView lblName;
    @BindView(R.id.view_charging_point_detail_maxgoToAddressView)
    GoToAddressView goToAddressView;
    @BindView(R.id.view_charging_point_detail_mini_viewPower)
    ChargingPointPowerView viewPower;
    @BindView(R.id.view_charging_point_detail_max_chargingPlugsSliderView)
    ChargingPlugsSliderView plugsSliderView;
    @BindView(R.id.view_charging_point_detail_max_ExpandableView)
    ExpandableTextView expandableTextView;
    @BindView(R.id.view_charging_point_detail_max_smallImageGallery)
    SmallImageGalleryView smallImageGallery;
    @BindView(R.id.view_charging_point_detail_max_ratesView)
    ChargingPointRatesView chargingPointRatesView;
    @BindView(R.id.view_charging_point_detail_maxArrowDown)
    ImageButton maxArrowDown;
    @BindView(R.id.view_charging_point_detail_maxArrowBack)
    ImageButton maxArrowBack;
    @BindView(R.id.view_charging_point_detail_max_chargingPointOpeningStatusView)
    ChargingPointOpeningStatusView chargingPointOpeningStatusView;

    /**
     * Null until setListener is called. Every inner relay reads this field at click time, so
     * replacing it later redirects clicks without binding again.
     */
    private Listener listener;

    public ChargingPointDetailViewMax(Context context) {
        super(context);
        initView(context, null);
    }

    public ChargingPointDetailViewMax(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChargingPointDetailViewMax(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ChargingPointDetailViewMax(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Inflates the layout into this view and binds the annotated fields. Because attachToRoot is
     * true, inflate returns this view itself, so binding searches the whole inflated tree. The two
     * listener setups must come after bind, since goToAddressView and smallImageGallery are null
     * until then. The attrs parameter is not used.
     */
    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.customview_charging_point_detail_max_info, this, true);
        ButterKnife.bind(this, view);

        setImageGalleryListener();
        setGoToAddressListener();
    }

    /**
     * Relays the address view's go-to tap to the host as clickedGoToChargingPoint.
     */
    private void setGoToAddressListener() {
        goToAddressView.setListener(new GoToAddressView.Listener() {
            @Override
            public void clickedGoTo() {
                if (listener!=null)
                    listener.clickedGoToChargingPoint();
            }
        });
    }

    /**
     * Passes the position the gallery reports to the host unchanged.
     */
    private void setImageGalleryListener() {
        smallImageGallery.setListener(new SmallImageGalleryView.ClickListener() {
            @Override
            public void clickedPosition(int position) {
                if (listener!=null)
                    listener.clickedImageAtPosition(position);
            }
        });
    }

    /**
     * Passing null silences all callbacks, since every relay checks for null first.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Fills the name, address, description and opening status from one view model. The opening
     * status listener is attached here rather than in initView, and each call replaces the
     * previous one. Like the other relays, it reads the listener field only when tapped.
     */
    public void fillChargingPointInfo(ChargingPointDetailViewModel chargingPointDetailViewModel) {
        lblName.setText(chargingPointDetailViewModel.getName());
        goToAddressView.fillAddress(chargingPointDetailViewModel.getAddress());
        expandableTextView.fillData(chargingPointDetailViewModel.getDescription());
        chargingPointOpeningStatusView.fillData(chargingPointDetailViewModel.getChargingPointOpeningStatusIcon(),
                chargingPointDetailViewModel.getChargingPointOpeningStatusText());
        chargingPointOpeningStatusView.setListener(new ChargingPointOpeningStatusView.Listener() {
            @Override
            public void openingStatusClicked() {
                if (listener != null)
                    listener.clickedTimetable();
            }
        });
    }

    public void fillChargingPointPowerInfo(ChargingPointPowerViewModel chargingPointPowerViewModel) {
        viewPower.fillData(chargingPointPowerViewModel);
    }

    public void fillChargingPlugsInfo(List<ChargingPlugViewModel> chargingPlugViewModelList) {
        plugsSliderView.fillData(chargingPlugViewModelList);
    }

    public void hideDistance() {
        goToAddressView.hideDistance();
    }

    /**
     * Hands the raw Long to the address view; hideDistance is the counterpart that hides the
     * distance instead.
     */
    public void fillDistance(Long distance) {
        goToAddressView.fillDistance(distance);
    }

    public void fillChargingPointRates(ChargingPointRatesViewModel chargingPointRatesViewModel) {
        chargingPointRatesView.fillData(chargingPointRatesViewModel);
    }

    /**
     * Makes the gallery visible before filling it, so a panel that had hideChargingPointPhotos
     * called shows photos again.
     */
    public void showChargingPointPhotos(List<Media> photoList) {
        smallImageGallery.setVisibility(View.VISIBLE);
        smallImageGallery.fillData(photoList);
    }

    /**
     * GONE, rather than INVISIBLE, makes the gallery take no space in the layout.
     */
    public void hideChargingPointPhotos() {
        smallImageGallery.setVisibility(View.GONE);
    }

    /**
     * Swaps the down arrow for a back arrow. Both are bound to clickedClose, so the host gets the
     * same close event whichever arrow is shown.
     */
    public void showBackForFullMode() {
        maxArrowDown.setVisibility(View.GONE);
        maxArrowBack.setVisibility(View.VISIBLE);
    }

    /**
     * Bound to both arrow buttons, so either one raises clickedClose on the host.
     */
    @OnClick({R.id.view_charging_point_detail_maxArrowBack, R.id.view_charging_point_detail_maxArrowDown})
    public void clickedClose() {
        if (listener != null)
            listener.clickedClose();
    }
}
