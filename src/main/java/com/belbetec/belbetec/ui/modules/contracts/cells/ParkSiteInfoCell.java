/*
 * Shows one park-site entry. The constructor inflates the cell layout into the cell itself and
 * binds its views. fillData then copies the title, park date and location info from a
 * ParkSiteInfoCellViewModel, and a tap on the main container is passed to an optional listener.
 * Binding must finish in the constructor before fillData runs, because fillData writes straight
 * into the bound fields.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkSiteInfoCellViewModel;
import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarForVehicleContractView;

public class ParkSiteInfoCell extends LinearLayout {

    @BindView(R.id.cell_park_site_info_mainContainer)
    ViewGroup mainContainer;

    @BindView(R.id.cell_park_site_info_lblTitle)
    TextView lblTitle;

    @BindView(R.id.cell_park_site_info_lblParkDate)
    TextView lblParkDate;

    @BindView(R.id.cell_park_site_info_whereIsMyCar)
    WhereIsMyCarForVehicleContractView whereIsMyCarView;

    private OnCellClickListener cellClickListener;

    public void setCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    public ParkSiteInfoCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_park_site_info, this);
        // ButterKnife.bind must come after inflate, since the views it looks up only exist once
        // the layout is attached to this cell.
        ButterKnife.bind(this);
    }

    public void fillData(ParkSiteInfoCellViewModel model) {
        lblTitle.setText(model.getTitle());
        lblParkDate.setText(model.getParkSinceDate());
        whereIsMyCarView.fillInfo(model.getParkSiteInfo(), true);
    }

    @OnClick(R.id.cell_park_site_info_mainContainer)
    public void onTitleButtonClicked() {
        // With no listener set, taps on the container are ignored.
        if (cellClickListener != null) {
            cellClickListener.onCellClicked();
        }
    }

    public interface OnCellClickListener {
        void onCellClicked();
    }
}
