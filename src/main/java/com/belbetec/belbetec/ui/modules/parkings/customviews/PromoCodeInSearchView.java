/*
 * Renders a promo code row for search results: a title plus a description that ends in a coloured
 * "see more" suffix, which can be expanded or collapsed. The constructors inflate the layout and
 * bind the two text fields. fillData then sets the text and picks the expanded or collapsed state,
 * and a click anywhere on the root view is passed on to an optional ClickListener.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.PromoCodeViewModel;
import com.belbetec.belbetec.ui.ViewAnimationHelper;

public class PromoCodeInSearchView extends RelativeLayout {

    @BindView(R.id.view_promo_code_in_search_txtPromoCodeTitle) TextView txtPromoCodeTitle;
    @BindView(R.id.view_promo_code_in_search_txtPromoCodeDescription) TextView txtPromoCodeDescription;

    /**
     * Optional; when it is null, root clicks are ignored.
     */
    private ClickListener clickListener;

    public PromoCodeInSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PromoCodeInSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PromoCodeInSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public PromoCodeInSearchView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_promo_code_in_search, this);
        ButterKnife.bind(this);
    }

    /**
     * The expanded flag is applied after the text is set, so the description view already holds
     * its final content when expand or collapse runs.
     */
    public void fillData(PromoCodeViewModel promoCodeViewModel, boolean isExpanded) {
        txtPromoCodeTitle.setText(promoCodeViewModel.getTitle());
        fillDescription(promoCodeViewModel);

        if (isExpanded) {
            showFullInfo();
        } else {
            showOnlyTitle();
        }
    }

    /**
     * Appends a space and the see_more string to the description and colours only that suffix
     * mint. For example, a description of length 8 and a suffix of length 9 give a span from 8 to
     * 17, which covers exactly the appended characters. A null description would throw on
     * length().
     */
    private void fillDescription(PromoCodeViewModel promoCodeViewModel) {
        String seeMored = " " + getContext().getString(R.string.see_more);
        int startIndex = promoCodeViewModel.getDescription().length();
        int endIndex = promoCodeViewModel.getDescription().length() + seeMored.length();

        int mintColor = ContextCompat.getColor(getContext(), R.color.mint);

        Spannable mSpans = new SpannableString(promoCodeViewModel.getDescription() + seeMored);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the coloured
        // range.
        mSpans.setSpan(new ForegroundColorSpan(mintColor), startIndex, endIndex,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtPromoCodeDescription.setText(mSpans);
    }

    /**
     * Bound to the root view, so a tap anywhere on the row, not only on the suffix, reports
     * onSeeMoreClicked.
     */
    @OnClick(R.id.view_promo_code_in_search_rootView)
    public void rootViewClicked() {
        if (clickListener != null) {
            clickListener.onSeeMoreClicked();
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void showFullInfo() {
        ViewAnimationHelper.expand(txtPromoCodeDescription);
    }

    public void showOnlyTitle() {
        ViewAnimationHelper.collapse(txtPromoCodeDescription);
    }

    public interface ClickListener {
        void onSeeMoreClicked();
    }
}
