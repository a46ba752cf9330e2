/*
 * Shows the contract products for a parking in one of two layouts and forwards taps to a listener.
 * `fillData` picks a single season-ticket panel when only season tickets are enabled. Otherwise it
 * shows a list panel whose two buttons follow the two flags. Taps on the season-ticket panel or
 * its list button both reach `seasonTicketsClicked`, and the pass button reaches
 * `offeredParkingPassesClicked`.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.SeasonTicketViewModel;

public class ParkingContractProductsView extends LinearLayout {

    /**
     * Receives the two navigation choices. Both season-ticket entry points report through the same
     * method.
     */
    public interface Listener {
        void seasonTicketsClicked();

        void offeredParkingPassesClicked();
    }

    @BindView(R.id.parking_contract_products_lnlSeasonTicket)
    ViewGroup lnlSeasonTicket;

    @BindView(R.id.parking_contract_products_txtSeasonTicketMinorPrice)
    TextView txtSeasonTicketMinorPrice;

    @BindView(R.id.parking_contract_products_lnlContractProducts)
    ViewGroup lnlContractProducts;

    @BindView(R.id.parking_contract_products_btnSeasonTicketContractList)
    ViewGroup btnSeasonTicketContractList;

    @BindView(R.id.parking_contract_products_btnOfferedParkingPassList)
    ViewGroup btnOfferedParkingPassList;

    /**
     * Null until `setListener` is called; taps made before then are dropped.
     */
    private Listener listener;

    public ParkingContractProductsView(Context context) {
        super(context);
        init(context);
    }

    public ParkingContractProductsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingContractProductsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_parking_contract_products, this);
        ButterKnife.bind(this);
    }

    /**
     * The `Boolean` flags are unboxed, so a null flag throws `NullPointerException`. Traces:
     * `(true, false)` shows the season panel only; `(true, true)` shows the list with both
     * buttons; `(false, false)` shows the list panel with both buttons hidden.
     */
    public void fillData(Boolean seasonTicketEnabled, Boolean offeredPassesEnabled, SeasonTicketViewModel seasonTicketContract) {
        if (seasonTicketEnabled && !offeredPassesEnabled) {
            lnlSeasonTicket.setVisibility(VISIBLE);
            lnlContractProducts.setVisibility(GONE);
            // The price is set only when a contract is given; with null, the label keeps whatever
            // text it had before.
            if (seasonTicketContract != null) txtSeasonTicketMinorPrice.setText(seasonTicketContract.getPriceMonthCalculatedForPromo());
        } else {
            lnlContractProducts.setVisibility(VISIBLE);
            lnlSeasonTicket.setVisibility(GONE);
            // Each button's visibility follows its own flag independently, so either one can be
            // hidden while the list panel stays visible.
            btnSeasonTicketContractList.setVisibility(seasonTicketEnabled ? VISIBLE : GONE);
            btnOfferedParkingPassList.setVisibility(offeredPassesEnabled ? VISIBLE : GONE);
        }
    }

    /**
     * Both ids route here, so the standalone panel and the list button lead to the same callback.
     */
    @OnClick({R.id.parking_contract_products_lnlSeasonTicket, R.id.parking_contract_products_btnSeasonTicketContractList})
    public void seasonTicketsClicked() {
        if (listener != null) listener.seasonTicketsClicked();
    }

    @OnClick(R.id.parking_contract_products_btnOfferedParkingPassList)
    public void offeredParkingPassesClicked() {
        if (listener != null) listener.offeredParkingPassesClicked();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
