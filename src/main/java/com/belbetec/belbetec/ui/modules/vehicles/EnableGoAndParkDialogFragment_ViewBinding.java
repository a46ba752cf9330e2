/*
 * Connects the Go & Park dialog's layout to its fields, and the activate and decline buttons to
 * btnActivateClicked and btnNotActivateClicked. Fields are filled before any listener is set.
 * unbind clears both and throws IllegalStateException if called a second time.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class EnableGoAndParkDialogFragment_ViewBinding implements Unbinder {

	private EnableGoAndParkDialogFragment target;

	/**
	 * Both button views are kept so unbind can remove their click listeners after the fragment's
	 * fields have been nulled.
	 */
	private View view7f090598;
	private View view7f090599;

	public EnableGoAndParkDialogFragment_ViewBinding(final EnableGoAndParkDialogFragment target, View source) {
		this.target = target;

		target.rootView = Utils.findRequiredViewAsType(source, R.id.enable_go_and_park_rootView, "field 'rootView'", ViewGroup.class);
		target.waitView = Utils.findRequiredView(source, R.id.dialog_fragment_select_vehicle_recyclerView_wait, "field 'waitView'");
		target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.go_and_park_enable_nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
		target.footerView = Utils.findRequiredViewAsType(source, R.id.go_and_park_enable_footerView, "field 'footerView'", ViewGroup.class);
		target.scrollContentView = Utils.findRequiredViewAsType(source, R.id.enable_go_and_park_viewContent, "field 'scrollContentView'", ViewGroup.class);
		View view = Utils.findRequiredView(source, R.id.enable_go_and_park_btnActivate, "method 'btnActivateClicked'");
		view7f090598 = view;
		// DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
		// tap reaches the presenter once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.btnActivateClicked();
			}

		});
		view = Utils.findRequiredView(source, R.id.enable_go_and_park_btnNotActivate, "method 'btnNotActivateClicked'");
		view7f090599 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.btnNotActivateClicked();
			}

		});
	}

	@Override
	public void unbind() {
		EnableGoAndParkDialogFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any repeated unbind throw instead of touching views that
		// were already released.
		this.target = null;

		target.rootView = null;
		target.waitView = null;
		target.nestedScrollView = null;
		target.footerView = null;
		target.scrollContentView = null;

		view7f090598.setOnClickListener(null);
		view7f090598 = null;
		view7f090599.setOnClickListener(null);
		view7f090599 = null;
	}
}
