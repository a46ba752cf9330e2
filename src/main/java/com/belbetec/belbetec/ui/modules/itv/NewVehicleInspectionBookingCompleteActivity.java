/*
 * Shows a completed vehicle inspection booking. The booking arrives as a Serializable intent extra
 * and is passed into a dependency module from getModules. The injected presenter, attached in
 * onCreate, pushes the header, code, station, date, cancellation, price, vehicle and banner data
 * through the fill and show methods into labels and custom views. Close, see-booking and back
 * actions are forwarded to the presenter, which may call finishView to end the activity.
 */
package com.belbetec.belbetec.ui.modules.itv;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.NewVehicleInspectionBookingCompleteActivityModule;
import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.presentation.modules.itv.NewVehicleInspectionBookingCompletePresenter;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.CancelationInfoForVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.DateForVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleForInspectionViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationPriceViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.itv.customviews.DateForVehicleInspectionView;
import com.belbetec.belbetec.ui.modules.itv.customviews.VehicleForInspectionView;
import com.belbetec.belbetec.ui.modules.itv.customviews.VehicleInspectionCancelationInfoView;
import com.belbetec.belbetec.ui.modules.itv.customviews.VehicleInspectionStationAdditionalInfoView;
import com.belbetec.belbetec.ui.modules.itv.customviews.VehicleInspectionStationPriceDetailView;
import com.belbetec.belbetec.ui.modules.plusdriver.customviews.PlusDriverBannerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewVehicleInspectionBookingCompleteActivity extends BaseActivity implements NewVehicleInspectionBookingCompletePresenter.View {

    /**
     * Intent extra key whose value must be a Serializable VehicleInspectionBooking, read by
     * getParamVehicleInspectionBooking.
     */
    public static final String PARAM_VEHICLE_INSPECTION_BOOKING = "param_vehicle_inspection_booking";

    @BindView(R.id.new_vehicle_inspection_booking_complete_lblThanksToUser)
    TextView lblThanksToUser;

    @BindView(R.id.new_vehicle_inspection_booking_complete_lblTitle)
    TextView lblTitle;

    @BindView(R.id.new_vehicle_inspection_booking_complete_lblSubtitle)
    TextView lblSubtitle;

    @BindView(R.id.new_vehicle_inspection_booking_complete_lblVehicleInspectionCode)
    TextView lblVehicleInspectionCode;

    @BindView(R.id.new_vehicle_inspection_booking_complete_lblVehicleInspectionStationName)
    TextView lblVehicleInspectionStationName;

    @BindView(R.id.new_vehicle_inspection_booking_complete_lblVehicleInspectionStationAddress)
    TextView lblVehicleInspectionStationAddress;

    @BindView(R.id.new_vehicle_inspection_booking_complete_vehicleInspectionStationAdditionalInfoView)
    VehicleInspectionStationAdditionalInfoView vehicleInspectionStationAdditionalInfoView;

    @BindView(R.id.new_vehicle_inspection_booking_complete_dateAndPriceForVehicleInspectionView)
    DateForVehicleInspectionView dateForVehicleInspectionView;

    @BindView(R.id.new_vehicle_inspection_booking_complete_vehicleInspectionCancelationInfoView)
    VehicleInspectionCancelationInfoView vehicleInspectionCancelationInfoView;

    @BindView(R.id.new_vehicle_inspection_booking_complete_vehicleInspectionStationPriceDetailView)
    VehicleInspectionStationPriceDetailView vehicleInspectionStationPriceDetailView;

    @BindView(R.id.new_vehicle_inspection_booking_complete_vehicleForInspectionView)
    VehicleForInspectionView vehicleForInspectionView;

    @BindView(R.id.viewPlusDriverBanner)
    PlusDriverBannerView plusDriverBannerView;

    @BindView(R.id.viewContent)
    ViewGroup viewContent;

    @Inject
    NewVehicleInspectionBookingCompletePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_vehicle_inspection_booking_complete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the presenter this View, whose fill and banner methods below it calls to populate
        // the screen.
        presenter.attachView(this);
    }

    @Override
    public void fillHeader(String thanksToUser, String title, boolean showSubtitle) {
        lblThanksToUser.setText(thanksToUser);
        lblTitle.setText(title);
        // GONE rather than INVISIBLE, so a hidden subtitle takes no space in the layout.
        lblSubtitle.setVisibility(showSubtitle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void fillVehicleInspectionCode(String vehicleInspectionCode) {
        lblVehicleInspectionCode.setText(vehicleInspectionCode);
    }

    @Override
    public void fillStationInfo(VehicleInspectionStationViewModel stationInfo) {
        // The name and address go into plain labels, while the whole model goes to the additional
        // info view for its own fields.
        lblVehicleInspectionStationName.setText(stationInfo.getName());
        lblVehicleInspectionStationAddress.setText(stationInfo.getAddress());
        vehicleInspectionStationAdditionalInfoView.fillData(stationInfo);
    }

    @Override
    public void fillVehicleInspectionBookingInfo(DateForVehicleInspectionBookingViewModel dateForBookingInfo) {
        dateForVehicleInspectionView.fillData(dateForBookingInfo);
    }

    @Override
    public void fillVehicleInspectionCancelationInfo(CancelationInfoForVehicleInspectionBookingViewModel cancelationInfoForVehicleInspactionBooking) {
        vehicleInspectionCancelationInfoView.fillData(cancelationInfoForVehicleInspactionBooking);
    }

    @Override
    public void fillVehicleInspectionPriceInfo(VehicleInspectionStationPriceViewModel priceInfoForVehicleInspactionBooking) {
        vehicleInspectionStationPriceDetailView.fillData(priceInfoForVehicleInspactionBooking);
    }

    @Override
    public void fillVehicleInfo(VehicleForInspectionViewModel vehicleForInspectionViewModel) {
        vehicleForInspectionView.fillData(vehicleForInspectionViewModel);
    }

    /**
     * Both listed view ids trigger the same close action through the presenter.
     */
    @OnClick({2131298331, 2131298332})
    public void clickedClose() {
        presenter.clickedClose();
    }

    @OnClick(R.id.new_vehicle_inspection_booking_complete_btnSeeVehicleInspectionBooking)
    public void clickedSeeVehicleInspectionBooking() {
        presenter.clickedSeeVehicleInspectionBooking();
    }

    @Override
    public void finishView() {
        // Called by the presenter to end this activity.
        finish();
    }

    @Override
    public void showPlusDriverBanner() {
        // Only changes visibility. Any bottom padding set by hidePlusDriverBanner stays as it was.
        plusDriverBannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePlusDriverBanner() {
        // Hiding the banner also replaces only the content's bottom padding with the no-banner
        // dimension. The left, top and right padding stay unchanged.
        plusDriverBannerView.setVisibility(View.GONE);
        final int bottomContentPaddingNoBanner = getResources().getDimensionPixelSize(R.dimen.new_vehicle_inspection_booking_complete_content_view_padding);
        viewContent.setPadding(viewContent.getPaddingLeft(), viewContent.getPaddingTop(), viewContent.getPaddingRight(), bottomContentPaddingNoBanner);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the presenter is told about the back press.
        super.onBackPressed();
        presenter.onBackPresed();
    }

    @Override
    protected List<Object> getModules() {
        // Returns a one-element module list carrying the booking read from the intent.
        List<Object> modules = new ArrayList<>();
        modules.add(new NewVehicleInspectionBookingCompleteActivityModule(getParamVehicleInspectionBooking()));
        return modules;
    }

    private VehicleInspectionBooking getParamVehicleInspectionBooking() {
        // getSerializableExtra returns null when the extra is absent, so the module would then
        // receive a null booking.
        return (VehicleInspectionBooking) getIntent().getSerializableExtra(PARAM_VEHICLE_INSPECTION_BOOKING);
    }

    @Override
    protected String getTrackingScreenName() {
        // Screen name for analytics, read from a string resource.
        return getString(R.string.analytics_purchase_vehicle_inspection_booking_complete);
    }
}
