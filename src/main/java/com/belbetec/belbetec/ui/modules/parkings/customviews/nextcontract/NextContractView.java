/*
 * Hosts one contract cell, chosen by the runtime type of a NextContractViewModel: booking,
 * rotation, SER ticket or current park-site info. fillData clears the container and adds the cell
 * built by createNextContractViewCell. That method reuses the last built cell when it already has
 * the needed class; otherwise it builds a new one through its public Context constructor by
 * reflection. Taps on the container go to an optional ClickListener.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews.nextcontract;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.CurrentParkSiteInfoViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextBookingViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextContractViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextRotationViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextSerTicketViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class NextContractView extends LinearLayout {

    /**
     * Last cell built. It is kept so that a later fillData with the same kind of model refills the
     * same instance instead of inflating a new one.
     */
    private View contractCellView = null;
    private ClickListener clickListener;

    @BindView(R.id.next_contract_contractViewCellContainer) ViewGroup contractViewCellContainer;

    public NextContractView(Context context) {
        super(context);
        init(context);
    }

    public NextContractView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NextContractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NextContractView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_next_contract, this);
        ButterKnife.bind(this);
    }

    public void fillData(NextContractViewModel viewModel) {
        // Clearing first detaches a reused cell from the container, so adding it again does not
        // fail because the child already has a parent.
        contractViewCellContainer.removeAllViews();
        contractViewCellContainer.addView(createNextContractViewCell(viewModel));
    }

    /**
     * Maps each model subtype to its cell class and calls that cell's typed fillData; the first
     * matching branch wins. A model of none of the four types leaves contractCellView unchanged,
     * so the previously built cell is returned.
     */
    private View createNextContractViewCell(NextContractViewModel viewModel) {
        if(viewModel instanceof NextBookingViewModel) {
            // The chained assignment stores the cell in contractCellView before it is filled, so
            // the final return hands back this same view.
            View cellView = contractCellView = getContractCellViewForClass(NextBookingView.class);
            ((NextBookingView) NextBookingView.class.cast(cellView)).fillData((NextBookingViewModel) viewModel);
        }
        else if(viewModel instanceof NextRotationViewModel) {
            View cellView = contractCellView = getContractCellViewForClass(NextRotationView.class);
            ((NextRotationView) NextRotationView.class.cast(cellView)).fillData((NextRotationViewModel) viewModel);
        }
        else if(viewModel instanceof NextSerTicketViewModel) {
            View cellView = contractCellView = getContractCellViewForClass(NextSerTicketView.class);
            ((NextSerTicketView) NextSerTicketView.class.cast(cellView)).fillData((NextSerTicketViewModel) viewModel);
        }
        else if(viewModel instanceof CurrentParkSiteInfoViewModel) {
            View cellView = contractCellView = getContractCellViewForClass(CurrentParkSiteInfoView.class);
            ((CurrentParkSiteInfoView) CurrentParkSiteInfoView.class.cast(cellView)).fillData((CurrentParkSiteInfoViewModel) viewModel);
        }
        return contractCellView;
    }

    /**
     * Bound to the container rather than to a cell, so one handler serves every cell type. With no
     * listener set, the tap is ignored.
     */
    @OnClick({R.id.next_contract_contractViewCellContainer})
    public void clickedContractView() {
        if(clickListener != null) {
            clickListener.clickedNextContract();
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * method to return the correct contract cell view.
     * The actual view is returned if it is already an instance of that class, otherwise it creates that view
     * @param tClass the class of the cell view
     * @return the actual view or a view of that class created dynamically
     */
    private View getContractCellViewForClass(Class<? extends View> tClass) {
        // isInstance accepts the exact class or a subclass. For example, a NextRotationView left
        // from the last call is reused for a rotation model, while a booking model gets a fresh
        // NextBookingView.
        if(contractCellView != null && tClass.isInstance(contractCellView)) {
            return contractCellView;
        }
        else {
            return createInstanceForClass(tClass);
        }
    }

    /**
     * Requires a public constructor that takes only a Context, which each of the four cell classes
     * here declares. If the constructor is missing, inaccessible or throws, null is returned
     * instead of an exception.
     */
    private View createInstanceForClass(Class<? extends View> tClass) {
        try {
            Constructor<? extends View> ctor = tClass.getConstructor(Context.class);
            return ctor.newInstance(getContext());
        }
        catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * Callback for taps on the contract container, set through setClickListener.
     */
    public interface ClickListener {
        void clickedNextContract();
    }
}
