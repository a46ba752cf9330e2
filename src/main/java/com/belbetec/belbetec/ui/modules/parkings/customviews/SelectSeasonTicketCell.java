/*
 * A list cell for one season ticket that switches between a normal and a promotional price layout.
 * fillData stores the ticket id, sets the name and timetable, then shows exactly one of the two
 * price blocks according to isInPromo. Taps on the purchase button and on the ticket area go to an
 * optional delegate. openCellDetail and closeCellDetail hand the detail section to
 * ViewAnimationHelper.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.SeasonTicketViewModel;
import com.belbetec.belbetec.ui.ViewAnimationHelper;

public class SelectSeasonTicketCell extends RelativeLayout {

    @BindView(R.id.cell_select_season_ticket_lblName)
    TextView lblName;
    @BindView(R.id.cell_select_season_ticket_lblPricePerMonth)
    TextView lblPricePerMonth;
    @BindView(R.id.cell_select_season_ticket_lblTimeTable)
    TextView lblTimeTable;

    @BindView(R.id.cell_select_season_ticket_openTicketLayout)
    ViewGroup openTicketLayout;
    @BindView(R.id.cell_select_season_ticket_viewNotifyPromo)
    View viewNotifyPromo;
    @BindView(R.id.cell_season_ticket_viewPriceNormal)
    LinearLayout viewPriceNormal;
    @BindView(R.id.cell_select_season_ticket_lblPromoPricePerMonth)
    TextView lblPromoPricePerMonth;
    @BindView(R.id.cell_select_season_ticket_lblPromoPriceOldPerMonth)
    TextView lblPromoPricePerMonthOld;
    @BindView(R.id.cell_season_ticket_viewPricePromo)
    LinearLayout viewPricePromo;
    @BindView(R.id.lblSeasonTicketPromoConditions)
    TextView lblPromoConditions;
    /**
     * Null until fillData runs; getSeasonTicketId returns it as is.
     */
    private Long seasonTicketId = null;
    private OnClickDelegate onClickDelegate;

    /**
     * The callbacks take no arguments, so the listener identifies the ticket through the cell, for
     * example via getSeasonTicketId.
     */
    public interface OnClickDelegate {

        void clickedSeasonTicket();
        void clickedPurchaseSeasonTicket();
    }

    /**
     * Only a Context constructor exists, so the cell is built in code. Inflation must come before
     * binding so the ids resolve.
     */
    public SelectSeasonTicketCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_select_season_ticket, this);
        ButterKnife.bind(this);
    }

    public void fillData(SeasonTicketViewModel seasonTicketViewModel) {
        this.seasonTicketId = seasonTicketViewModel.getSeasonTicketId();
        lblName.setText(seasonTicketViewModel.getName());
        lblTimeTable.setText(seasonTicketViewModel.getTimeTable());

        // Both branches set all four toggled views (both price blocks, the conditions label and
        // the promo marker), so a refilled cell never keeps the previous ticket's promo
        // visibility.
        if(seasonTicketViewModel.isInPromo()) {
            viewPriceNormal.setVisibility(GONE);
            viewPricePromo.setVisibility(VISIBLE);
            lblPromoConditions.setVisibility(VISIBLE);
            viewNotifyPromo.setVisibility(VISIBLE);
            lblPromoConditions.setText(seasonTicketViewModel.getPromoConditions());
            lblPromoPricePerMonth.setText(seasonTicketViewModel.getPromoPricePerMonth());
            // In promo mode the regular monthly price goes into the old-price label beside the
            // promo price. For example, a ticket at 50 reduced to 40 shows 40 in
            // lblPromoPricePerMonth and 50 in lblPromoPricePerMonthOld.
            lblPromoPricePerMonthOld.setText(seasonTicketViewModel.getPricePerMonth());
        } else {
            viewPriceNormal.setVisibility(VISIBLE);
            viewPricePromo.setVisibility(GONE);
            lblPromoConditions.setVisibility(GONE);
            viewNotifyPromo.setVisibility(GONE);
            // lblPricePerMonth is written only in this branch. The promo labels keep whatever text
            // they had, but they are hidden.
            lblPricePerMonth.setText(seasonTicketViewModel.getPricePerMonth());
        }
    }

    public void setOnClickDelegate(OnClickDelegate onClickDelegate){
        this.onClickDelegate = onClickDelegate;
    }

    /**
     * Ignored when no delegate is set.
     */
    @OnClick(R.id.cell_select_season_ticket_btnPurchaseSeasonTicket)
    public void clickedPurchaseSeasonTicket() {
        if(onClickDelegate != null) {
            onClickDelegate.clickedPurchaseSeasonTicket();
        }
    }

    @OnClick(R.id.cell_select_season_ticket_blueTicketLayout)
    public void clickedBlueTicketLayout() {
        if(onClickDelegate != null) {
            onClickDelegate.clickedSeasonTicket();
        }
    }

    public void closeCellDetail(){
        ViewAnimationHelper.collapse(openTicketLayout);
    }

    public void openCellDetail(){
        ViewAnimationHelper.expand(openTicketLayout);
    }

    public Long getSeasonTicketId() {
        return seasonTicketId;
    }

}
