/*
 * Header row for door choice lists; fillData sets the title text and shows or hides a separator
 * view according to its boolean argument.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

public class HeaderDesambiguateDoorCell extends RelativeLayout {

	@BindView(R.id.cell_header_desambiaguate_door_lblTitle) TextView lblTitle;
	@BindView(R.id.cell_header_desambiaguate_door_viewSeparator) View viewSeparator;

	public HeaderDesambiguateDoorCell(Context context) {
		super(context);
		inflate(context, R.layout.cell_header_desambiguate_door, this);
		ButterKnife.bind(this);
	}

	public void fillData(String headerTitle, boolean showSeparatorLine) {
		lblTitle.setText(headerTitle);
		// Uses GONE rather than INVISIBLE, so a hidden separator takes up no space in the layout.
		viewSeparator.setVisibility((showSeparatorLine) ? VISIBLE : GONE);
	}
}
