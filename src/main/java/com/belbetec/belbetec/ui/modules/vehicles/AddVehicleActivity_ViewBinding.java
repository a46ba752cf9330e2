/*
 * Connects AddVehicleActivity's fields to views found under the window's decor view. It also
 * installs an editor-action listener on the plate field that forwards to
 * txtNumberPlateEditorAction, and a click listener on the add button that forwards to
 * onClickAddVehicle. Two view references are kept apart from the target's fields, so unbind can
 * remove both listeners after it has nulled the target's fields. The add button has no field on
 * the activity; it is looked up only to attach its listener. Each lookup is required and throws an
 * exception naming the field or method when its id is missing.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.combodisplayerview.ComboDisplayerView;

public class AddVehicleActivity_ViewBinding implements Unbinder {
    private AddVehicleActivity target;

    private View txtNumberPlateView;
    private View btnAddVehicleView;

    public AddVehicleActivity_ViewBinding(AddVehicleActivity target) {
        // The decor view is the root of the whole window, so every id in the activity layout,
        // including the toolbar, can be reached from it.
        this(target, target.getWindow().getDecorView());
    }

    public AddVehicleActivity_ViewBinding(final AddVehicleActivity target, View source) {
        this.target = target;

        View view;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
        target.viewFooter = Utils.findRequiredViewAsType(source, R.id.viewFooter, "field 'viewFooter'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The plate view is first fetched as a plain View so it can be stored for listener
        // removal, and castView then checks that it is an EditText.
        view = Utils.findRequiredView(source, R.id.txtNumberPlate, "field 'txtNumberPlate' and method 'txtNumberPlateEditorAction'");
        target.txtNumberPlate = Utils.castView(view, R.id.txtNumberPlate, "field 'txtNumberPlate'", EditText.class);
        txtNumberPlateView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.txtNumberPlateEditorAction(actionId);
            }
        });
        target.comboUseType = Utils.findRequiredViewAsType(source, R.id.comboUseType, "field 'comboUseType'", ComboDisplayerView.class);
        target.comboBrandAndModel = Utils.findRequiredViewAsType(source, R.id.comboBrandAndModel, "field 'comboBrandAndModel'", ComboDisplayerView.class);
        target.comboBodyType = Utils.findRequiredViewAsType(source, R.id.comboBodyType, "field 'comboBodyType'", ComboDisplayerView.class);
        target.txtAlias = Utils.findRequiredViewAsType(source, R.id.txtAlias, "field 'txtAlias'", EditText.class);
        // This lookup binds only a method, so the button is kept solely in btnAddVehicleView.
        view = Utils.findRequiredView(source, R.id.btnAddVehicle, "method 'onClickAddVehicle'");
        btnAddVehicleView = view;
        // Debouncing drops a second tap that arrives before the listener resets on the main
        // thread, so one quick double tap sends a single add request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAddVehicle();
            }
        });
    }

    @Override
    public void unbind() {
        AddVehicleActivity target = this.target;
        // Calling unbind twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.viewFooter = null;
        target.toolbar = null;
        target.txtNumberPlate = null;
        target.comboUseType = null;
        target.comboBrandAndModel = null;
        target.comboBodyType = null;
        target.txtAlias = null;

        ((TextView) txtNumberPlateView).setOnEditorActionListener(null);
        txtNumberPlateView = null;
        btnAddVehicleView.setOnClickListener(null);
        btnAddVehicleView = null;
    }
}
