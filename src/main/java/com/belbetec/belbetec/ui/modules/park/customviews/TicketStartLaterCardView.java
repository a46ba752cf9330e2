/*
 * Card showing when a ticket bought outside its rate's schedule will start, filled from a
 * SerRateViewModel.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerRateViewModel;

/**
 * Notice for a ticket bought outside its rate's schedule: it says when the ticket will start.
 */
public class TicketStartLaterCardView extends LinearLayout {

    @BindView(R.id.customview_ticket_start_later_card_lblDescription)
    TextView lblDescription;

    public TicketStartLaterCardView(Context context) {
        super(context);
        initView(context);
    }

    public TicketStartLaterCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TicketStartLaterCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Orientation is set before inflating so the layout's children stack vertically inside
        // this view.
        setOrientation(VERTICAL);
        // Inflates into this view, so the layout's views become its children.
        inflate(context, R.layout.customview_ticket_start_later_card, this);
        // Binding must come after inflate, or lblDescription would not be found.
        ButterKnife.bind(this);
    }

    public void fillData(SerRateViewModel serRateViewModel) {
        // The format string receives the rate name first and the ticket start time second.
        lblDescription.setText(getContext().getString(R.string.ticket_start_later_description,
                serRateViewModel.getRateName(), serRateViewModel.getTicketStartTime()));
    }
}
