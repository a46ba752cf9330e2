/*
 * Wires the edit-vehicle screen's views into the activity's fields and routes focus changes on the
 * alias field to the activity's txtAliasChangeFocus; unbind undoes both. The constructor must run
 * before the activity touches those fields. unbind may run only once, since a second call finds
 * target null and throws IllegalStateException.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.combodisplayerview.ComboDisplayerView;

public class EditVehicleDetailsActivity_ViewBinding implements Unbinder {

	private EditVehicleDetailsActivity target;

	/**
	 * Holds the txtAlias view so unbind can still detach its focus listener after the activity's
	 * own field has been cleared.
	 */
	private View view7f090ab7;

	public EditVehicleDetailsActivity_ViewBinding(EditVehicleDetailsActivity target) {
		// Uses the window's decor view as the search root, so each id is looked up across the
		// whole activity layout.
		this(target, target.getWindow().getDecorView());
	}

	public EditVehicleDetailsActivity_ViewBinding(final EditVehicleDetailsActivity target, View source) {
		this.target = target;

		target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.txtNumberPlate = Utils.findRequiredViewAsType(source, R.id.txtNumberPlate, "field 'txtNumberPlate'", TextView.class);
		target.comboBodyType = Utils.findRequiredViewAsType(source, R.id.comboBodyType, "field 'comboBodyType'", ComboDisplayerView.class);
		target.comboBrandAndModel = Utils.findRequiredViewAsType(source, R.id.comboBrandAndModel, "field 'comboBrandAndModel'", ComboDisplayerView.class);
		// Looked up once as a plain View so the same instance serves both the cast field and the
		// focus listener; findRequiredView throws if the id is absent.
		View view = Utils.findRequiredView(source, R.id.txtAlias, "field 'txtAlias' and method 'txtAliasChangeFocus'");
        target.txtAlias = Utils.castView(view, R.id.txtAlias, "field 'txtAlias'", TextView.class);
		view7f090ab7 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.txtAliasChangeFocus(p0, p1);
            }

        });
	}

	@Override
	public void unbind() {
		EditVehicleDetailsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rootView = null;
		target.toolbar = null;
		target.txtNumberPlate = null;
		target.comboBodyType = null;
		target.comboBrandAndModel = null;
		target.txtAlias = null;

		view7f090ab7.setOnFocusChangeListener(null);
		view7f090ab7 = null;
	}
}
