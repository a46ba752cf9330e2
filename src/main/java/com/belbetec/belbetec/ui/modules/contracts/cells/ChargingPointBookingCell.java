/*
 * Shows one charging-point booking in the contracts list. The constructor inflates and binds the
 * layout. fillData then sets the background, name, coloured subtitle, power details and status
 * button from a ChargingPointBookingCellViewModel. Taps on the main container are forwarded to an
 * optional cell click listener.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ChargingPointBookingCellViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.ChargingPointPowerViewModel;
import com.belbetec.belbetec.ui.modules.refuel.customviews.ChargingPointPowerView;

public class ChargingPointBookingCell extends LinearLayout {

	@BindView(R.id.cell_charging_point_booking_mainContainer) ViewGroup mainContainer;
	@BindView(R.id.cell_charging_point_booking_txtChargingPointName) TextView txtChargingPointName;
	@BindView(R.id.cell_charging_point_booking_txtSubtitle) TextView txtSubtitle;
	@BindView(R.id.cell_charging_point_booking_chargingPointPowerView) ChargingPointPowerView chargingPointPowerView;
	@BindView(R.id.cell_charging_point_booking_btnStatusContainer) ViewGroup btnStatusContainer;
	@BindView(R.id.cell_charging_point_booking_btnStatus) Button btnStatus;

	private OnCellClickListener cellClickListener;

	public ChargingPointBookingCell(Context context) {
		super(context);
		inflate(context, R.layout.cell_charging_point_booking, this);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
	}

	public void fillData(ChargingPointBookingCellViewModel model) {
		setBackground(model);

		txtChargingPointName.setText(model.getChargingPointName());
		txtSubtitle.setText(model.getCellSubtitleInfo());
		// The model supplies a colour resource id, not a colour value, so it is resolved through
		// the context's resources before it is applied.
		txtSubtitle.setTextColor(getContext().getResources().getColor(model.getSubtitleTextColorId()));

		// Power details come from a nested view model and are handed unchanged to the power view.
		fillChargingPointPowerView(model.getChargingPointBookingCellViewModel());
		populateBtnStatus(model);
	}

	private void setBackground(ChargingPointBookingCellViewModel model) {
		// setting a background resource resets the padding, so it is restored afterwards
		int paddingLeft = mainContainer.getPaddingLeft();
		int paddingTop  = mainContainer.getPaddingTop();
		int paddingRight = mainContainer.getPaddingRight();
		int paddingBottom = mainContainer.getPaddingBottom();
		// Active bookings get the highlighted drawable and others get the plain one; the padding
		// read just before is put back straight after.
		mainContainer.setBackgroundResource((model.isActiveNow()) ? R.drawable.bg_contract_cell_active : R.drawable.bg_contract_cell);
		mainContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}

	private void fillChargingPointPowerView(ChargingPointPowerViewModel model) {
		chargingPointPowerView.fillData(model);
	}

	private void populateBtnStatus(ChargingPointBookingCellViewModel model) {
		// The container's visibility and the button text are both set on every fill, so a refill
		// hides the button when the new model has no status to show.
		btnStatusContainer.setVisibility((model.showStatusButton()) ? VISIBLE : GONE);
		btnStatus.setText(model.getChargingStatusText());

		// A null icon id leaves the drawable null, and passing null below clears any icon left on
		// the button by an earlier fill.
		Drawable statusDrawable = null;
		if(model.getStatusButtonIcon() != null) {
			statusDrawable = getContext().getResources().getDrawable(model.getStatusButtonIcon());
		}
		// Only the left position gets a drawable; the other three are cleared.
		btnStatus.setCompoundDrawablesWithIntrinsicBounds(statusDrawable, null,null, null);
	}

	@OnClick(R.id.cell_charging_point_booking_mainContainer)
	public void onTitleButtonClicked() {
		// Taps are dropped while no listener is set.
		if(cellClickListener != null) {
			cellClickListener.onCellClicked();
		}
	}

	public void setCellClickListener(OnCellClickListener cellClickListener) {
		this.cellClickListener = cellClickListener;
	}

	public interface OnCellClickListener {
		void onCellClicked();
	}
}
