/*
 * A single-label row. The constructor inflates cell_fine_town into itself and binds the label, and
 * fillData replaces that label's text with the given string.
 */
package com.belbetec.belbetec.ui.modules.fines.cells;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

public class FineTownCell extends RelativeLayout {

    @BindView(R.id.cell_fine_town_text)
    TextView lblText;

    public FineTownCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_fine_town, this);
        ButterKnife.bind(this);
    }

    public void fillData(String text) {
        lblText.setText(text);
    }
}
