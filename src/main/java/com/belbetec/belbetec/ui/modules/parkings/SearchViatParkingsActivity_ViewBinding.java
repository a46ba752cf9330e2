/*
 * Connects SearchViatParkingsActivity's annotated fields to the views in its layout and wires two
 * debounced click handlers to clickedMap and clickedSearchByProvince; unbind undoes both.
 */
package com.belbetec.belbetec.ui.modules.parkings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;

public class SearchViatParkingsActivity_ViewBinding implements Unbinder {
    private SearchViatParkingsActivity target;

    private View viewBtnMap;
    private View viewBtnSearchByProvince;

    public SearchViatParkingsActivity_ViewBinding(SearchViatParkingsActivity target) {
        // Searches from the window's decor view, so binding must happen after the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    public SearchViatParkingsActivity_ViewBinding(final SearchViatParkingsActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view has a different type; the description string
        // names the field in that error.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.btnSearchByProvinceText = Utils.findRequiredViewAsType(source, R.id.btnSearchByProvinceText, "field 'btnSearchByProvinceText'", TextView.class);
        target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.emptyRecyclerview, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        view = Utils.findRequiredView(source, R.id.btnMap, "field 'btnMap' and method 'clickedMap'");
        target.btnMap = Utils.castView(view, R.id.btnMap, "field 'btnMap'", Button.class);
        viewBtnMap = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so one tap gives one presenter call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedMap();
            }
        });
        // This view is looked up only for its click handler and is kept only so unbind can remove
        // the listener.
        view = Utils.findRequiredView(source, R.id.btnSearchByProvince, "method 'clickedSearchByProvince'");
        viewBtnSearchByProvince = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedSearchByProvince();
            }
        });
    }

    @Override
    public void unbind() {
        SearchViatParkingsActivity target = this.target;
        // Binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.toolbar = null;
        target.btnSearchByProvinceText = null;
        target.emptyRecyclerView = null;
        target.emptyView = null;
        target.btnMap = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous handlers.
        viewBtnMap.setOnClickListener(null);
        viewBtnMap = null;
        viewBtnSearchByProvince.setOnClickListener(null);
        viewBtnSearchByProvince = null;
    }
}
