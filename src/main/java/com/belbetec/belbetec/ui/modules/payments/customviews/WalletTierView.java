/*
 * Shows a single money amount formatted by an injected CurrencyCollaborator. The constructor
 * injects dependencies, inflates, binds, stores the amount and fills the label in that order, and
 * the amount is not changed after construction.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.views.WalletTierViewModule;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WalletTierView extends RelativeLayout {

    /**
     * Null until initDi runs, which is why initDi comes first in the constructor.
     */
    @Inject
    public CurrencyCollaborator currencyCollaborator;

    @BindView(R.id.view_wallet_tier_txtAmount)
    TextView txtAmount;

    private Money amount;

    public WalletTierView(Context context, Money amount) {
        super(context);
        initDi();
        inflate(context, R.layout.view_wallet_tier, this);
        ButterKnife.bind(this);

        // Stored before fillView, which reads the field rather than the parameter.
        this.amount = amount;

        fillView();
    }

    /**
     * Like the list view, this needs a BaseActivity context, or the cast throws.
     */
    void initDi() {
        List<Object> modules = new ArrayList<>();
        modules.add(new WalletTierViewModule());
        ((BaseActivity) getContext()).plus(modules).inject(this);
    }

    private void fillView() {
        txtAmount.setText(currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(amount));
    }

}
