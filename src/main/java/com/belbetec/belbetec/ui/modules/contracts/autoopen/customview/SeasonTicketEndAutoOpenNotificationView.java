/*
 * Shows the notification panel for a season ticket end by inflating its layout into this
 * RelativeLayout and binding two containers and four labels. Unlike the other two panels, it uses
 * no injection and no footer helper. The close and see-in-glovebox buttons both lead to the same
 * close listener. fillData swaps in the contract container and fills its labels from a view model.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.SeasonTicketEndAutoOpenNotificationViewModel;

public class SeasonTicketEndAutoOpenNotificationView extends RelativeLayout {

    @BindView(R.id.view_season_ticket_ticket_end_auto_open_noAvailableContractInfoContainer)
    LinearLayout viewNoAvailableContractInfo;

    @BindView(R.id.view_season_ticket_end_auto_open_lblNumberPlate)
    TextView lblNumberPlate;

    @BindView(R.id.view_season_ticket_end_auto_open_lblBrandAndModel)
    TextView lblBrandAndModel;

    @BindView(R.id.view_season_ticket_end_auto_open_availableContractInfoContainer)
    LinearLayout viewAvailableContractInfo;

    @BindView(R.id.view_season_ticket_end_auto_open_lblSeasonTicketName)
    TextView lblSeasonTicketName;

    @BindView(R.id.view_season_ticket_end_auto_open_lblExitForPark)
    TextView lblExitForPark;

    private OnCloseClickedListener onCloseClickedListener;

    /**
     * Only inflation and binding happen here, so any Context works, with no BaseActivity cast
     * needed.
     */
    public SeasonTicketEndAutoOpenNotificationView(final Context context) {
        super(context);
        initView();
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.customview_season_ticket_end_auto_open_notification, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Both button ids map to this one method, so tapping see-in-glovebox acts exactly like close.
     * Nothing happens when no listener is set.
     */
    @OnClick({R.id.view_season_ticket_end_auto_open_btnClose, R.id.view_season_ticket_end_auto_open_btnSeeInGlovebox})
    public void closeClicked() {
        if (onCloseClickedListener != null)
            onCloseClickedListener.closeClicked();
    }

    /**
     * Replaces any earlier listener; passing null detaches it.
     */
    public void setOnCloseClickedListener(final OnCloseClickedListener onCloseClickedListener) {
        this.onCloseClickedListener = onCloseClickedListener;
    }

    /**
     * Hides the no-contract container, shows the contract one, and copies the title, season-ticket
     * name, plate, and brand and model from the view model, which must not be null.
     */
    public void fillData(final SeasonTicketEndAutoOpenNotificationViewModel seasonTicketEndAutoOpenNotificationViewModel) {
        viewNoAvailableContractInfo.setVisibility(GONE);
        viewAvailableContractInfo.setVisibility(VISIBLE);
        lblExitForPark.setText(seasonTicketEndAutoOpenNotificationViewModel.getTitle());
        lblSeasonTicketName.setText(seasonTicketEndAutoOpenNotificationViewModel.getSeasonTicketName());
        lblNumberPlate.setText(seasonTicketEndAutoOpenNotificationViewModel.getVehicleNumberPlate());
        lblBrandAndModel.setText(seasonTicketEndAutoOpenNotificationViewModel.getVehicleBrandAndModel());
    }

    public interface OnCloseClickedListener {
        void closeClicked();
    }
}
