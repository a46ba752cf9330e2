/*
 * Binds SelectableView. The root layout is both a field and the click source that calls
 * viewClicked through a debouncing listener, the text view is bound as a plain field, and unbind
 * clears both fields and removes the listener.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SelectableView_ViewBinding implements Unbinder {
    private SelectableView target;

    private View view2131297297;

    public SelectableView_ViewBinding(SelectableView target) {
        this(target, target);
    }

    public SelectableView_ViewBinding(final SelectableView target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler. The view is found once, then
        // cast to ViewGroup, which throws IllegalStateException if it is another type.
        view = Utils.findRequiredView(source, R.id.custom_view_selectable_icon_rootView, "field 'rootView' and method 'viewClicked'");
        target.rootView = Utils.castView(view, R.id.custom_view_selectable_icon_rootView, "field 'rootView'", ViewGroup.class);
        view2131297297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClicked();
            }
        });
        target.txtText = Utils.findRequiredViewAsType(source, R.id.custom_view_selectable_icon_txtText, "field 'txtText'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectableView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
        target.txtText = null;

        // Removing the listener stops later taps from calling viewClicked on an unbound view.
        view2131297297.setOnClickListener(null);
        view2131297297 = null;
    }
}
