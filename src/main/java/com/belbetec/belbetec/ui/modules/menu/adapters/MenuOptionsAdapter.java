/*
 * Adapts a list of menu option view models for a ListView using two row types. Options with a
 * non-zero icon id use MenuIconOptionCell and the rest use MenuTextOptionCell. getView reuses a
 * recycled view only when it is already the matching cell class and refills it from the option.
 */
package com.belbetec.belbetec.ui.modules.menu.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belbetec.belbetec.presentation.modules.tab.viewmodels.MenuOptionViewModel;
import com.belbetec.belbetec.ui.modules.menu.cells.MenuIconOptionCell;
import com.belbetec.belbetec.ui.modules.menu.cells.MenuTextOptionCell;

import java.util.List;

/**
 * Rows of the side menu: an option with an icon uses MenuIconOptionCell, one without (icon id 0)
 * MenuTextOptionCell.
 */
public class MenuOptionsAdapter extends BaseAdapter {

    /**
     * BaseAdapter needs view type values from 0 up to getViewTypeCount() minus 1. With a count of
     * 2, these must stay 0 and 1.
     */
    private static final int TYPE_ICON = 0;
    private static final int TYPE_TEXT = 1;

    private final Context context;
    /**
     * The list is kept as given, not copied. Changes to it after construction need
     * notifyDataSetChanged.
     */
    private final List<MenuOptionViewModel> menuOptions;

    public MenuOptionsAdapter(Context context, List<MenuOptionViewModel> menuOptions) {
        this.context = context;
        this.menuOptions = menuOptions;
    }

    @Override
    public int getCount() {
        return menuOptions.size();
    }

    @Override
    public MenuOptionViewModel getItem(int position) {
        return menuOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an option with icon id 0 becomes TYPE_TEXT and any other id becomes
        // TYPE_ICON.
        return getItem(position).getIconId() != 0 ? TYPE_ICON : TYPE_TEXT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuOptionViewModel option = getItem(position);
        if (getItemViewType(position) == TYPE_ICON) {
            // The instanceof test also covers a null convertView, which creates a new cell. Any
            // view of the other class is ignored rather than miscast.
            MenuIconOptionCell cell = convertView instanceof MenuIconOptionCell
                    ? (MenuIconOptionCell) convertView : new MenuIconOptionCell(context);
            cell.fillData(option);
            return cell;
        }
        MenuTextOptionCell cell = convertView instanceof MenuTextOptionCell
                ? (MenuTextOptionCell) convertView : new MenuTextOptionCell(context);
        cell.fillData(option);
        return cell;
    }
}
