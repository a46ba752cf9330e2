/*
 * List cell that shows one language's name and takes its selected state from the view model.
 */
package com.belbetec.belbetec.ui.modules.account.cells;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.LanguageViewModel;

public class SelectLanguageCell extends RelativeLayout {

    @BindView(R.id.cell_select_language_lblName)
    TextView lblName;

    public SelectLanguageCell(Context context) {
        super(context);
        // Inflates into this view itself, so the label exists before ButterKnife.bind looks it up
        // by id.
        inflate(context, R.layout.cell_select_language, this);
        ButterKnife.bind(this);
    }

    public void fillData(LanguageViewModel languageViewModel) {
        lblName.setText(languageViewModel.getName());
        // On a ViewGroup, setSelected also passes the state to its children, so the name label
        // follows the cell's selection.
        setSelected(languageViewModel.isSelected());
    }
}
