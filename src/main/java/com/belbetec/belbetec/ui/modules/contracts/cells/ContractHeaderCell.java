/*
 * Header row for the contracts list; fillData shows exactly one of its two labels, the active
 * label when the model is active now and the inactive label otherwise.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ContractCellViewModel;

public class ContractHeaderCell extends LinearLayout {

	@BindView(R.id.contract_cell_header_txtInactives) TextView txtInactives;
	@BindView(R.id.contract_cell_header_txtActives) TextView txtActives;

	public ContractHeaderCell(Context context) {
		super(context);
		inflate(context, R.layout.cell_contract_header, this);
		ButterKnife.bind(this);
	}

	public void fillData(ContractCellViewModel model) {
		// The two visibilities are set from the same flag, so the labels can never both show or
		// both hide.
		txtActives.setVisibility((model.isActiveNow()) ? VISIBLE : GONE);
		txtInactives.setVisibility((model.isActiveNow()) ? GONE : VISIBLE);
	}
}
