/*
 * Shows one booked parking pass as a cell: parking icon and name, a count of available over total
 * passes, an opening-method line, and an optional open area that may contain a door selector.
 * fillData pushes every value from a BookedParkingPassCellViewModel onto the bound views. Clicks
 * on the more and open buttons and on the main container, together with the door selector's state
 * changes, are each forwarded to one optional listener. The owner sets these listeners through the
 * setters. The constructor must inflate, then bind, then call initView, because initView uses the
 * bound doorSelector.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookedParkingPassCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkingContractDoorState;
import com.belbetec.belbetec.ui.components.customviews.doorselector.DoorSelector;

public class BookedParkingPassCell extends LinearLayout {

    @BindView(R.id.cell_booked_parking_pass_txtParkingName)
    TextView txtParkingName;

    @BindView(R.id.cell_booked_parking_pass_txtNumPasses)
    TextView txtNumPasses;

    @BindView(R.id.cell_booked_parking_pass_apertureMethodForContractCellView)
    ApertureMethodForContractCellView apertureMethodForContractCellView;

    @BindView(R.id.cell_booked_parking_pass_openContainer)
    ViewGroup openContainer;

    @BindView(R.id.cell_booked_parking_pass_doorSelector)
    DoorSelector doorSelector;

    @BindView(R.id.cell_booked_parking_pass_imgParkingIcon)
    ImageView imgParkingIcon;

    /**
     * Any of these may stay null; every forwarding method checks first, so an event with no
     * listener set is simply dropped.
     */
    private OnStateChangedListener onStateChangedListener;
    private OnOpenButtonClickListener openButtonClickListener;
    private OnCellClickListener cellClickListener;
    private OnMoreButtonClickListener buttonMoreClickListener;

    public BookedParkingPassCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_booked_parking_pass, this);
        ButterKnife.bind(this);
        // Must follow bind, since doorSelector is null until binding has run.
        initView();
    }

    private void initView() {
        // The lambda reads onStateChangedListener when the event fires, so a listener set later
        // through setOnStateChangedListener still receives changes.
        doorSelector.setOnStateChangeListener((state) -> {
            if (onStateChangedListener != null) {
                onStateChangedListener.onStateChanged(state);
            }
        });
    }

    public void fillData(BookedParkingPassCellViewModel cellViewModel) {
        imgParkingIcon.setImageResource(cellViewModel.getParkingIconResource());
        txtParkingName.setText(cellViewModel.getParkingName());
        fillNumPasses(cellViewModel);
        fillOpenContainer(cellViewModel);
        apertureMethodForContractCellView.fillData(cellViewModel.getApertureMethodForContractCellViewModel());
    }

    private void fillNumPasses(BookedParkingPassCellViewModel cellViewModel) {
        // Example: available "3" and total "10" give "3/10"; the span then runs from the slash at
        // index 1 to length 4, so "/10" is drawn at 75% size and "3" at full size.
        final String numberPasses = cellViewModel.getNumAvailablePasses().concat("/").concat(cellViewModel.getNumPasses());
        final SpannableString spannableString = new SpannableString(numberPasses);
        spannableString.setSpan(new RelativeSizeSpan(0.75f), numberPasses.indexOf("/"), numberPasses.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtNumPasses.setText(spannableString);
    }

    private void fillOpenContainer(BookedParkingPassCellViewModel cellViewModel) {
        // Three outcomes: no open view hides the whole container; an open view without a door path
        // shows the container but hides the selector; both flags show the selector and configure
        // it.
        if (cellViewModel.showOpenView()) {
            openContainer.setVisibility(VISIBLE);
            if (cellViewModel.showDoorPath()) {
                doorSelector.setVisibility(VISIBLE);
                // The intermediate-door button is hidden when the contract has no intermediate
                // doors.
                doorSelector.setHiddenIntermediateButton(!cellViewModel.hasIntermediateDoors());
                // The active state comes from the view model on every fillData, so the selector
                // reflects the model rather than earlier taps.
                doorSelector.setActiveState(cellViewModel.getParkingContractDoorState());
            } else {
                // Only visibility changes here; the selector keeps whatever intermediate-button
                // and state settings it was last given.
                doorSelector.setVisibility(GONE);
            }
        } else {
            openContainer.setVisibility(GONE);
        }
    }

    @OnClick(R.id.cell_booked_parking_pass_btnMore)
    public void onMoreButtonClicked() {
        if (buttonMoreClickListener != null) {
            buttonMoreClickListener.onMoreButtonClicked();
        }
    }

    @OnClick(R.id.cell_booked_parking_pass_btnOpen)
    public void onOpenButtonClicked() {
        if (openButtonClickListener != null) {
            openButtonClickListener.onOpenButtonClicked();
        }
    }

    /**
     * Clicks anywhere on the main container are reported to the owner as a click on the whole
     * cell.
     */
    @OnClick(R.id.cell_booked_parking_pass_mainContainer)
    public void onTitleButtonClicked() {
        if (cellClickListener != null) {
            cellClickListener.onCellClicked();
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

    /**
     * Each listener type has one method, so an owner can pass a lambda to the matching setter.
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
        void onStateChanged(ParkingContractDoorState parkingContractDoorState);
    }
}
