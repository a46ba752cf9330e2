/*
 * Row view for one saved credit card. The constructor inflates and binds the layout once, and
 * fillData then copies a CreditCardViewModel onto the bound views, so the same cell can be
 * refilled for another card. Each branch in fillData sets visibility and colours explicitly, which
 * matters when a reused cell goes from a card that shows an expiration date to one that does not.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.CreditCardViewModel;

public class CreditCardCell extends RelativeLayout {

    @BindView(R.id.cell_credit_card_imgCardBrand)
    ImageView imgCardBrand;
    @BindView(R.id.cell_credit_card_imgCardActiveForWallet)
    ImageView imgCardActiveForWallet;
    @BindView(R.id.cell_credit_card_txtCardNumber)
    TextView txtCardNumber;
    @BindView(R.id.cell_credit_card_txtCardExpireDateTitle)
    TextView txtCardExpireDateTitle;
    @BindView(R.id.cell_credit_card_txtCardExpireDate)
    TextView txtCardExpireDate;

    public CreditCardCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_credit_card, this);
        ButterKnife.bind(this);
    }

    public void fillData(CreditCardViewModel creditCardViewModel, boolean isSelected) {
        // getBrandIcon is used as a drawable resource id, and ContextCompat resolves it against
        // the cell's context.
        imgCardBrand.setImageDrawable(ContextCompat.getDrawable(getContext(), creditCardViewModel.getBrandIcon()));
        imgCardActiveForWallet.setVisibility(creditCardViewModel.isCardActiveForWallet() ? View.VISIBLE : View.GONE);
        txtCardNumber.setText(creditCardViewModel.getLastNumbers());

        // Title and value are shown or hidden together, so the label never appears without a date.
        if (creditCardViewModel.showExpirationDate()) {
            txtCardExpireDate.setVisibility(View.VISIBLE);
            txtCardExpireDateTitle.setVisibility(View.VISIBLE);
            txtCardExpireDate.setText(creditCardViewModel.getExpiration());

            // Both texts are recoloured on every pass, the else branch included, so a highlight
            // colour from an earlier fill does not stay after reuse.
            if (creditCardViewModel.showHighLigthColorForExpireDate()) {
                txtCardExpireDateTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.deactivated));
                txtCardExpireDate.setTextColor(ContextCompat.getColor(getContext(), R.color.deactivated));
            } else {
                txtCardExpireDateTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey60));
                txtCardExpireDate.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey));
            }

        } else {
            txtCardExpireDate.setVisibility(View.GONE);
            txtCardExpireDateTitle.setVisibility(View.GONE);
        }

        // Sets the View's selected state, which selector drawables in the layout can react to.
        // Whether the card is selected is decided by the caller.
        setSelected(isSelected);
    }


}
