/*
 * Shows one booking as a list cell. The constructor inflates the layout, binds its child views and
 * hooks up the door selector. After that, fillData copies a BookingCellViewModel onto the views
 * and switches sections between VISIBLE and GONE. Each toggle sets both outcomes, so calling
 * fillData again with another model leaves none of the previous model's layout behind. User
 * actions leave the cell only through five optional listener fields, each checked for null when
 * the event fires, so events that arrive before a listener is set are dropped.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.DynamicConfig;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookingCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkingContractDoorState;
import com.belbetec.belbetec.ui.components.customviews.doorselector.DoorSelector;
import com.belbetec.belbetec.ui.components.customviews.livetime.LiveTimeView;
import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarForParkingView;

import java.util.concurrent.TimeUnit;

public class BookingCell extends LinearLayout {

	@BindView(R.id.cell_booking_mainContainer) ViewGroup mainContainer;
	@BindView(R.id.cell_booking_imgParkingIcon) ImageView imgParkingIcon;
	@BindView(R.id.cell_booking_txtParkingName) TextView txtParkingName;
	@BindView(R.id.cell_booking_txtBookingDates) TextView txtBookingDates;
	@BindView(R.id.cell_booking_apertureMethodForContractCellView) ApertureMethodForContractCellView apertureMethodForContractCellView;
	@BindView(R.id.cell_booking_excededTimeContainer) ViewGroup excededTimeContainer;
	@BindView(R.id.cell_booking_viewValetService) View viewValetService;
	@BindView(R.id.cell_booking_viewBusService) View viewBusService;
	@BindView(R.id.cell_booking_viewWalkingService) View viewWalkingService;
	@BindView(R.id.cell_booking_liveTimeView) LiveTimeView liveTimeView;
	@BindView(R.id.cell_booking_openContainer) ViewGroup openContainer;
	@BindView(R.id.cell_booking_doorSelector) DoorSelector doorSelector;
	@BindView(R.id.cell_booking_whereIsMyCarForParkingView) WhereIsMyCarForParkingView whereIsMyCarForParkingView;
	@BindView(R.id.cell_booking_btnExtend) ViewGroup btnExtend;

	/**
	 * Listeners start null and stay null until their setters are called; each handler below checks
	 * for null before calling its listener.
	 */
	private OnOpenButtonClickListener openButtonClickListener;
	private OnCellClickListener cellClickListener;
	private OnMoreButtonClickListener buttonMoreClickListener;
	private OnExtendBookingClickListener extendBookingClickListener;
	private OnStateChangedListener onStateChangedListener;

	public BookingCell(Context context) {
		super(context);
		inflate(context, R.layout.cell_booking, this);
		// Binding has to follow inflate, because it looks the ids up among the children that
		// inflate just added to this layout.
		ButterKnife.bind(this);
		// Runs after binding because it uses doorSelector, which is null until ButterKnife.bind
		// fills it.
		initView();
	}

	private void initView() {
		// The lambda reads onStateChangedListener when each event arrives, not when it is
		// registered, so a listener set after construction still gets door state changes.
		doorSelector.setOnStateChangeListener(state -> {
			if(onStateChangedListener != null) {
				onStateChangedListener.onStateChanged(state);
			}
		});
	}

	public void fillData(BookingCellViewModel model) {
		setBackground(model);

		imgParkingIcon.setImageResource(model.getParkingIconResource());
		txtParkingName.setText(model.getParkingName());
		// Filling the aperture view here does not decide whether it shows: fillTransportServices
		// runs later and hides it for valet bookings.
		apertureMethodForContractCellView.fillData(model.getApertureMethodForContractCellViewModel());
		txtBookingDates.setText(model.getBookingDates());

		fillOpenContainer(model);
		fillExcededRotation(model);
		fillTransportServices(model);
		// Shown or hidden on every call, so a cell filled earlier with an extendable booking loses
		// the button when refilled with one that isn't.
		btnExtend.setVisibility((model.showExtendButton()) ? VISIBLE : GONE);
		fillWhereIsMyCarInfo(model);
	}

	private void setBackground(BookingCellViewModel model) {
		// setting a background resource resets the padding, so it is restored afterwards
		int paddingLeft = mainContainer.getPaddingLeft();
		int paddingTop  = mainContainer.getPaddingTop();
		int paddingRight = mainContainer.getPaddingRight();
		int paddingBottom = mainContainer.getPaddingBottom();
		mainContainer.setBackgroundResource((model.isActiveNow()) ? R.drawable.bg_contract_cell_active : R.drawable.bg_contract_cell);
		mainContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}

	private void fillTransportServices(BookingCellViewModel model) {
		// The aperture method view and the valet marker exclude each other: a valet booking shows
		// the marker and hides the aperture view, and any other booking does the opposite.
		apertureMethodForContractCellView.setVisibility((model.hasTransportServiceValet()) ? GONE : VISIBLE);
		viewValetService.setVisibility((model.hasTransportServiceValet()) ? VISIBLE : GONE);
		viewBusService.setVisibility((model.hasTransportServiceBus()) ? VISIBLE : GONE);
		viewWalkingService.setVisibility((model.hasTransportServiceWalking()) ? VISIBLE : GONE);
	}

	/**
	 * When excess time applies, the labels are configured and the counter is started. Otherwise
	 * the counter is stopped, so a hidden view left over from an earlier model does not keep
	 * ticking.
	 */
	private void fillExcededRotation(BookingCellViewModel bookingCellViewModel) {
		if(bookingCellViewModel.showExcessRotation()) {
			excededTimeContainer.setVisibility(VISIBLE);
			DynamicConfig timeLabelsConfig = getTimeLabelsConfig(bookingCellViewModel);
			liveTimeView.dynamicShow(timeLabelsConfig);
			// The provider keeps a reference to this model and asks it for the exceeded time on
			// each call, rather than using a value copied when the counter starts.
			liveTimeView.startLiveTimeCounter(new LiveTimeView.TimeProvider() {
				@Override
				public long getTime() {
					return bookingCellViewModel.getExcededBookingTime();
				}
			});
		} else {
			excededTimeContainer.setVisibility(GONE);
			liveTimeView.stop();
		}
	}

	/**
	 * The label set is chosen once per fillData from the exceeded time at that moment; it is not
	 * rechecked as the counter runs.
	 */
	private DynamicConfig getTimeLabelsConfig(BookingCellViewModel model) {
		return new DynamicConfig.Builder()
				.setShowDay(showDaysInLiveTime(model))
				.setShowHour(true)
				.setShowMinute(true)
				.setShowSecond(showSecondsInLiveTime(model))
				.build();
	}

	/**
	 * A strict comparison against 86,400,000 ms. For example, 90,000,000 ms (25 h) shows days,
	 * while exactly 86,400,000 ms does not.
	 */
	private boolean showDaysInLiveTime(BookingCellViewModel model) {
		return (model.getExcededBookingTime() > TimeUnit.DAYS.toMillis(1));
	}

	/**
	 * The opposite strict test to showDaysInLiveTime. For example, 3,600,000 ms (1 h) shows
	 * seconds and no days, while exactly 86,400,000 ms shows neither days nor seconds, only hours
	 * and minutes.
	 */
	private boolean showSecondsInLiveTime(BookingCellViewModel model) {
		return (model.getExcededBookingTime() < TimeUnit.DAYS.toMillis(1));
	}

	private void fillOpenContainer(BookingCellViewModel model) {
		// The door selector sits inside the open container, so when the container is GONE the
		// selector's own visibility is left as it was, because it cannot be seen anyway.
		if(model.showOpenView()) {
			openContainer.setVisibility(VISIBLE);
			if(model.showDoorPath()) {
				doorSelector.setVisibility(VISIBLE);
				// The intermediate button is hidden whenever the model reports no intermediate
				// doors, and the selector's active state is set from the model's current door
				// state.
				doorSelector.setHiddenIntermediateButton(!model.hasIntermediateDoors());
				doorSelector.setActiveState(model.getParkingContractDoorState());
			} else {
				doorSelector.setVisibility(GONE);
			}
		} else {
			openContainer.setVisibility(GONE);
		}
	}

	private void fillWhereIsMyCarInfo(BookingCellViewModel model) {
		// Only bookings that are active now show the car location view, which is given the
		// contract's local id.
		if(model.isActiveNow()) {
			whereIsMyCarForParkingView.setVisibility(VISIBLE);
			whereIsMyCarForParkingView.fillInfo(model.getParkingContractLocalId());
		} else {
			whereIsMyCarForParkingView.setVisibility(GONE);
		}
	}

	@OnClick(R.id.cell_booking_btnMore)
	public void onMoreButtonClicked() {
		if(buttonMoreClickListener != null) {
			buttonMoreClickListener.onMoreButtonClicked();
		}
	}

	@OnClick(R.id.cell_booking_btnOpen)
	public void onOpenButtonClicked() {
		if(openButtonClickListener != null) {
			openButtonClickListener.onOpenButtonClicked();
		}
	}

	/**
	 * Bound to the whole main container, so a tap anywhere on the cell body that no inner
	 * clickable view handles reaches the cell click listener.
	 */
	@OnClick(R.id.cell_booking_mainContainer)
	public void onTitleButtonClicked() {
		if(cellClickListener != null) {
			cellClickListener.onCellClicked();
		}
	}

	@OnClick(R.id.cell_booking_btnExtend)
	public void onExtendButtonClicked() {
		if(extendBookingClickListener != null) {
			extendBookingClickListener.onExtendBookingClicked();
		}
	}

	public void setOpenButtonClickListener(OnOpenButtonClickListener openButtonClickListener) {
		this.openButtonClickListener = openButtonClickListener;
	}

	public void setCellClickListener(OnCellClickListener cellClickListener) {
		this.cellClickListener = cellClickListener;
	}

	public void setButtonMoreClickListener(OnMoreButtonClickListener buttonMoreClickListener) {
		this.buttonMoreClickListener = buttonMoreClickListener;
	}

	public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
		this.onStateChangedListener = onStateChangedListener;
	}

	public void setExtendBookingClickListener(OnExtendBookingClickListener extendBookingClickListener) {
		this.extendBookingClickListener = extendBookingClickListener;
	}

	/**
	 * Callback interfaces that the owning list implements to react to this cell; each has one
	 * method with no arguments except the door state callback.
	 */
	public interface OnOpenButtonClickListener {
		void onOpenButtonClicked();
	}

	public interface OnCellClickListener {
		void onCellClicked();
	}

	public interface OnMoreButtonClickListener {
		void onMoreButtonClicked();
	}

	public interface OnStateChangedListener {
		void onStateChanged(ParkingContractDoorState state);
	}

	public interface OnExtendBookingClickListener {
		void onExtendBookingClicked();
	}
}
