/*
 * Sticky header view for the invoice list; it inflates its own layout and shows the model's header
 * text in a single label.
 */
package com.belbetec.belbetec.ui.modules.invoices.cells;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.InvoiceViewModel;

public class InvoiceHeaderCell extends RelativeLayout {

    @BindView(R.id.cell_activity_log_header_lblDay)
    TextView lblDay;

    public InvoiceHeaderCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_invoice_header, this);
        // Binding after inflate is needed for lblDay to resolve to the inflated label.
        ButterKnife.bind(this);
    }

    public void fillData(InvoiceViewModel invoiceViewModel) {
        this.lblDay.setText(invoiceViewModel.getHeader());
    }
}
