/*
 * Shows the details of one booking and lets the user act on it. The booking id comes from the
 * launching intent and is handed to the injection module. The presenter is attached in onCreate
 * and then drives the screen through fillBooking and the show/hide methods of its View interface.
 * fillBooking spreads four view models over the bound subviews, showing or hiding each section
 * from flags on BookingDetailViewModel. Every ButterKnife click handler only forwards to the
 * presenter, and one bottomSheetDialog field is shared by the promo-code sheet and the extension
 * date picker.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.DynamicConfig;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.BookingDetailActivityModule;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.presentation.modules.contracts.BookingDetailPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookingDetailViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingEntranceListViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.PromoCodeViewModel;
import com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels.BookingPriceDetailViewModel;
import com.belbetec.belbetec.ui.components.customviews.livetime.LiveTimeView;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarForParkingView;
import com.belbetec.belbetec.ui.modules.contracts.customview.ParkingTimetableCardView;
import com.belbetec.belbetec.ui.modules.contracts.customview.SelectBookingExtendDateTimeBottomView;
import com.belbetec.belbetec.ui.modules.home.customview.PromoCodeDetailView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ApertureMethodView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ExpandableTextView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingCheckinTimeTableAdviceView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingCheckinTimeTableView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingEntrancesView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingTransportServiceView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingTripInfoView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.PromoCodeInfoView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.SmallImageGalleryView;
import com.belbetec.belbetec.ui.modules.purchasebooking.customviews.BookingPriceDetailView;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.belbetec.belbetec.util.StringUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and also as the listener for the door-picker fragment, so door
 * choices come back through doorSelected and clickedClose and are passed on to the presenter.
 */
public class BookingDetailActivity extends BaseActivity implements BookingDetailPresenter.View, DesambiguateDoorFragment.Listener {


	/**
	 * ---------------------------------------------------------------------------------------------
	 * Attributes and activity creation
	 * ---------------------------------------------------------------------------------------------
	 */

	@Inject BookingDetailPresenter presenter;

	@BindView(R.id.booking_detail_toolbar) Toolbar toolbar;
	@BindView(R.id.booking_detail_scrollView) ScrollView scrollView;
	@BindView(R.id.booking_detail_lblParkingName) TextView lblParkingName;
	@BindView(R.id.booking_detail_viewParkingEntrances) ParkingEntrancesView viewParkingEntrances;
	@BindView(R.id.booking_detail_apertureMethodView) ApertureMethodView apertureMethodView;
	@BindView(R.id.booking_detail_lblStartDate) TextView lblStartDate;
	@BindView(R.id.booking_detail_lblStartTime) TextView lblStartTime;
	@BindView(R.id.booking_detail_lblEndDate) TextView lblEndDate;
	@BindView(R.id.booking_detail_lblEndTime) TextView lblEndTime;
	@BindView(R.id.booking_detail_lblVehicle) TextView lblVehicle;
	@BindView(R.id.booking_detail_checkinTimetableView) ParkingCheckinTimeTableView checkinTimetableView;
	@BindView(R.id.booking_detail_aboutParkingView) ExpandableTextView expandableTextView;
	@BindView(R.id.booking_detail_parkingTimetableView) ParkingTimetableCardView parkingTimetableView;
	@BindView(R.id.booking_detail_bookingPriceDetailView) BookingPriceDetailView bookingPriceDetailView;
	@BindView(R.id.booking_detail_lblIsCancelable) TextView lblIsCancelable;
	@BindView(R.id.booking_detail_promoCodeInfoView) PromoCodeInfoView promoCodeInfoView;
	@BindView(R.id.booking_detail_checkinTimetableViewContainer) ViewGroup checkinTimetableViewContainer;
	@BindView(R.id.booking_detail_parkingImageGalleryView) SmallImageGalleryView smallImageGalleryView;
	@BindView(R.id.booking_detail_parkingTransportServiceView) ParkingTransportServiceView parkingTransportServiceView;
	@BindView(R.id.booking_detail_btnCancel) ViewGroup btnCancel;
	@BindView(R.id.booking_detail_btnEditDates) ViewGroup btnEditDates;
	@BindView(R.id.booking_detail_btnExtend) ViewGroup btnExtend;
	@BindView(R.id.booking_detail_lblChangeVehicle) TextView lblChangeVehicle;
	@BindView(R.id.booking_detail_lblBookingInstructionsTitle) TextView lblBookingInstructionsTitle;
	@BindView(R.id.booking_detail_lblBookingInstructionsSeparator) ImageView lblBookingInstructionsSeparator;
	@BindView(R.id.booking_detail_seeParkingAccessContainer) ViewGroup seeParkingAccessContainer;
	@BindView(R.id.booking_detail_whereIsMyCarForParkingView) WhereIsMyCarForParkingView whereIsMyCarForParkingView;
	@BindView(R.id.booking_detail_lblBookingInstructions) TextView lblBookingInstructions;
	@BindView(R.id.booking_detail_viewPostPayment) View viewPostPayment;
	@BindView(R.id.booking_detail_parkingCheckinTimeTableAdviceView) ParkingCheckinTimeTableAdviceView parkingCheckinTimeTableAdviceView;
	@BindView(R.id.booking_detail_lblBookingProductInfo) TextView lblBookingProductInfo;
	@BindView(R.id.booking_detail_viewBookingPreviousRotationInfo) View viewBookingPreviousRotationInfo;
	@BindView(R.id.booking_detail_lblIsNotCancelable) TextView lblIsNotCancelable;
	/**
	 * Bound to an id spelled "lnl" while the field is named "txt"; the field name is used only in
	 * fillPreviuosRotationInfo.
	 */
	@BindView(R.id.booking_detail_lnlBookingPreviousRotationInfo) TextView txtBookingPreviousRotationInfo;

