/*
 * Shows a single promo code title inside a layout inflated into this RelativeLayout; each
 * constructor inflates the layout and binds the title field, and after that fillData can copy a
 * view model's title into it.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.PromoCodeViewModel;

public class PromoCodeInDetailView extends RelativeLayout {

    @BindView(R.id.view_promo_code_in_detail_lblPromoTitle) TextView txtPromoCodeTitle;

    public PromoCodeInDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PromoCodeInDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PromoCodeInDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public PromoCodeInDetailView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks the title up among the
     * children that inflate has just attached to this view.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_promo_code_in_detail, this);
        ButterKnife.bind(this);
    }

    /**
     * Requires a non-null view model; only the title is shown, so any description it carries is
     * ignored here.
     */
    public void fillData(PromoCodeViewModel promoCodeViewModel) {
        txtPromoCodeTitle.setText(promoCodeViewModel.getTitle());
    }
}
