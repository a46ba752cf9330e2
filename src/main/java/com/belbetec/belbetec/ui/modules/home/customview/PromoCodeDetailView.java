/*
 * Fills a promo code sheet and passes taps on its clear, conditions and close buttons to a single
 * ClickListener. fillData sets the texts and shows or hides the clear button. Each tap handler
 * does nothing while no listener is set.
 */
package com.belbetec.belbetec.ui.modules.home.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.PromoCodeViewModel;

/**
 * Bottom-sheet content with a promo code's title and description, a link to its conditions, an
 * optional button to remove the code, and a close button.
 */
public class PromoCodeDetailView extends LinearLayout {

    /**
     * One callback per button. The view keeps no promo code state, so the listener decides what
     * clearing, showing conditions or closing does.
     */
    public interface ClickListener {
        void onClearPromoCodeClicked();

        void onShowConditionsClicked();

        void onCloseClicked();
    }

    @BindView(R.id.customview_promo_code_detail_lblTitle)
    TextView lblTitle;
    @BindView(R.id.customview_promo_code_detail_lblDescription)
    TextView lblDescription;
    @BindView(R.id.customview_promo_code_detail_btnClearPromoCode)
    View btnClearPromoCode;

    /**
     * Stays null until setClickListener is called, and it can be replaced at any time.
     */
    private ClickListener clickListener;

    public PromoCodeDetailView(Context context) {
        super(context);
        initView(context);
    }

    public PromoCodeDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PromoCodeDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors end here. ButterKnife.bind must come after inflate, because it finds
     * the bound views among the children that inflate has just added.
     */
    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.customview_promo_code_detail, this);
        ButterKnife.bind(this);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * @param showClearPromoCode whether the user may remove the code from here
     */
    public void fillData(PromoCodeViewModel promoCodeViewModel, boolean showClearPromoCode) {
        // promoCodeViewModel must not be null, since its getters are called straight away.
        lblTitle.setText(promoCodeViewModel.getTitle());
        lblDescription.setText(promoCodeViewModel.getDescription());
        // GONE instead of INVISIBLE, so a hidden clear button takes no room in the vertical
        // layout.
        btnClearPromoCode.setVisibility(showClearPromoCode ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.customview_promo_code_detail_btnClearPromoCode)
    void clickedClearPromoCode() {
        // Taps that arrive before a listener is set are silently dropped.
        if (clickListener != null) {
            clickListener.onClearPromoCodeClicked();
        }
    }

    @OnClick(R.id.customview_promo_code_detail_btnShowConditions)
    void clickedShowConditions() {
        if (clickListener != null) {
            clickListener.onShowConditionsClicked();
        }
    }

    @OnClick(R.id.customview_promo_code_detail_btnClose)
    void clickedClose() {
        if (clickListener != null) {
            clickListener.onCloseClicked();
        }
    }
}
