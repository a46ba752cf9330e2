/*
 * Renders one season-ticket parking contract as a list cell. The constructor inflates the layout
 * into this view, binds the child views with ButterKnife and hooks the door selector. fillData
 * then copies a SeasonTicketContractCellViewModel into those views, picking the background, the
 * timetable text size and which parts of the open area are visible. Four optional listeners are
 * stored by setters and read only when an event happens, so the click handlers and door-selector
 * changes forward to whichever listener is set at that moment and do nothing while it is null.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkingContractDoorState;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.SeasonTicketContractCellViewModel;
import com.belbetec.belbetec.ui.components.customviews.doorselector.DoorSelector;

public class SeasonTicketContractCell extends LinearLayout {
    /**
     * These view fields are null until ButterKnife.bind runs in the constructor, and they become
     * null again after the binding is unbound.
     */
    @BindView(R.id.cell_season_ticket_contract_imgParkingIcon)
    ImageView imgParkingIcon;
    @BindView(R.id.cell_season_ticket_contract_txtParkingName)
    TextView txtParkingName;
    @BindView(R.id.cell_season_ticket_contract_txtSeasonTicketDescription)
    TextView txtSeasonTicketDescription;
    @BindView(R.id.cell_season_ticket_contract_txtTimetable)
    TextView txtTimetable;
    @BindView(R.id.cell_season_ticket_contract_apertureMethodForContractCellView)
    ApertureMethodForContractCellView apertureMethodForContractCellView;
    @BindView(R.id.cell_season_ticket_contract_mainContainer)
    ViewGroup mainContainer;
    @BindView(R.id.cell_season_ticket_contract_openContainer)
    ViewGroup openContainer;
    @BindView(R.id.cell_season_ticket_contract_doorSelector)
    DoorSelector doorSelector;

    /**
     * Each of these callbacks stays null until its setter is called, and every path that uses one
     * checks it for null first.
     */
    private OnOpenButtonClickListener openButtonClickListener;
    private OnTitleClickListener titleClickListener;
    private OnMoreButtonClickListener buttonMoreClickListener;
    private OnStateChangedListener onStateChangedListener;

    public SeasonTicketContractCell(Context context) {
        super(context);
        // Passing this as the root attaches the inflated views as children of this layout, so they
        // must exist before bind looks them up under this view.
        inflate(context, R.layout.cell_season_ticket_contract, this);
        ButterKnife.bind(this);
        // Must run after bind, because doorSelector is still null before it.
        initView();
    }

    private void initView() {
        // The lambda reads onStateChangedListener when the event fires, so a listener set after
        // construction still receives selector changes.
        doorSelector.setOnStateChangeListener(state -> {
            if (onStateChangedListener != null) {
                onStateChangedListener.onStateChanged(state);
            }
        });
    }

    /**
     * The model must be non-null, since every step calls methods on it. The aperture-method area
     * is filled by its own view, and the timetable and open area by the helpers below.
     */
    public void fillData(SeasonTicketContractCellViewModel seasonTicketContractCellViewModel) {
        imgParkingIcon.setImageResource(seasonTicketContractCellViewModel.getParkingIconResource());
        setBackground(seasonTicketContractCellViewModel);
        txtParkingName.setText(seasonTicketContractCellViewModel.getParkingName());
        apertureMethodForContractCellView.fillData(seasonTicketContractCellViewModel.getApertureMethodForContractCellViewModel());
        txtSeasonTicketDescription.setText(seasonTicketContractCellViewModel.getSeasonDescription());
        fillTimetable(seasonTicketContractCellViewModel);
        fillOpenContainer(seasonTicketContractCellViewModel);
    }

    private void setBackground(SeasonTicketContractCellViewModel seasonTicketContractCellViewModel) {
        // setBackgroundResource can replace the view's padding with the new drawable's padding.
        // Saving the values first and restoring them afterwards keeps the container's insets the
        // same whichever drawable is chosen.
        int paddingStart = mainContainer.getPaddingLeft();
        int paddingTop = mainContainer.getPaddingTop();
        int paddingEnd = mainContainer.getPaddingRight();
        int paddingBottom = mainContainer.getPaddingBottom();

        // The model's canOpenNow flag picks the active drawable when true and the plain
        // contract-cell drawable otherwise.
        mainContainer.setBackgroundResource(seasonTicketContractCellViewModel.canOpenNow()
                ? R.drawable.bg_contract_cell_active : R.drawable.bg_contract_cell);

        mainContainer.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    private void fillTimetable(SeasonTicketContractCellViewModel seasonTicketContractCellViewModel) {
        txtTimetable.setText(seasonTicketContractCellViewModel.getParkingTimeTableViewModel());

        // A line break in the timetable string selects the multiline dimension; for example, a
        // timetable with two lines joined by a newline gets the multiline size, and a one-line
        // timetable gets the single-line size. getDimensionPixelSize already returns pixels, so
        // COMPLEX_UNIT_PX stops the size from being scaled a second time.
        if (seasonTicketContractCellViewModel.getParkingTimeTableViewModel().contains("\n")) {
            txtTimetable.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources().getDimensionPixelSize(R.dimen.season_ticket_contract_cell_timetable_textsize_multiline));
        } else {
            txtTimetable.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources().getDimensionPixelSize(R.dimen.season_ticket_contract_cell_timetable_textsize_singleline));
        }
    }

    /**
     * The visibility is decided on two levels: the open container appears only when showOpenView
     * is true, and inside it the door selector appears only when showDoorPath is also true. When
     * the container is hidden, the selector's own state is left as it was, but it cannot be seen.
     */
    private void fillOpenContainer(SeasonTicketContractCellViewModel seasonTicketContractCellViewModel) {
        if (seasonTicketContractCellViewModel.showOpenView()) {
            openContainer.setVisibility(VISIBLE);
            if (seasonTicketContractCellViewModel.showDoorPath()) {
                doorSelector.setVisibility(VISIBLE);
                // The inverted flag hides the intermediate button when the model reports no
                // intermediate doors; for example, hasIntermediateDoors false leads to
                // setHiddenIntermediateButton(true).
                doorSelector.setHiddenIntermediateButton(!seasonTicketContractCellViewModel.hasIntermediateDoors());
                doorSelector.setActiveState(seasonTicketContractCellViewModel.getParkingContractDoorState());
            } else {
                doorSelector.setVisibility(View.GONE);
            }
        } else {
            openContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The binding wires this handler and the two below to their views. Each one forwards to its
     * listener only when that listener is set.
     */
    @OnClick(R.id.cell_season_ticket_contract_btnMore)
    public void onMoreButtonClicked() {
        if (buttonMoreClickListener != null) {
            buttonMoreClickListener.onMoreButtonClicked();
        }
    }

    @OnClick(R.id.cell_season_ticket_contract_btnOpen)
    public void onOpenButtonClicked() {
        if (openButtonClickListener != null) {
            openButtonClickListener.onOpenButtonClicked();
        }
    }

    @OnClick(R.id.cell_season_ticket_contract_mainContainer)
    public void onTitleButtonClicked() {
        if (titleClickListener != null) {
            titleClickListener.onTitleClicked();
        }
    }

    /**
     * Each setter replaces any earlier listener, and passing null turns forwarding off for that
     * event.
     */
    public void setOpenButtonClickListener(OnOpenButtonClickListener openButtonClickListener) {
        this.openButtonClickListener = openButtonClickListener;
    }

    public void setTitleClickListener(OnTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public void setButtonMoreClickListener(OnMoreButtonClickListener buttonMoreClickListener) {
        this.buttonMoreClickListener = buttonMoreClickListener;
    }

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener;
    }

    public interface OnOpenButtonClickListener {
        void onOpenButtonClicked();
    }

    public interface OnTitleClickListener {
        void onTitleClicked();
    }

    public interface OnMoreButtonClickListener {
        void onMoreButtonClicked();
    }

    /**
     * Receives the state chosen in the door selector, passed through by the lambda in initView.
     */
    public interface OnStateChangedListener {
        void onStateChanged(ParkingContractDoorState selectedState);
    }
}
