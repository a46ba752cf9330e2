/*
 * Builds a ticket price breakdown by creating one SerTicketPriceDetailItemView for each item in
 * the view model. Every constructor inflates the layout and binds the root and items container
 * through initView.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketPriceDetailItemViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketPriceDetailViewModel;

public class SerTicketPriceDetailView extends RelativeLayout {

    @BindView(R.id.customview_ser_ticket_price_detail_rootView)
    ViewGroup rootView;
    @BindView(R.id.customview_ser_ticket_price_detail_itemsContainer)
    ViewGroup itemsContainer;

    public SerTicketPriceDetailView(Context context) {
        super(context);
        initView(context);
    }

    public SerTicketPriceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SerTicketPriceDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SerTicketPriceDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        View view = inflate(context, R.layout.customview_ser_ticket_price_detail, this);
        ButterKnife.bind(this, view);
    }

    public void fillPriceDetail(SerTicketPriceDetailViewModel serTicketPriceDetailViewModel) {
        // Clearing first makes each fill replace the rows rather than add to them. Items are added
        // in list order, and an empty list leaves the container empty. A new row view is created
        // for each item on every fill, and none are reused.
        itemsContainer.removeAllViews();
        for (SerTicketPriceDetailItemViewModel priceDetailItem : serTicketPriceDetailViewModel.getPriceDetailItems()) {
            SerTicketPriceDetailItemView priceDetailItemView = new SerTicketPriceDetailItemView(getContext());
            priceDetailItemView.fillPriceDetail(priceDetailItem);
            itemsContainer.addView(priceDetailItemView);
        }
    }
}
