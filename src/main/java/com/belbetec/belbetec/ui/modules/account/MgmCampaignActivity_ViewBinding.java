/*
 * Connects MgmCampaignActivity's view fields and its four click handlers to views under a source
 * view, and undoes this in unbind. Some views are both fields and click sources, while btnShare
 * and txtReferalTokenLabel are looked up only to get a listener. Each clickable view is kept in
 * its own field, so unbind can detach every listener after nulling the target's fields. unbind
 * throws if it is called a second time.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class MgmCampaignActivity_ViewBinding implements Unbinder {
  private MgmCampaignActivity target;

  /**
   * Views that carry click listeners; the view for txtDeepLink is held here as well as on the
   * target.
   */
  private View view7f090ad8;

  private View view7f0901b7;

  private View view7f0901bd;

  private View view7f090b29;

  public MgmCampaignActivity_ViewBinding(MgmCampaignActivity target) {
    // The decor view is the lookup root when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public MgmCampaignActivity_ViewBinding(final MgmCampaignActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws an exception that names the field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtPromoCampaignTitle = Utils.findRequiredViewAsType(source, R.id.txtPromoCampaignTitle, "field 'txtPromoCampaignTitle'", TextView.class);
    target.txtPromoCampaignDescription = Utils.findRequiredViewAsType(source, R.id.txtPromoCampaignDescription, "field 'txtPromoCampaignDescription'", TextView.class);
    // txtDeepLink is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.txtDeepLink, "field 'txtDeepLink' and method 'clickedCopyReferalToken'");
    target.txtDeepLink = Utils.castView(view, R.id.txtDeepLink, "field 'txtDeepLink'", TextView.class);
    view7f090ad8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedCopyReferalToken();
      }
    });
    // The image view only needs a field; no listener is attached to it.
    target.imgPromoCampaign = Utils.findRequiredViewAsType(source, R.id.imgPromoCampaign, "field 'imgPromoCampaign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSeeConditions, "field 'btnSeeConditions' and method 'clickedSeeConditions'");
    target.btnSeeConditions = Utils.castView(view, R.id.btnSeeConditions, "field 'btnSeeConditions'", Button.class);
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSeeConditions();
      }
    });
    // btnShare has no field on the activity; it is found only to attach the share listener.
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'clickedBtnShare'");
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBtnShare();
      }
    });
    // The second view wired to clickedCopyReferalToken, matching the two ids in the activity's
    // @OnClick.
    view = Utils.findRequiredView(source, R.id.txtReferalTokenLabel, "method 'clickedCopyReferalToken'");
    view7f090b29 = view;
    // Debounced like the other clicks, so a quick double tap runs the copy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedCopyReferalToken();
      }
    });
  }

  @Override
  public void unbind() {
    MgmCampaignActivity target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtPromoCampaignTitle = null;
    target.txtPromoCampaignDescription = null;
    target.txtDeepLink = null;
    target.imgPromoCampaign = null;
    target.btnSeeConditions = null;

    // Listeners are removed from every stored view, including the share and label views that the
    // target never held.
    view7f090ad8.setOnClickListener(null);
    view7f090ad8 = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f090b29.setOnClickListener(null);
    view7f090b29 = null;
  }
}
