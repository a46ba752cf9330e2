package com.belbetec.belbetec.ui.modules.payments;

import android.view.View;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletMovementAuthorViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;

/**
 * Base of the wallet movement detail screens. The movement to show arrives as a long extra
 * PARAM_WALLET_MOVEMENT_ID and its type as the String extra PARAM_WALLET_MOVEMENT_TYPE (the name of
 * a WalletMovement.Type); subclasses pass both to their module.
 */
public abstract class BaseMovementDetailActivity extends BaseActivity {

    public static final String PARAM_WALLET_MOVEMENT_ID = "PARAM_WALLET_MOVEMENT_ID";
    public static final String PARAM_WALLET_MOVEMENT_TYPE = "PARAM_WALLET_MOVEMENT_TYPE";

    /**
     * -1 when the extra is missing.
     */
    protected long getWalletMovementIdParam() {
        return getIntent().getLongExtra(PARAM_WALLET_MOVEMENT_ID, -1);
    }

    /**
     * Null when the extra is missing.
     */
    protected WalletMovement.Type getWalletMovementTypeParam() {
        String type = getIntent().getStringExtra(PARAM_WALLET_MOVEMENT_TYPE);
        return type == null ? null : WalletMovement.Type.valueOf(type);
    }

    /**
     * Shows who made the movement when the view model tells it (see WalletMovementAuthorViewModel);
     * otherwise the author section is hidden.
     */
    protected void fillMovementAuthorSection(WalletMovementAuthorView walletMovementAuthorView, Object viewModel) {
        String authorName = viewModel instanceof WalletMovementAuthorViewModel
                ? ((WalletMovementAuthorViewModel) viewModel).getMovementAuthorName()
                : null;
        if (authorName == null || authorName.trim().isEmpty()) {
            walletMovementAuthorView.setVisibility(View.GONE);
        } else {
            walletMovementAuthorView.fillAuthorName(authorName);
            walletMovementAuthorView.setVisibility(View.VISIBLE);
        }
    }
}
