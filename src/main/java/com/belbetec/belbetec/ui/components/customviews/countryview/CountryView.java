/*
 * Shows either a hint label or a chosen country's flag and name in one box. It starts in the hint
 * state; fillWithCountry switches to the country state and clear switches back. setDarkStyle only
 * swaps the root background between two drawables.
 */
package com.belbetec.belbetec.ui.components.customviews.countryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.CountryViewModel;

public class CountryView extends RelativeLayout {

    @BindView(R.id.customview_country_view_viewCountry)
    LinearLayout viewCountry;

    @BindView(R.id.customview_countryview_imgFlag)
    ImageView imgFlag;

    @BindView(R.id.customview_countryview_lblCountry)
    TextView lblCountry;

    @BindView(R.id.customview_countryview_lblHint)
    TextView lblHint;

    /**
     * Main View
     */

    @BindView(R.id.customview_country_view_rootView)
    View rootView;

    public CountryView(Context context) {
        super(context);
        init(null);
    }

    public CountryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CountryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CountryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * ---------------
     * Init
     * ---------------
     */

    private void init(AttributeSet attrs) {
        // The view itself does not take clicks; touches are left to its children or its parent.
        setClickable(false);
        LayoutInflater.from(getContext()).inflate(R.layout.customview_countryview, this, true);
        ButterKnife.bind(this);
        // Every new view starts in the hint state until a country is filled in.
        showHint();
    }

    /**
     * ------------
     * Setters
     * ------------
     */

    public void fillWithCountry(CountryViewModel countryViewModel) {
        hideHint();
        // The flag comes from a drawable resource id held by the view model.
        imgFlag.setImageResource(countryViewModel.getImgFlagResourceId());
        lblCountry.setText(countryViewModel.getName());
    }

    public void clear() {
        // Only visibility changes; the last flag and name stay in the hidden views until the next
        // fillWithCountry.
        showHint();
    }

    /**
     * ----------------
     * Helper
     * ----------------
     */

    private void hideHint() {
        lblHint.setVisibility(GONE);
        viewCountry.setVisibility(VISIBLE);
    }

    private void showHint() {
        lblHint.setVisibility(VISIBLE);
        // INVISIBLE instead of GONE keeps the country row's space in the layout while the hint is
        // shown.
        viewCountry.setVisibility(INVISIBLE);
    }

    public void setDarkStyle(boolean isDarkStyle) {
        // Dark style uses the white rounded background with a 1dp border, otherwise the
        // transparent one with a black border.
        if (isDarkStyle) {
            rootView.setBackgroundResource(R.drawable.bg_white_rounded_2_border_1dp);

        } else {
            rootView.setBackgroundResource(R.drawable.bg_transparent_border_black_rounded);
        }
    }
}
