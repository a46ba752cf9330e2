/*
 * Shows one menu option as a row with a title and an icon. The constructor inflates the row layout
 * into this frame and binds both child views, and fillData then copies the option's string and
 * drawable resource ids onto them.
 */
package com.belbetec.belbetec.ui.modules.menu.cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.tab.viewmodels.MenuOptionViewModel;

public class MenuIconOptionCell extends FrameLayout {

    @BindView(R.id.cell_menu_icon_item_textTitle)
    TextView textTitle;

    @BindView(R.id.cell_door_view_model_cell_menu_item_icon)
    ImageView iconView;

    public MenuIconOptionCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_menu_icon_item, this);
        ButterKnife.bind(this);
    }

    /**
     * Both values are resource ids, so they must name an existing string and an existing drawable.
     */
    public void fillData(MenuOptionViewModel option) {
        textTitle.setText(option.getTitleId());
        iconView.setImageResource(option.getIconId());
    }
}
