/*
 * Row for choosing a wallet: it shows the wallet's name, a text for the admin or shared role, and
 * a radio button whose checked state mirrors the model. The view does not change the selection
 * itself; only fillData sets the radio state.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletSelectorViewModel;

public class WalletSelectorCell extends RelativeLayout {

    @BindView(R.id.cell_wallet_selector_radioButton)
    RadioButton radioButton;

    @BindView(R.id.cell_wallet_selector_txtWalletName)
    TextView txtWalletName;

    @BindView(R.id.cell_wallet_selector_txtLoggedUserAdmin)
    TextView txtLoggedUserAdmin;

    public WalletSelectorCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_wallet_selector, this);
        ButterKnife.bind(this);
    }

    /**
     * All three views are overwritten on each call, so a reused cell never shows the previous
     * wallet's name or selection.
     */
    public void fillData(WalletSelectorViewModel walletSelectorViewModel) {
        txtWalletName.setText(walletSelectorViewModel.getName());
        txtLoggedUserAdmin.setText(walletSelectorViewModel.getAdminOrSharedText());
        radioButton.setChecked(walletSelectorViewModel.isSelected());
    }

}
