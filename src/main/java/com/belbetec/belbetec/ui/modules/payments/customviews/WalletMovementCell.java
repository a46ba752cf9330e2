/*
 * Row view for one wallet movement, showing its title, description and formatted amount from a
 * WalletMovementViewModel. The constructor inflates the row layout and binds the fields before
 * anything touches them, and fillData may then be called any number of times. The amount is drawn
 * in the deactivated color when the model asks for negative coloring, and in dark grey otherwise.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletMovementViewModel;

public class WalletMovementCell extends RelativeLayout {

    @BindView(R.id.cell_movement_bg)
    View bgView;

    @BindView(R.id.cell_wallet_movement_title)
    TextView lblMovementTitle;

    @BindView(R.id.cell_wallet_movement_description)
    TextView lblMovementDescription;

    @BindView(R.id.cell_wallet_movement_amount)
    TextView lblMovementAmount;

    /**
     * The background flag applies only at construction: with false, the layout's own background is
     * left as is.
     */
    public WalletMovementCell(Context context, boolean shouldAddBackground) {
        super(context);
        inflate(context, R.layout.cell_wallet_movement, this);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because setWhiteBg writes to bgView, which is null
        // until binding.
        if (shouldAddBackground) {
            setWhiteBg();
        }
    }

    private void setWhiteBg() {
        bgView.setBackgroundResource(R.color.white);
    }

    /**
     * Every call overwrites all three texts and the amount color, so a reused row keeps nothing
     * from earlier data.
     */
    public void fillData(WalletMovementViewModel movementViewModel) {
        lblMovementTitle.setText(movementViewModel.getTitle());
        lblMovementDescription.setText(movementViewModel.getDescription());
        lblMovementAmount.setText(movementViewModel.getAmountFormated());
        // This picks a color resource id, not a color. ContextCompat.getColor turns it into the
        // ARGB int that setTextColor needs.
        int textColor = movementViewModel.showMovementInNegativeColor() ? R.color.deactivated : R.color.darkGrey;
        lblMovementAmount.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

}
