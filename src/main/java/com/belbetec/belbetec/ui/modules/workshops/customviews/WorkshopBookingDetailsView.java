/*
 * Renders a booking's details: an optional check-up title, a product description and a list of
 * estimate sublines. fillData sets the title and the description, then rebuilds the subline list.
 * It creates one WorkshopBookingSublineCell per subline view model and adds them to a container in
 * list order. Each call replaces the previous content, so one instance can be refilled for another
 * view model.
 */
package com.belbetec.belbetec.ui.modules.workshops.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingDetailsViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopEstimateSublineViewModel;

import java.util.List;

public class WorkshopBookingDetailsView extends RelativeLayout {

    @BindView(R.id.view_workshop_booking_details_lblCheckUpTitle) TextView lblCheckUpTitle;
    @BindView(R.id.view_workshop_booking_details_lblProductDescription) TextView lblProductDescription;
    @BindView(R.id.view_workshop_booking_details_subLinesContainer) LinearLayout sublinesContainer;

    public WorkshopBookingDetailsView(Context context) {
        super(context);
        this.initView(context);
    }

    public WorkshopBookingDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public WorkshopBookingDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    public WorkshopBookingDetailsView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.initView(context);
    }

    /**
     * The inflated children are attached to this view, and the returned view is this parent, which
     * ButterKnife searches for the bound fields.
     */
    private View initView(Context context) {
        View view = inflate(context, R.layout.view_workshop_booking_details, this);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The title goes first, then the description, then the sublines. A null sublines list fails
     * only after the title and the description are already set.
     */
    public void fillData(WorkshopBookingDetailsViewModel viewModel) {
        this.fillCheckUpTitle(viewModel);
        this.lblProductDescription.setText(viewModel.getDescription());
        this.fillEstimateSublines(viewModel.getSublines());
    }

    private void fillCheckUpTitle(WorkshopBookingDetailsViewModel viewModel) {
        // The title is written only when it is to be shown. Otherwise the label becomes GONE and
        // keeps any earlier text.
        if (viewModel.showCheckUpTitle()) {
            this.lblCheckUpTitle.setText(viewModel.getCheckUpTitle());
            this.lblCheckUpTitle.setVisibility(VISIBLE);
        } else {
            this.lblCheckUpTitle.setVisibility(GONE);
        }
    }

    private void fillEstimateSublines(List<WorkshopEstimateSublineViewModel> sublines) {
        // Clearing first stops repeated fillData calls from stacking cells. For example, two calls
        // with three sublines each leave three cells, not six.
        this.sublinesContainer.removeAllViews();

        // An empty list leaves the container empty. A null list throws here, after the container
        // has already been cleared.
        for (WorkshopEstimateSublineViewModel subline : sublines) {
            // Cells are built with this view's context, so they share its theme and resources.
            WorkshopBookingSublineCell workshopBookingSublineCell = new WorkshopBookingSublineCell(getContext());
            workshopBookingSublineCell.fillData(subline);
            this.sublinesContainer.addView(workshopBookingSublineCell);
        }
    }
}
