/*
 * Shows a compact line for a contract's opening method: a go-and-park icon, label and separator
 * that appear or disappear together, followed by an open-mode text. All four constructors end in
 * the same initView, which inflates the layout into this view and binds the fields. Because of
 * that, the bound fields are ready before any caller can reach fillData. fillData copies values
 * from an ApertureMethodForContractCellViewModel onto those views.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodForContractCellViewModel;

public class ApertureMethodForContractCellView extends LinearLayout {

    /**
     * Set by ButterKnife.bind in initView; null until that call has run.
     */
    @BindView(R.id.view_aperture_method_for_contract_cell_imgGoAndParkIcon)
    ImageView imgGoAndParkIcon;

    @BindView(R.id.view_aperture_method_for_contract_cell_txtGoAndPark)
    TextView txtGoAndPark;

    @BindView(R.id.view_aperture_method_for_contract_cell_txtOpenMode)
    TextView txtOpenMode;

    @BindView(R.id.view_aperture_method_for_contract_cell_txtGoAndParkSeparator)
    TextView txtGoAndParkSeparator;

    public ApertureMethodForContractCellView(Context context) {
        super(context);
        initView(context);
    }

    public ApertureMethodForContractCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ApertureMethodForContractCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ApertureMethodForContractCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(final Context context) {
        // Inflating with this as the root attaches the layout's children to this LinearLayout, and
        // binding must come after it so the ids can be found.
        inflate(context, R.layout.view_apertute_method_for_contract_cell, this);
        ButterKnife.bind(this);
    }

    public void fillData(ApertureMethodForContractCellViewModel viewViewModel) {
        // The icon image is set whatever the visibility; only the next three lines depend on
        // showGoAndPark.
        imgGoAndParkIcon.setImageResource(viewViewModel.getGoAndParkIcon());
        // One flag drives icon, label and separator alike, so the separator never shows without
        // the go-and-park part, and GONE rather than INVISIBLE means hidden parts take no space.
        imgGoAndParkIcon.setVisibility(viewViewModel.showGoAndPark() ? VISIBLE : GONE);
        txtGoAndPark.setVisibility(viewViewModel.showGoAndPark() ? VISIBLE : GONE);
        txtGoAndParkSeparator.setVisibility(viewViewModel.showGoAndPark() ? VISIBLE : GONE);
        txtOpenMode.setText(viewViewModel.getOpenMode());
    }
}
