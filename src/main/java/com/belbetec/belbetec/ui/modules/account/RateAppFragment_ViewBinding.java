/*
 * Wires RateAppFragment to its layout by finding five container and image views by id and storing
 * them in the fragment's fields. It then finds eight buttons and gives each a debounced click
 * listener that calls the matching onClicked method. Each button is also kept in its own view
 * field so that unbind can later remove the listener and drop the reference. The constructor must
 * run on the fragment's inflated view before any of those fields are used, and unbind may be
 * called only once per instance.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

/**
 * Unlike the activity bindings, this class has no single-argument constructor, so the caller must
 * pass the fragment's root view as source.
 */
public class RateAppFragment_ViewBinding implements Unbinder {
  private RateAppFragment target;

  private View view2131296610;

  private View view2131296629;

  private View view2131296628;

  private View view2131296627;

  private View view2131296662;

  private View view2131296673;

  private View view2131296660;

  private View view2131296632;

  public RateAppFragment_ViewBinding(final RateAppFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field when the id is absent from
    // source, so a layout missing any of these views fails here instead of later with a null
    // field.
    target.lnlFragmentRootView = Utils.findRequiredViewAsType(source, R.id.fragment_rate_app_root_view, "field 'lnlFragmentRootView'", ViewGroup.class);
    target.lnlRateAppFaces = Utils.findRequiredViewAsType(source, R.id.lnlRateAppFaces, "field 'lnlRateAppFaces'", ViewGroup.class);
    target.lnlRateInStore = Utils.findRequiredViewAsType(source, R.id.lnlRateInStore, "field 'lnlRateInStore'", ViewGroup.class);
    target.lnlRateAppHelpUsToImprove = Utils.findRequiredViewAsType(source, R.id.lnlRateAppHelpUsToImprove, "field 'lnlRateAppHelpUsToImprove'", ViewGroup.class);
    target.imgFaceHelpUsToImprove = Utils.findRequiredViewAsType(source, R.id.imgFaceHelpUsToImprove, "field 'imgFaceHelpUsToImprove'", ImageView.class);
    // The single local view is reused for every button, and the per-button field keeps the
    // reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClickedClose'");
    view2131296610 = view;
    // DebouncingOnClickListener ignores clicks until a task it posts to the view has run, so a
    // quick double tap usually reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFaceSad, "method 'onClickedFaceSad'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedFaceSad();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFaceNormal, "method 'onClickedFaceNormal'");
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedFaceNormal();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFaceHappy, "method 'onClickedFaceHappy'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedFaceHappy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNotShowAgain, "method 'onClickedNotShowAgain'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNotShowAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRateAppInStore, "method 'onClickedRateAppInStore'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedRateAppInStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNoThanks, "method 'onClickedNoThanks'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNoThanks();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHelpUsToImprove, "method 'onClickedHelpUsToImprove'");
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedHelpUsToImprove();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw instead of touching the views
    // again.
    RateAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.lnlFragmentRootView = null;
    target.lnlRateAppFaces = null;
    target.lnlRateInStore = null;
    target.lnlRateAppHelpUsToImprove = null;
    target.imgFaceHelpUsToImprove = null;

    // Removing each listener drops the reference to the fragment that the anonymous listener held
    // through the view.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
  }
}
