/*
 * Wraps a WorkshopBookingDetailsView under an optional title label. Construction inflates the
 * container layout, binds both child views, then reads a title from the styled XML attributes. The
 * title label is made visible only when a title is found. fillData hands the view model straight
 * to the inner details view, which does all of the filling.
 */
package com.belbetec.belbetec.ui.modules.workshops.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingDetailsViewModel;

public class WorkShopBookingDetailsFramedView extends RelativeLayout {


    @BindView(R.id.workshop_booking_details_framed_workshopBookingDetailsView) WorkshopBookingDetailsView workshopBookingDetailsView;
    @BindView(R.id.workshop_booking_details_framed_lblTitle) TextView lblTitle;


    /**
     * Created from code, there are no XML attributes, so null and a zero defStyle are passed and
     * no title is read.
     */
    public WorkShopBookingDetailsFramedView(Context context) {
        super(context);
        this.initView(context, null, 0);
    }

    public WorkShopBookingDetailsFramedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs, 0);
    }

    public WorkShopBookingDetailsFramedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context, attrs, defStyle);
    }

    /**
     * defStyleRes reaches only the superclass. Attribute reading uses defStyle with a zero style
     * resource.
     */
    public WorkShopBookingDetailsFramedView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.initView(context, attrs, defStyle);
    }

    /**
     * Binding must follow inflation so the annotated fields find their views, and it must come
     * before initAttributes, which writes to lblTitle.
     */
    private void initView(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.customview_workshop_booking_details_container, this);
        ButterKnife.bind(this);
        this.initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            // Resolves the WorkshopBookingDetailsContainerView styleable from the XML attributes
            // and defStyle, then reads index 0 as the title string.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WorkshopBookingDetailsContainerView, defStyle, 0);
            String titleValue = attributes.getString(0);
            // The TypedArray is recycled as soon as the title has been read, so it must not be
            // touched after this point.
            attributes.recycle();

            // With no title, the label is left in whatever state the inflated layout gives it.
            if (titleValue != null) {
                lblTitle.setText(titleValue);
                lblTitle.setVisibility(VISIBLE);
            }
        }
    }

    public void fillData(WorkshopBookingDetailsViewModel viewModel) {
        workshopBookingDetailsView.fillData(viewModel);
    }
}
