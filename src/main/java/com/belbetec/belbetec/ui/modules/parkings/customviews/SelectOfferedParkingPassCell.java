/*
 * A list cell for one offered parking pass. fillData copies a view model's name, description and
 * price into the bound labels and remembers the pass id. Taps on the purchase button and on the
 * ticket area are forwarded to an optional delegate. openCellDetail and closeCellDetail hand the
 * detail section to ViewAnimationHelper to expand or collapse it. The owner of the cells decides
 * when to open or close them and can match a cell to an item through getOfferedParkingPassId.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.OfferedParkingPassViewModel;
import com.belbetec.belbetec.ui.ViewAnimationHelper;

public class SelectOfferedParkingPassCell extends RelativeLayout {
    @BindView(R.id.cell_select_offered_parking_pass_lblName)
    TextView lblName;
    @BindView(R.id.cell_select_offered_parking_pass_lblDescription)
    TextView lblDescription;
    @BindView(R.id.cell_select_offered_parking_pass_lblPrice)
    TextView lblPrice;

    @BindView(R.id.cell_select_offered_parking_pass_openTicketLayout)
    ViewGroup openTicketLayout;

    /**
     * Null until fillData runs, which is why it is a boxed Long. getOfferedParkingPassId returns
     * null for a cell that was never filled.
     */
    private Long offeredParkingPassId = null;
    private OnClickDelegate onClickDelegate;

    /**
     * The callbacks carry no arguments, so the receiver identifies the firing cell itself, for
     * example by holding the cell and calling getOfferedParkingPassId.
     */
    public interface OnClickDelegate {

        void clickedOfferedParkingPass();
        void clickedPurchaseOfferedParkingPass();
    }

    /**
     * Only this Context constructor exists, so the cell is built in code rather than declared in
     * XML. Inflation precedes binding so that the bound ids resolve.
     */
    public SelectOfferedParkingPassCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_select_offered_parking_pass, this);
        ButterKnife.bind(this);
    }

    public void fillData(OfferedParkingPassViewModel offeredParkingPassViewModel) {
        this.offeredParkingPassId = offeredParkingPassViewModel.getOfferedParkingPassId();
        lblName.setText(offeredParkingPassViewModel.getName());
        lblDescription.setText(offeredParkingPassViewModel.getDescription());
        lblPrice.setText(offeredParkingPassViewModel.getPrice());
    }

    public void setOnClickDelegate(OnClickDelegate onClickDelegate){
        this.onClickDelegate = onClickDelegate;
    }

    /**
     * Without a delegate the tap is ignored instead of throwing.
     */
    @OnClick(R.id.cell_select_offered_parking_pass_btnPurchaseOfferedParkingPass)
    public void clickedPurchaseOfferedParkingPass() {
        if(onClickDelegate != null) {
            onClickDelegate.clickedPurchaseOfferedParkingPass();
        }
    }

    @OnClick(R.id.cell_select_offered_parking_pass_blueTicketLayout)
    public void clickedBlueTicketLayout() {
        if(onClickDelegate != null) {
            onClickDelegate.clickedOfferedParkingPass();
        }
    }

    public void closeCellDetail(){
        ViewAnimationHelper.collapse(openTicketLayout);
    }

    public void openCellDetail(){
        ViewAnimationHelper.expand(openTicketLayout);
    }

    public Long getOfferedParkingPassId() {
        return offeredParkingPassId;
    }

}
