/*
 * Shows a park-site info cell with a title, a since-date text and a background drawable, all taken
 * from a CurrentParkSiteInfoViewModel. Each constructor inflates the same layout into this
 * LinearLayout and binds the views through init, so fillData can be called right after
 * construction. That includes the single-Context constructor that NextContractView calls by
 * reflection.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews.nextcontract;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.CurrentParkSiteInfoViewModel;

public class CurrentParkSiteInfoView extends LinearLayout {

    @BindView(R.id.view_current_park_site_info_lblSinceDate) TextView lblSinceDate;
    @BindView(R.id.view_current_park_site_info_lblTitle) TextView lblTitle;
    @BindView(R.id.next_contract_view_bg) View viewBg;


    public CurrentParkSiteInfoView(Context context) {
        super(context);
        init(context);
    }

    public CurrentParkSiteInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CurrentParkSiteInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CurrentParkSiteInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the id'd views inside
     * the layout just attached to this view.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_current_park_site_info, this);
        ButterKnife.bind(this);
    }

    public void fillData(CurrentParkSiteInfoViewModel viewModel) {
        lblTitle.setText(viewModel.getTitle());
        lblSinceDate.setText(viewModel.getParkSinceDate());
        fillBg(viewModel);
    }

    /**
     * getBgBackground is used as a drawable resource id; the drawable is resolved through this
     * view's resources and replaces the background of the bound bg view.
     */
    private void fillBg(CurrentParkSiteInfoViewModel viewModel) {
        viewBg.setBackground(getResources().getDrawable(viewModel.getBgBackground()));
    }
}
