/*
 * Butter Knife view binder for the fine detail screen. The constructor looks up each annotated
 * view in the given root, assigns it to the activity's field and attaches debounced click
 * listeners that call the activity's handlers. unbind reverses all of this, and it can succeed
 * only once.
 */
package com.belbetec.belbetec.ui.modules.plusdriver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class PlusDriverFineDetailActivity_ViewBinding implements Unbinder {
	private PlusDriverFineDetailActivity target;

	/**
	 * The clickable views are kept so that unbind can detach their listeners later.
	 */
	private View view7f090162;
	private View view7f090163;
	private View view7f09017b;

	public PlusDriverFineDetailActivity_ViewBinding(PlusDriverFineDetailActivity target) {
		// Convenience form that binds against the whole window via its decor view.
		this(target, target.getWindow().getDecorView());
	}

	public PlusDriverFineDetailActivity_ViewBinding(final PlusDriverFineDetailActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing from the layout or has another view
		// type. The quoted text only names the field in that error.
		target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
		target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
		target.lblOrganism = Utils.findRequiredViewAsType(source, R.id.lblOrganism, "field 'lblOrganism'", TextView.class);
		target.lblPublicationDate = Utils.findRequiredViewAsType(source, R.id.lblPublicationDate, "field 'lblPublicationDate'", TextView.class);
		target.lblExpedientNumber = Utils.findRequiredViewAsType(source, R.id.lblExpedientNumber, "field 'lblExpedientNumber'", TextView.class);
		target.lblDescription = Utils.findRequiredViewAsType(source, R.id.lblDescription, "field 'lblDescription'", TextView.class);
		target.lblInfractionDate = Utils.findRequiredViewAsType(source, R.id.lblInfractionDate, "field 'lblInfractionDate'", TextView.class);
		target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lblPrice, "field 'lblPrice'", TextView.class);
		// Both close buttons are wired to the same closeClicked handler.
		view = Utils.findRequiredView(source, R.id.btnClose, "method 'closeClicked'");
		view7f090162 = view;
		// DebouncingOnClickListener drops clicks that arrive too quickly after one already
		// handled, so a double tap does not finish the screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.closeClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.btnCloseBottom, "method 'closeClicked'");
		view7f090163 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.closeClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.btnHowToPayFine, "method 'howToPayFineClicked'");
		view7f09017b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.howToPayFineClicked();
			}
		});
	}

	@Override
	public void unbind() {
		PlusDriverFineDetailActivity target = this.target;
		// A second unbind fails here, because the target was cleared by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rootView = null;
		target.lblTitle = null;
		target.lblOrganism = null;
		target.lblPublicationDate = null;
		target.lblExpedientNumber = null;
		target.lblDescription = null;
		target.lblInfractionDate = null;
		target.lblPrice = null;

		// Removing the listeners drops the anonymous classes' references to the activity.
		view7f090162.setOnClickListener(null);
		view7f090162 = null;
		view7f090163.setOnClickListener(null);
		view7f090163 = null;
		view7f09017b.setOnClickListener(null);
		view7f09017b = null;
	}
}
