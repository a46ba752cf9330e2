/*
 * Text-only version of the menu row. The constructor inflates the row layout into this frame and
 * binds its title view, and fillData then sets the title from the option's string resource id.
 */
package com.belbetec.belbetec.ui.modules.menu.cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.tab.viewmodels.MenuOptionViewModel;

public class MenuTextOptionCell extends FrameLayout {

    @BindView(R.id.cell_menu_text_item_textTitle)
    TextView textTitle;

    public MenuTextOptionCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_menu_text_item, this);
        ButterKnife.bind(this);
    }

    public void fillData(MenuOptionViewModel option) {
        textTitle.setText(option.getTitleId());
    }
}
