/*
 * Shows a promo code's title and full description, with no truncation or styling, and passes a tap
 * on its root view to an optional ClickListener. The constructors inflate the layout and bind the
 * two text fields before fillData can be called.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.PromoCodeViewModel;

public class PromoCodeInfoView extends RelativeLayout {

    @BindView(R.id.view_promo_code_info_txtPromoCodeTitle) TextView txtPromoCodeTitle;
    /**
     * Holds the description TextView despite its getter-like name; the binding class assigns it by
     * this exact name.
     */
    @BindView(R.id.view_promo_code_info_txtPromoCodeDescription) TextView getTxtPromoCodeDescription;

    private ClickListener clickListener;

    public PromoCodeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PromoCodeInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PromoCodeInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public PromoCodeInfoView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Binding must follow inflate, because the bound views are children added by the inflate call.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_promo_code_info, this);
        ButterKnife.bind(this);
    }

    /**
     * The description is set as plain text, unlike the search variant, which appends a coloured
     * suffix.
     */
    public void fillData(PromoCodeViewModel promoCodeViewModel) {
        txtPromoCodeTitle.setText(promoCodeViewModel.getTitle());
        getTxtPromoCodeDescription.setText(promoCodeViewModel.getDescription());
    }

    @OnClick(R.id.view_promo_code_info_rootView)
    public void rootViewClicked() {
        // With no listener set, the click is silently dropped.
        if (clickListener != null) {
            clickListener.onSeeMoreClicked();
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onSeeMoreClicked();
    }
}
