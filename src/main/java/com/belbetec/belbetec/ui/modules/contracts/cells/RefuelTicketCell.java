/*
 * Shows one refuel ticket. fillData takes the station name, address, product, amount and expiry
 * date from a RefuelTicketCellViewModel, and a tap on the main container goes to an optional
 * listener. The constructor must inflate and bind first, because fillData writes straight into the
 * bound text views.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.RefuelTicketCellViewModel;

public class RefuelTicketCell extends RelativeLayout {

    @BindView(R.id.cell_refuel_ticket_txtPetrolStationName)
    TextView txtPetrolStationName;

    @BindView(R.id.cell_refuel_ticket_txtPetrolStationAddress)
    TextView txtPetrolStationAddress;

    @BindView(R.id.cell_refuel_ticket_txtPetrolStationProduct)
    TextView txtPetrolStationProduct;

    @BindView(R.id.cell_refuel_ticket_txtRefuelAmount)
    TextView txtRefuelAmount;

    @BindView(R.id.cell_refuel_ticket_txtExpiresDate)
    TextView txtExpiresDate;


    private OnCellClickListener cellClickListener;
    public interface OnCellClickListener {
        void onCellClicked();
    }

    public void setCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    public RefuelTicketCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_refuel_ticket, this);
        ButterKnife.bind(this);
    }

    public void fillData(RefuelTicketCellViewModel model) {
        txtPetrolStationName.setText(model.getPetrolStationName());
        txtPetrolStationAddress.setText(model.getPetrolStationAddress());
        // The color is set on every fill along with the text, so refilling the cell with another
        // ticket replaces both.
        txtPetrolStationProduct.setTextColor(model.getColorForProduct());
        txtPetrolStationProduct.setText(model.getProductFullName());
        txtRefuelAmount.setText(model.getRefuelTicketAmountFormattedWithSymbolMinDecimals());
        // The expiry date is passed as the format argument of the refuel_tickets_expire_date
        // string resource, so the wording around it comes from resources rather than from the
        // model.
        txtExpiresDate.setText(getContext().getString(R.string.refuel_tickets_expire_date, model.getExpiresDate()));
    }

    @OnClick(R.id.cell_refuel_ticket_mainContainer)
    public void mainContainerClicked() {
        // Taps that arrive before a listener is set are ignored.
        if (cellClickListener != null) {
            cellClickListener.onCellClicked();
        }
    }
}
