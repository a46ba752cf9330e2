/*
 * A single-label row. The constructor inflates cell_province into itself and binds the label, and
 * fillData replaces that label's text with the given string.
 */
package com.belbetec.belbetec.ui.modules.fines.cells;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

public class ProvinceCell extends RelativeLayout {

    @BindView(R.id.cell_province_text)
    TextView lblText;

    public ProvinceCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_province, this);
        ButterKnife.bind(this);
    }

    public void fillData(String text) {
        lblText.setText(text);
    }
}