	/**
	 * Root of the screen; showWaitView and hideWaitView attach and remove the modal wait view
	 * here.
	 */
	@BindView(R.id.booking_detail_rootView) ViewGroup rootView;
	@BindView(R.id.booking_detail_parkingInstructionsContainer) ViewGroup parkingInstructionsContainer;
	/**
	 * Shown instead of parkingInstructionsContainer when the booking has trip info;
	 * fillParkingInstructions keeps exactly one of the two visible.
	 */
	@BindView(R.id.booking_detail_parkingInstructionsWithTripInfoContainer) ViewGroup parkingInstructionsWithTripInfoContainer;
	@BindView(R.id.booking_detail_finishStayContainer) ViewGroup finishStayContainer;
	@BindView(R.id.booking_detail_excededTimeContainer) ViewGroup excededTimeContainer;
	/**
	 * Counts the time a stay has run past its booking; it is started or stopped in
	 * fillExcededRotation.
	 */
	@BindView(R.id.booking_detail_liveTimeView) LiveTimeView liveTimeView;

	@BindView(R.id.booking_detail_parkingTripInfoView) ParkingTripInfoView parkingTripInfoView;

	/**
	 * Built once in initView, before the presenter is attached, so showWaitView can be called as
	 * soon as the presenter is attached.
	 */
	private WaitView waitView;
	/**
	 * Holds whichever bottom sheet was opened last, from showPromoCodeInfoDetail or
	 * showExtendBookingDateSelector. Each open replaces the reference, and the close and hide
	 * callbacks act on the current value when they run.
	 */
	private BottomSheetDialog bottomSheetDialog;
	/**
	 * Intent extra key for the booking id. The value is read as a String and parsed to a long in
	 * getBookingIdParam.
	 */
	public static final String PARAM_BOOKING_ID = "id_booking";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first, so the bound views are present before initView reads
		// scrollView and toolbar.
		super.onCreate(savedInstanceState);
		initView();
		// Attaching comes last so that any call the presenter makes on attach finds the wait view
		// and scroll listener already set up.
		presenter.attachView(this);
	}

	private void initView() {
		waitView = new ModalWaitViewImp(this);
		// Gives the toolbar a shadow only while the content is scrolled. At scrollY 0 the
		// elevation is 0. At any other offset, for example 1, it uses the separator_4dp dimension
		// in pixels.
		scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
			if (scrollView.getScrollY() == 0) {
				ViewCompat.setElevation(toolbar, 0);
			} else {
				ViewCompat.setElevation(toolbar, getResources().getDimensionPixelSize(R.dimen.separator_4dp));
			}
		});
	}

	@Override
	public void fillBooking(BookingDetailViewModel bookingDetailViewModel, PromoCodeViewModel promoCodInfo,
							BookingPriceDetailViewModel bookingPriceDetailViewModel, ParkingEntranceListViewModel parkingEntranceListViewModel) {
		// Sets the toolbar title from the booking id before the rest of the content is filled.
		configureToolbar(bookingDetailViewModel);
		lblParkingName.setText(bookingDetailViewModel.getParkingName());
		fillParkingEntrances(parkingEntranceListViewModel);

		lblStartDate.setText(bookingDetailViewModel.getStartDate());
		lblStartTime.setText(bookingDetailViewModel.getStartTime());
		lblEndDate.setText(bookingDetailViewModel.getEndDate());
		lblEndTime.setText(bookingDetailViewModel.getEndTime());
		lblVehicle.setText(bookingDetailViewModel.getVehicleDescription());
		// Each action button is shown or removed (GONE, not INVISIBLE) from its own flag. A hidden
		// button takes no space, and its @OnClick handler cannot fire.
		btnCancel.setVisibility(bookingDetailViewModel.isCancelable() ? View.VISIBLE : View.GONE);
		btnEditDates.setVisibility(bookingDetailViewModel.canChangeDates() ? View.VISIBLE : View.GONE);
		btnExtend.setVisibility(bookingDetailViewModel.isExtensible() ? View.VISIBLE : View.GONE);

		fillWhereIsMyCar(bookingDetailViewModel);

		fillParkingInstructions(bookingDetailViewModel);

		fillParkingImageGallery(bookingDetailViewModel);

		expandableTextView.fillData(bookingDetailViewModel.getParkingDescription());

		fillTimetables(bookingDetailViewModel);

		// Also sets the cancelable and not-cancelable labels from the same isCancelable flag that
		// controls btnCancel above, so the label and the button always agree.
		fillBookingPriceDetailInfo(bookingDetailViewModel, bookingPriceDetailViewModel);

		viewPostPayment.setVisibility(bookingDetailViewModel.showPostPaymentInfo() ? View.VISIBLE : View.GONE);

		// A null promo code leaves promoCodeInfoView as it is, because fillPromoCodeInfo does
		// nothing for null.
		fillPromoCodeInfo(promoCodInfo);

		seeParkingAccessContainer.setVisibility(bookingDetailViewModel.showSeeParkingAccessButton() ?
				View.VISIBLE : View.GONE);

		lblChangeVehicle.setVisibility(bookingDetailViewModel.canChangeVehicleAssociated() ? View.VISIBLE : View.GONE);

		// The live counter is started here only when excess time applies, and it is stopped
		// otherwise, so refilling the screen can switch it on or off.
		fillExcededRotation(bookingDetailViewModel);

		fillPreviuosRotationInfo(bookingDetailViewModel);
	}

	/**
	 * Besides filling the entrances, it routes their driving-directions taps to the presenter
	 * through a method reference.
	 */
	private void fillParkingEntrances(ParkingEntranceListViewModel parkingEntranceListViewModel) {
		viewParkingEntrances.fillData(parkingEntranceListViewModel);
		viewParkingEntrances.setDrivingDirectionsClickListener(presenter::clickedButtonDrivingDirections);
	}

	private void configureToolbar(BookingDetailViewModel bookingDetailViewModel) {
		// The title is the booking_name string formatted with the booking id. The left option is
		// BACK.
		new ToolBarManager(toolbar)
				.configureToolbar(this, getString(R.string.booking_name, bookingDetailViewModel.getBookingId()),
						ToolBarManager.LeftOption.BACK);
	}

	/**
	 * Chooses between the two instruction layouts with hasTripInfo. Without trip info it shows the
	 * aperture method and any free-text instructions. With trip info it shows the transport
	 * service and trip view. The product info label is filled in both cases.
	 */
	private void fillParkingInstructions(BookingDetailViewModel bookingDetailViewModel) {
		if (!bookingDetailViewModel.hasTripInfo()) {
			parkingInstructionsContainer.setVisibility(View.VISIBLE);
			parkingInstructionsWithTripInfoContainer.setVisibility(View.GONE);
			apertureMethodView.fillData(bookingDetailViewModel.getApertureMethodViewModel());
			apertureMethodView.showDetailedInfo();

			// The separator, title and text are shown or hidden together, so an empty or missing
			// instruction string leaves no empty heading behind.
			if (!StringUtils.isEmpty(bookingDetailViewModel.getBookingInstructions())) {
				lblBookingInstructionsSeparator.setVisibility(View.VISIBLE);
				lblBookingInstructionsTitle.setVisibility(View.VISIBLE);
				lblBookingInstructions.setVisibility(View.VISIBLE);
				lblBookingInstructions.setText(bookingDetailViewModel.getBookingInstructions());
			} else {
				lblBookingInstructionsSeparator.setVisibility(View.GONE);
				lblBookingInstructionsTitle.setVisibility(View.GONE);
				lblBookingInstructions.setVisibility(View.GONE);
			}
		} else {
			parkingInstructionsContainer.setVisibility(View.GONE);
			parkingInstructionsWithTripInfoContainer.setVisibility(View.VISIBLE);
			// On this path getTransportService() is read twice, once here and once for
			// isTransferValetService below, so it must not be null when hasTripInfo() is true.
			parkingTransportServiceView.fillData(bookingDetailViewModel.getTransportService());
			parkingTripInfoView.fillData(bookingDetailViewModel.getApertureMethodViewModel(),
					bookingDetailViewModel.getParkingEntranceAddress(),
					bookingDetailViewModel.getTripBeginningText(),
					bookingDetailViewModel.getTripEndingText(),
					bookingDetailViewModel.getTransportService().isTransferValetService(),
					false,
					bookingDetailViewModel.hasMultipleEntrances()
			);
		}
		lblBookingProductInfo.setText(bookingDetailViewModel.getBookingProductInfo());
	}

	private void fillParkingImageGallery(BookingDetailViewModel bookingDetailViewModel) {
		// An empty or missing image list hides the gallery. Otherwise the gallery is filled, and a
		// tap passes the tapped index to the presenter.
		if (CollectionUtils.isEmpty(bookingDetailViewModel.getParkingImages())) {
			smallImageGalleryView.setVisibility(View.GONE);
		} else {
			smallImageGalleryView.setVisibility(View.VISIBLE);
			smallImageGalleryView.fillData(bookingDetailViewModel.getParkingImages());
			smallImageGalleryView.setListener(new SmallImageGalleryView.ClickListener() {
				@Override public void clickedPosition(int position) {
					presenter.clickedParkingImage(position);
				}
			});
		}
	}

	/**
	 * Horario de entrada y salida, horario del parking
	 */
	private void fillTimetables(BookingDetailViewModel bookingDetailViewModel) {
		// With no parking timetable the card is not filled and keeps whatever content and
		// visibility it already has.
		if (bookingDetailViewModel.getParkingTimetable() != null) {
			parkingTimetableView.fillData(bookingDetailViewModel.getParkingTimetable());
		}

		// The advice view and the check-in timetable container are shown or hidden together. The
		// advice acts as a shortcut that scrolls down to the container.
		if (bookingDetailViewModel.showCheckinTimetable()) {
			parkingCheckinTimeTableAdviceView.setVisibility(View.VISIBLE);
			checkinTimetableViewContainer.setVisibility(View.VISIBLE);
			parkingCheckinTimeTableAdviceView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Converts the container's screen position into a scroll target. For example,
					// if the container is at screen y 900, the scroll view at 200 and the current
					// scroll at 300, then deltaY is 700 and the scroll goes to 1000, bringing the
					// container's top to the top of the scroll view.
					int[] viewLocation = new int[2];
					checkinTimetableViewContainer.getLocationOnScreen(viewLocation);
					final int mapCardY = viewLocation[1];
					int[] scrollLocation = new int[2];
					scrollView.getLocationOnScreen(scrollLocation);
					final int scrollViewY = scrollLocation[1];
					final int deltaY = mapCardY - scrollViewY;
					scrollView.smoothScrollTo(0, scrollView.getScrollY() + deltaY);
				}
			});
			checkinTimetableView.fillData(bookingDetailViewModel.getCheckinTimetableViewModel());
		} else {
			parkingCheckinTimeTableAdviceView.setVisibility(View.GONE);
			checkinTimetableViewContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Reparto de precios
	 */
	private void fillBookingPriceDetailInfo(BookingDetailViewModel bookingDetailViewModel, BookingPriceDetailViewModel bookingPriceDetailViewModel) {
		// The total price label is bound further down, under the OnClick section, and is filled
		// here from the price view model.
		lblTotalBookingPrice.setText(bookingPriceDetailViewModel.getTotalPrice());

		bookingPriceDetailView.fillData(bookingPriceDetailViewModel, false);
		// Exactly one of the cancelable and not-cancelable labels is visible. Only the cancelable
		// one gets text, the cancellation deadline info.
		lblIsCancelable.setVisibility(bookingDetailViewModel.isCancelable() ? View.VISIBLE : View.GONE);
		lblIsNotCancelable.setVisibility(bookingDetailViewModel.isCancelable() ? View.GONE : View.VISIBLE);
		if (bookingDetailViewModel.isCancelable()) {
			lblIsCancelable.setText(bookingDetailViewModel.getCancelationLimitInfo());
		}
	}

	/**
	 * Public, unlike the other fill helpers. A null view model changes nothing, so the view is
	 * neither hidden nor cleared.
	 */
	public void fillPromoCodeInfo(PromoCodeViewModel promoCodeViewModel) {
		if (promoCodeViewModel != null) {
			promoCodeInfoView.setVisibility(View.VISIBLE);
			promoCodeInfoView.fillData(promoCodeViewModel);
			promoCodeInfoView.setClickListener(new PromoCodeInfoView.ClickListener() {
				@Override public void onSeeMoreClicked() {
					presenter.promoCodeSeeMoreInfoClicked();
				}
			});
		}
	}

	private void fillExcededRotation(BookingDetailViewModel bookingDetailViewModel) {
		// When excess rotation applies, both containers are shown and the counter is set up. The
		// day and second fields depend on the current excess duration, and the view model is
		// queried for the time on every tick.
		if (bookingDetailViewModel.showExcessRotation()) {
			finishStayContainer.setVisibility(View.VISIBLE);
			excededTimeContainer.setVisibility(View.VISIBLE);
			DynamicConfig dynamicConfig = getTimeLabelsConfig(bookingDetailViewModel);
			liveTimeView.dynamicShow(dynamicConfig);
			liveTimeView.startLiveTimeCounter(new LiveTimeView.TimeProvider() {
				// Reads getExcededBookingTime each time it is asked, so the counter follows the
				// view model rather than a value captured when the counter started.
				@Override public long getTime() {
					return bookingDetailViewModel.getExcededBookingTime();
				}
			});
		} else {
			finishStayContainer.setVisibility(View.GONE);
			excededTimeContainer.setVisibility(View.GONE);
			// Stopping the counter when the section is hidden keeps a counter from an earlier fill
			// from running on.
			liveTimeView.stop();
		}
	}

	private void fillPreviuosRotationInfo(BookingDetailViewModel bookingDetailViewModel) {
		// The info text is set only when the section is shown. When hidden, any earlier text stays
		// but cannot be seen.
		if (bookingDetailViewModel.showPreviousRotationInfo()) {
			viewBookingPreviousRotationInfo.setVisibility(View.VISIBLE);
			txtBookingPreviousRotationInfo.setText(bookingDetailViewModel.getPreviousRotationInfo());
		} else {
			viewBookingPreviousRotationInfo.setVisibility(View.GONE);
		}
	}

	private void fillWhereIsMyCar(BookingDetailViewModel bookingDetailViewModel) {
		// Shows the where-is-my-car block from the booking's local contract id. Its container
		// field is bound near the click handlers.
		if (bookingDetailViewModel.showWhereIsMyCarInfo()) {
			whereIsMyCarForParkingContainer.setVisibility(View.VISIBLE);
			whereIsMyCarForParkingView.fillInfo(bookingDetailViewModel.getParkingContractLocalId());
		} else {
			whereIsMyCarForParkingContainer.setVisibility(View.GONE);
		}
	}


	/**
	 * Hours and minutes are always shown. Days and seconds depend on the excess time compared with
	 * one day.
	 */
	private DynamicConfig getTimeLabelsConfig(BookingDetailViewModel bookingDetailViewModel) {
		return new DynamicConfig.Builder()
				.setShowDay(showDaysInLiveTime(bookingDetailViewModel))
				.setShowHour(true)
				.setShowMinute(true)
				.setShowSecond(showSecondsInLiveTime(bookingDetailViewModel))
				.build();
	}

	private boolean showDaysInLiveTime(BookingDetailViewModel bookingDetailViewModel) {
		// Shows days only when the excess time is longer than one day in milliseconds
		// (86,400,000). For example, two days of excess time shows days.
		return bookingDetailViewModel.getExcededBookingTime() > TimeUnit.DAYS.toMillis(1);
	}

	private boolean showSecondsInLiveTime(BookingDetailViewModel bookingDetailViewModel) {
		// Shows seconds only when the excess time is shorter than one day. For example, three
		// hours shows seconds and hides days.
		return bookingDetailViewModel.getExcededBookingTime() < TimeUnit.DAYS.toMillis(1);
	}

	@Override public void showPromoCodeInfoDetail(PromoCodeViewModel promoCodInfo) {
		// The sheet is built only when isSafeUpdateView() returns true; otherwise the call does
		// nothing.
		if (isSafeUpdateView()) {
			PromoCodeDetailView promoCodeDetailView = new PromoCodeDetailView(this);
			promoCodeDetailView.fillData(promoCodInfo, false);
			promoCodeDetailView.setClickListener(new PromoCodeDetailView.ClickListener() {
				@Override public void onClearPromoCodeClicked() {

				}

				@Override public void onShowConditionsClicked() {
					presenter.clickedShowPromoCodeConditions();
				}

				// Cancels whatever dialog the shared field holds when the tap happens.
				@Override public void onCloseClicked() {
					bottomSheetDialog.cancel();
				}
			});

			// The new dialog replaces the shared field, so later close or hide calls act on this
			// sheet.
			bottomSheetDialog = new BottomSheetDialog(this);
			bottomSheetDialog.setContentView(promoCodeDetailView);
			// Clears the background of the material bottom-sheet frame, when present, so only the
			// content view's own background is drawn.
			if (bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet) != null) {
				bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
						.setBackgroundResource(android.R.color.transparent);
			}
			bottomSheetDialog.show();
		}
	}

	/**
	 * Opens a date picker that starts from the given date. A picked date goes to the presenter and
	 * the sheet stays open, and hideExtendBookingDateSelector closes it.
	 */
	@Override public void showExtendBookingDateSelector(Date startDateForExtension) {
		if (isSafeUpdateView()) {
			SelectBookingExtendDateTimeBottomView dateSelectorBottonView = new SelectBookingExtendDateTimeBottomView(this);
			dateSelectorBottonView.setStartDateForExtension(startDateForExtension);
			dateSelectorBottonView.setListener(new SelectBookingExtendDateTimeBottomView.Listener() {
				@Override public void onCloseClicked() {
					bottomSheetDialog.dismiss();
				}

				@Override public void onDateSelected(Date selectedDate) {
					presenter.extendDateSelected(selectedDate);
				}
			});
			// Uses the BelbetecBottomSheetDialog style, unlike the promo-code sheet, which uses
			// the default theme.
			bottomSheetDialog = new BottomSheetDialog(this, R.style.BelbetecBottomSheetDialog);
			bottomSheetDialog.setContentView(dateSelectorBottonView);
			if (bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet) != null) {
				bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
						.setBackgroundResource(android.R.color.transparent);
			}
			bottomSheetDialog.show();
			bottomSheetDialog.setCancelable(true);
		}
	}

	/**
	 * Dismisses the dialog held in the shared field, so a sheet must have been opened before this
	 * is called.
	 */
	@Override public void hideExtendBookingDateSelector() {
		bottomSheetDialog.dismiss();
	}


	/**
	 * ---------------------------------------------------------------------------------------------
	 * Other methods
	 * ---------------------------------------------------------------------------------------------
	 */
	@Override protected List<Object> getModules() {
		// The only module supplied is built from the booking id in the intent, or from -1 when
		// none is given.
		List<Object> modules = new LinkedList<>();
		Long bookingId = getBookingIdParam();
		modules.add(new BookingDetailActivityModule(bookingId));
		return modules;
	}

	@Override protected String getTrackingScreenName() {
		return getString(R.string.analytics_name_booking_detail);
	}

	private Long getBookingIdParam() {
		// Defaults to -1 when the intent has no extras or no PARAM_BOOKING_ID string. A string
		// that is not a number makes Long.parseLong throw NumberFormatException.
		Long bookingId = -1L;
		if (getIntent().getExtras() != null && getIntent().getStringExtra(PARAM_BOOKING_ID) != null) {
			bookingId = Long.parseLong(getIntent().getStringExtra(PARAM_BOOKING_ID));
		}
		return bookingId;
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 102 with RESULT_OK tells the presenter the booking has been extended.
		// Any other result is left to the superclass alone.
		if (requestCode == 102
				&& resultCode == RESULT_OK) {
			presenter.bookingHasExtended();
		}
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_booking_detail;
	}

	/**
	 * Lets the presenter close the screen itself.
	 */
	@Override public void finishView() {
		finish();
	}

	/**
	 * ---------------------------------------------------------------------------------------------
	 * OnClick handlers
	 * ---------------------------------------------------------------------------------------------
	 */

	@BindView(R.id.booking_detail_lblTotalBookingPrice) TextView lblTotalBookingPrice;
	/**
	 * Bound here rather than with the other fields, and used only by fillWhereIsMyCar.
	 */
	@BindView(R.id.booking_detail_whereIsMyCarForParkingContainer) ViewGroup whereIsMyCarForParkingContainer;

	/**
	 * The change-vehicle label acts as a button. It is visible only when
	 * canChangeVehicleAssociated() is true.
	 */
	@OnClick(R.id.booking_detail_lblChangeVehicle) public void btnChangeVehicleClicked() {
		presenter.clickedChangeVehicleAssociated();
	}

	@OnClick(R.id.booking_detail_btnSeeParkingDetail) public void btnSeeParkingDetailClicked() {
		presenter.seeParkingDetailClicked();
	}

	@OnClick(R.id.booking_detail_btnSeeParkingAccess) public void btnSeeParkingAccessClicked() {
		presenter.clickedSeeParkingAccess();
	}

	@OnClick(R.id.booking_detail_btnContactWithParking) public void btnContactWithParkingClicked() {
		presenter.clickedContactWithParking();
	}

	@OnClick(R.id.booking_detail_parkingTimetableContainer) public void parkingTimetableContainerClicked() {
		presenter.clickedParkingTimetable();
	}

	@OnClick(R.id.booking_detail_btnCancel) public void clickedCancelBooking() {
		presenter.clickedCancelBooking();
	}

	@OnClick(R.id.booking_detail_btnExtend) public void clickedExtendBooking() {
		presenter.clickedExtendBooking();
	}

	@OnClick(R.id.booking_detail_btnEditDates) public void clickedEditDatesBooking() {
		presenter.clickedEditDatesBooking();
	}

	/**
	 * The finish-stay button sits inside finishStayContainer, which is visible only when excess
	 * rotation is shown.
	 */
	@OnClick(R.id.booking_detail_btnFinishStay) public void clickedFinishStay() {
		presenter.clickedFinishStay();
	}

	/**
	 * ---------------------------------------------------------------------------------------------
	 * View control
	 * ---------------------------------------------------------------------------------------------
	 */

	@Override public void showWaitView() {
		// Shows the modal wait view over rootView, and hideWaitView removes it from the same root.
		waitView.show(rootView);
	}

	@Override public void hideWaitView() {
		waitView.hide(rootView);

	}

	/**
	 * The service doors are picked over the whole screen.
	 */
	@Override
	public void showServiceDoors(List<Door> doors) {
		// Passes this activity as the listener, so the fragment reports back through doorSelected
		// or clickedClose.
		DesambiguateDoorFragment.showOver(this, doors, this);
	}

	@Override
	public void hideServiceDoors() {
		// Called by the presenter to remove the door picker once it is no longer needed.
		DesambiguateDoorFragment.removeFrom(this);
	}

	@Override
	public void doorSelected(long doorId) {
		// Passes the chosen door id straight to the presenter and does not close the picker
		// itself.
		presenter.serviceDoorSelected(doorId);
	}

	@Override
	public void clickedClose() {
		// Tells the presenter the picker was closed. Removing the fragment is left to the
		// presenter, which can call hideServiceDoors.
		presenter.clickedCloseServiceDoors();
	}
}
