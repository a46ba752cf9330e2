/*
 * One line of a ticket price breakdown: a title, an optional subtitle and an amount, styled either
 * as a top-level entry or as an indented second-level entry. All four constructors inflate the
 * same layout and bind the labels. fillPriceDetail sets the text and then applies the style.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketPriceDetailItemViewModel;

public class SerTicketPriceDetailItemView extends RelativeLayout {

    @BindView(R.id.customview_ser_ticket_price_detail_item_rootView)
    ViewGroup rootView;
    @BindView(R.id.customview_ser_ticket_price_detail_item_lblTitle)
    TextView lblTitle;
    @BindView(R.id.customview_ser_ticket_price_detail_item_lblSubtitle)
    TextView lblSubtitle;
    @BindView(R.id.customview_ser_ticket_price_detail_item_lblAmount)
    TextView lblAmount;

    public SerTicketPriceDetailItemView(Context context) {
        super(context);
        initView(context);
    }

    public SerTicketPriceDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SerTicketPriceDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SerTicketPriceDetailItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        View view = inflate(context, R.layout.customview_ser_ticket_price_detail_item, this);
        ButterKnife.bind(this, view);
    }

    public void fillPriceDetail(SerTicketPriceDetailItemViewModel priceDetailItem) {

        lblTitle.setText(priceDetailItem.getTitle());
        // The subtitle is hidden when showSubtitle is false, but its text is still set.
        lblSubtitle.setVisibility(priceDetailItem.showSubtitle() ? View.VISIBLE : View.GONE);
        lblSubtitle.setText(priceDetailItem.getSubtitle());
        lblAmount.setText(priceDetailItem.getAmount());

        setItemStyle(priceDetailItem.isSecondLevel());
    }

    /**
     * Both branches set padding, alpha and typeface, so a view refilled at a different level loses
     * its earlier style. With a 16 px padding resource, a second-level item gets 16 px left and 8
     * px top padding at 80% opacity with normal weight. A top-level item gets no left padding, 16
     * px top padding, full opacity and bold text. The halving uses integer division, so 15 px
     * gives 7 px.
     */
    private void setItemStyle(boolean isSecondLevel) {
        int itemPadding = getResources().getDimensionPixelSize(R.dimen.ser_ticket_price_detail_item_padding);
        if (isSecondLevel) {
            rootView.setPadding(itemPadding, itemPadding / 2, 0, 0);
            rootView.setAlpha(0.8f);
            lblTitle.setTypeface(null, Typeface.NORMAL);
            lblAmount.setTypeface(null, Typeface.NORMAL);
        } else {
            rootView.setPadding(0, itemPadding, 0, 0);
            rootView.setAlpha(1.0f);
            lblTitle.setTypeface(null, Typeface.BOLD);
            lblAmount.setTypeface(null, Typeface.BOLD);
        }
    }
}
