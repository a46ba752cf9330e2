/*
 * Row view for one invoice: it inflates its layout into itself and shows the model's title,
 * description and total amount.
 */
package com.belbetec.belbetec.ui.modules.invoices.cells;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.InvoiceViewModel;

public class InvoiceCell extends RelativeLayout {

    @BindView(R.id.cell_invoice_lblTitle)
    TextView lblTitle;
    @BindView(R.id.cell_invoice_lblDescription)
    TextView lblSubtitle;
    @BindView(R.id.cell_invoice_lblAmount)
    TextView lblAmount;

    public InvoiceCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_invoice, this);
        // Binding must follow inflate, because the annotated text views exist only once the layout
        // has been added as children.
        ButterKnife.bind(this);
    }

    public void fillData(InvoiceViewModel invoiceViewModel) {
        lblTitle.setText(invoiceViewModel.getTitle());
        lblSubtitle.setText(invoiceViewModel.getDescription());
        // The amount is shown exactly as the model returns it; the cell does no formatting of its
        // own.
        lblAmount.setText(invoiceViewModel.getTotalAmount());
    }
}
