/*
 * Reads the ticket id from the launching intent in getModules and gives it to the module from
 * which RefuelTicketUsedPresenter is built. After attachView, the presenter frames its work with
 * showWaitView and hideWaitView. It hands the ticket to fillRefuelTicket, or closes the screen
 * through finishView.
 */
package com.belbetec.belbetec.ui.modules.refuel;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.RefuelTicketUsedActivityModule;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.RefuelTicketCellViewModel;
import com.belbetec.belbetec.presentation.modules.refuel.RefuelTicketUsedPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * A refuel ticket that has just been used: petrol station, product and amount. Opened from the
 * refuel-ticket-used notification with the ticket id as a String extra under PARAM_REFUEL_TICKET_ID.
 */
public class RefuelTicketUsedActivity extends BaseActivity implements RefuelTicketUsedPresenter.View {

    /**
     * The same key "id" as PostRefuelOrderDetailActivity's extra. Each screen reads only its own
     * intent, so the two do not clash.
     */
    public static final String PARAM_REFUEL_TICKET_ID = "id";

    @Inject
    RefuelTicketUsedPresenter presenter;

    @BindView(R.id.refuel_ticket_used_rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refuel_ticket_used_lblPetrolStationName)
    TextView lblPetrolStationName;
    @BindView(R.id.refuel_ticket_used_lblPetrolStationAddress)
    TextView lblPetrolStationAddress;
    @BindView(R.id.refuel_ticket_used_lblProduct)
    TextView lblProduct;
    @BindView(R.id.refuel_ticket_used_lblAmount)
    TextView lblAmount;

    /**
     * Created in onCreate before attachView, so the presenter can show it over rootView at once.
     */
    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.refuel_ticket_used_title),
                ToolBarManager.LeftOption.BACK);
        // Last step, so any View call the presenter makes on attach finds the wait view ready.
        presenter.attachView(this);
    }

    @Override
    public void fillRefuelTicket(RefuelTicketCellViewModel refuelTicketViewModel) {
        lblPetrolStationName.setText(refuelTicketViewModel.getPetrolStationName());
        lblPetrolStationAddress.setText(refuelTicketViewModel.getPetrolStationAddress());
        lblProduct.setText(refuelTicketViewModel.getProductFullName());
        // setTextColor takes a colour value, so getColorForProduct must return a colour, not a
        // resource id.
        lblProduct.setTextColor(refuelTicketViewModel.getColorForProduct());
        // Shown exactly as the view model formats it; no formatting happens here.
        lblAmount.setText(refuelTicketViewModel.getRefuelTicketAmountFormattedWithSymbolMinDecimals());
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refuel_ticket_used;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // The id may be null; see getRefuelTicketId.
        modules.add(new RefuelTicketUsedActivityModule(getRefuelTicketId()));
        return modules;
    }

    /**
     * Null when the extra is missing or not a number; the ticket is then reported as not found.
     */
    private Long getRefuelTicketId() {
        String refuelTicketId = getIntent().getStringExtra(PARAM_REFUEL_TICKET_ID);
        try {
            // trim accepts padded values, so " 7 " becomes 7. A blank or non-numeric string makes
            // Long.valueOf throw NumberFormatException, which is caught below.
            return refuelTicketId != null ? Long.valueOf(refuelTicketId.trim()) : null;
        } catch (NumberFormatException notANumber) {
            return null;
        }
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_refuel_ticket_used);
    }
}
