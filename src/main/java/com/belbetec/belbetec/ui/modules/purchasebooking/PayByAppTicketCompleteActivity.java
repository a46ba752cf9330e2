/*
 * Reads the paid Rotation from the intent once in onCreate and shows its parking's name and its
 * total, formatted with the currency symbol. The OK button only closes the screen. The remaining
 * overrides supply the layout, the injection module and the analytics name.
 */
package com.belbetec.belbetec.ui.modules.purchasebooking;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.PayByAppTicketCompleteActivityModule;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * The pay-by-app ticket is paid: the parking and what the stay cost (the Rotation extra
 * PARAM_ROTATION).
 */
public class PayByAppTicketCompleteActivity extends BaseActivity {

    public static final String PARAM_ROTATION = "PARAM_ROTATION";

    @BindView(R.id.pay_by_app_complete_lblParking) TextView lblParking;
    @BindView(R.id.pay_by_app_complete_lblTotal) TextView lblTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required: if it is missing, rotation is null and the next line throws.
        Rotation rotation = (Rotation) getIntent().getSerializableExtra(PARAM_ROTATION);
        lblParking.setText(rotation.getParking().getName());
        // The formatted total is put into the string resource's format argument.
        lblTotal.setText(getString(R.string.pay_by_app_complete_total,
                new CurrencyCollaborator().getMoneyAmountFormattedWithSymbol(rotation.getTotalAmount())));
    }

    @OnClick(R.id.pay_by_app_complete_btnOk)
    public void clickedOk() {
        // Closing is the only action here; nothing is reported back.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_by_app_ticket_complete;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // The module used to inject this screen.
        modules.add(new PayByAppTicketCompleteActivityModule());
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        // Screen name used for analytics.
        return getString(R.string.analytics_confirm_pay_by_app_ticket);
    }
}
