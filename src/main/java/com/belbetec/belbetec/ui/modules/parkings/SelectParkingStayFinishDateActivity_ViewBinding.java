/*
 * Connects SelectParkingStayFinishDateActivity's annotated fields to its layout views and routes a
 * debounced Next click to btnNextClicked; unbind clears both.
 */
package com.belbetec.belbetec.ui.modules.parkings;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.combodisplayerview.ComboDisplayerView;

public class SelectParkingStayFinishDateActivity_ViewBinding implements Unbinder {
    private SelectParkingStayFinishDateActivity target;

    private View viewBtnNext;

    public SelectParkingStayFinishDateActivity_ViewBinding(SelectParkingStayFinishDateActivity target) {
        // Looks views up from the decor view, so binding needs the content view already set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectParkingStayFinishDateActivity_ViewBinding(final SelectParkingStayFinishDateActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.comboFinishDate = Utils.findRequiredViewAsType(source, R.id.comboFinishDate, "field 'comboFinishDate'", ComboDisplayerView.class);
        // One lookup serves both the field and the click handler; the description names both in
        // the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNextClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnNextClicked();
            }
        });
        // The overlay is bound as a plain View, so no cast check is made.
        target.viewDateSelectorOverlay = Utils.findRequiredView(source, R.id.viewDateSelectorOverlay, "field 'viewDateSelectorOverlay'");
    }

    @Override
    public void unbind() {
        SelectParkingStayFinishDateActivity target = this.target;
        // A second unbind throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rootView = null;
        target.comboFinishDate = null;
        target.btnNext = null;
        target.viewDateSelectorOverlay = null;

        // Dropping the listener releases the handler's reference to the activity.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
