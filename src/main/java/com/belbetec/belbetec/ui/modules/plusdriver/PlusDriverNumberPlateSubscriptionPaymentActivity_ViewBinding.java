/*
 * Butter Knife binder for the plate subscription payment screen. It assigns six required views to
 * the activity's fields and wires the close button, through a debounced listener, to clickedClose.
 * unbind nulls those fields and detaches the listener, and it can succeed only once.
 */
package com.belbetec.belbetec.ui.modules.plusdriver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.payments.customviews.BottomWalletForPaymentView;

public class PlusDriverNumberPlateSubscriptionPaymentActivity_ViewBinding implements Unbinder {
	private PlusDriverNumberPlateSubscriptionPaymentActivity target;

	private View view7f090162;

	public PlusDriverNumberPlateSubscriptionPaymentActivity_ViewBinding(PlusDriverNumberPlateSubscriptionPaymentActivity target) {
		// Binds against the activity's decor view, so every id in the window can be found.
		this(target, target.getWindow().getDecorView());
	}

	public PlusDriverNumberPlateSubscriptionPaymentActivity_ViewBinding(final PlusDriverNumberPlateSubscriptionPaymentActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if its id is missing from the layout or has the wrong view type, so
		// binding fails at once instead of leaving a null field.
		target.txtNumberPlate = Utils.findRequiredViewAsType(source, R.id.txtNumberPlate, "field 'txtNumberPlate'", EditText.class);
		target.lblPricePerYear = Utils.findRequiredViewAsType(source, R.id.lblPricePerYear, "field 'lblPricePerYear'", TextView.class);
		target.bottomWalletForPaymentView = Utils.findRequiredViewAsType(source, R.id.walletForPaymentView, "field 'bottomWalletForPaymentView'", BottomWalletForPaymentView.class);
		target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
		target.scrollViewContent = Utils.findRequiredViewAsType(source, R.id.scrollViewContent, "field 'scrollViewContent'", ViewGroup.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
		view = Utils.findRequiredView(source, R.id.btnClose, "method 'clickedClose'");
		view7f090162 = view;
		// The debounced listener ignores a rapid repeat tap, so clickedClose is not run twice in a
		// row.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickedClose();
			}
		});
	}

	@Override
	public void unbind() {
		PlusDriverNumberPlateSubscriptionPaymentActivity target = this.target;
		// Calling unbind a second time throws, because the first call cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtNumberPlate = null;
		target.lblPricePerYear = null;
		target.bottomWalletForPaymentView = null;
		target.rootView = null;
		target.scrollViewContent = null;
		target.scrollView = null;

		// Detaching the listener drops its captured reference to the activity.
		view7f090162.setOnClickListener(null);
		view7f090162 = null;
	}
}
