/*
 * Shows the name of a workshop product in a single label. Each of the four constructors inflates
 * the same layout into this view and binds the label, after which fillData copies the product name
 * from a view model.
 */
package com.belbetec.belbetec.ui.modules.workshops.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopProductInfoViewModel;

public class WorkshopProductInfoView extends RelativeLayout {

    @BindView(R.id.view_workshop_product_info_booking_lblProductName) TextView lblProductName;

    public WorkshopProductInfoView(Context context) {
        super(context);
        this.initView(context);
    }

    public WorkshopProductInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public WorkshopProductInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    public WorkshopProductInfoView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.initView(context);
    }

    /**
     * The layout is inflated with this view as parent, so the label becomes a child here before
     * ButterKnife binds it.
     */
    private View initView(Context context) {
        View view = inflate(context, R.layout.view_workshop_product_info, this);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Replaces the label text with the view model's product name. A null view model throws before
     * the label changes.
     */
    public void fillData(WorkshopProductInfoViewModel viewModel) {
        lblProductName.setText(viewModel.getProductName());
    }
}
