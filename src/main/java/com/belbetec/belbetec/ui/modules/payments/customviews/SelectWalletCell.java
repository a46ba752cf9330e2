/*
 * Row view for one wallet in a wallet picker. fillData chooses the secondary text and decides
 * between an add-pay-method button and the selected or unselected marks. It then dims the labels
 * of wallets that cannot be picked and raises the selected row with elevation. Every call sets the
 * text, the three indicator visibilities and both alphas, so a reused cell keeps none of these
 * from its last wallet.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.SelectWalletViewModel;

public class SelectWalletCell extends RelativeLayout {

    /**
     * Alpha levels for the two labels: 1 for an enabled name, 0.8 for an enabled amount line, and
     * 0.6 for both when the cell is disabled.
     */
    public static final float ALPHA_FOR_LABEL_WALLET_NAME_ENABLED = 1f;
    public static final float ALPHA_FOR_LABEL_WALLET_AMOUNT_INFO_ENABLED = 0.8f;
    public static final float ALPHA_FOR_LABEL_DISABLED = 0.6f;

    @BindView(R.id.cell_select_wallet_btnAddPayMethod)
    Button btnAddPayMethod;
    @BindView(R.id.cell_select_wallet_lblWalletName)
    TextView lblWalletName;
    @BindView(R.id.cell_select_wallet_lblWalletAmountInfo)
    TextView lblWalletAmountInfo;
    @BindView(R.id.cell_select_wallet_imgSelected)
    ImageView imgSelected;
    @BindView(R.id.cell_select_wallet_imgNotSelected)
    ImageView imgNotSelected;
    @BindView(R.id.cell_select_wallet_rootView)
    ViewGroup rootView;

    public SelectWalletCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_select_wallet, this);
        ButterKnife.bind(this);
    }

    public void fillData(SelectWalletViewModel selectWalletViewModel) {
        lblWalletName.setText(selectWalletViewModel.getName());

        // The order of checks decides the text. A visible balance wins over the not-enough-funds
        // message, and the plain shared-wallet label is used when neither applies; the balance
        // amount is filled into the balance_two_points_amount format string.
        if (selectWalletViewModel.canShowBalance()) {
            lblWalletAmountInfo.setText(getContext().getString(R.string.balance_two_points_amount, selectWalletViewModel.getAmountFormatedWithCurrency()));
        } else if (selectWalletViewModel.showNotEnoughFounds()) {
            lblWalletAmountInfo.setText(getContext().getText(R.string.shared_wallet_with_deposit_amount_insufficient));
        } else {
            lblWalletAmountInfo.setText(getContext().getText(R.string.shared_wallet));
        }

        // When a payment method must be added first, the button takes the place of both selection
        // marks. Otherwise the filled mark shows for the selected wallet and the empty mark only
        // for a selectable wallet that is not selected, so a wallet that cannot be selected shows
        // neither mark.
        if (selectWalletViewModel.showAddPayMethod()) {
            btnAddPayMethod.setVisibility(View.VISIBLE);
            imgSelected.setVisibility(View.GONE);
            imgNotSelected.setVisibility(View.GONE);
        } else {
            btnAddPayMethod.setVisibility(View.GONE);
            imgSelected.setVisibility(selectWalletViewModel.isSelectedForPayment() ? View.VISIBLE : View.GONE);
            imgNotSelected.setVisibility(selectWalletViewModel.isSelectable() && !selectWalletViewModel.isSelectedForPayment() ? View.VISIBLE : View.GONE);
        }

        // A wallet that needs a pay method is drawn dimmed even when isSelectable is true.
        showCellAsEnabled(selectWalletViewModel.isSelectable() && !selectWalletViewModel.showAddPayMethod());

        showCellAsSelected(selectWalletViewModel.isSelectedForPayment());
    }

    private void showCellAsEnabled(boolean active) {
        lblWalletName.setAlpha(active ? ALPHA_FOR_LABEL_WALLET_NAME_ENABLED : ALPHA_FOR_LABEL_DISABLED);
        lblWalletAmountInfo.setAlpha(active ? ALPHA_FOR_LABEL_WALLET_AMOUNT_INFO_ENABLED : ALPHA_FOR_LABEL_DISABLED);
    }

    private void showCellAsSelected(boolean isSelected) {
        // setElevation exists only from API 21, so older versions skip the raised look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The elevation comes from a dimension resource in pixels. Setting 0 flattens a cell
            // that was selected on an earlier fill.
            rootView.setElevation(isSelected ? getContext().getResources().getDimension(R.dimen.lite_elevation) : 0);
        }
    }

}
