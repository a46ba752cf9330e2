/*
 * Connects GdprConditionsFragment to its inflated layout. The constructor looks up six fields by
 * id and requires each to exist with the right type. It also attaches click handlers to thirteen
 * views, each of which forwards to one fragment method. unbind reverses all of this and may run
 * only once per binding.
 */
package com.belbetec.belbetec.ui.modules.tab.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

/**
 * Keeps the target and every view it put a listener on, so unbind can remove exactly those
 * listeners later.
 */
public class GdprConditionsFragment_ViewBinding implements Unbinder {
  private GdprConditionsFragment target;

  /**
   * One field per clickable view, named as it stands; each is assigned in the constructor and
   * cleared in unbind.
   */
  private View view2131297274;

  private View view2131297275;

  private View view2131297278;

  private View view2131297286;

  private View view2131297280;

  private View view2131297282;

  private View view2131297270;

  private View view2131297271;

  private View view2131297287;

  private View view2131297288;

  private View view2131297291;

  private View view2131297292;

  private View view2131297281;

  /**
   * Field lookups fail at once if the layout lacks an id or has the wrong view type, instead of
   * leaving a null field to fail later.
   */
  public GdprConditionsFragment_ViewBinding(final GdprConditionsFragment target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.custom_view_gdpr_conditions_accept_all_txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.custom_view_gdpr_conditions_accept_all_txtDescription, "field 'txtDescription'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.custom_view_gdpr_conditions_viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.custom_view_gdpr_conditions_rootView, "field 'rootView'", ViewGroup.class);
    target.txtGpdrAllCustomizeAppName = Utils.findRequiredViewAsType(source, R.id.txt_custom_view_gdpr_conditions_accept_all, "field 'txtGpdrAllCustomizeAppName'", TextView.class);
    target.txtGpdrConditionsCustomizeAppName = Utils.findRequiredViewAsType(source, R.id.txt_custom_view_gdpr_conditions_accept_gdpr, "field 'txtGpdrConditionsCustomizeAppName'", TextView.class);
    // Every handler is a DebouncingOnClickListener, which drops repeat clicks that arrive before
    // the next frame, so a quick double tap on accept calls the presenter once.
    view = Utils.findRequiredView(source, R.id.custom_view_gdpr_conditions_accept_all_btnAccept, "method 'clickedAcceptAll'");
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedAcceptAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_view_gdpr_conditions_accept_all_btnOtherOptions, "method 'clickedOtherOptions'");
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOtherOptions();
      }
    });
    // This link and the one below both call clickedFullTermsLink, but each is stored in its own
    // field so that both listeners are removed.
    view = Utils.findRequiredView(source, R.id.custom_view_gdpr_conditions_accept_all_txtFullTermsLink, "method 'clickedFullTermsLink'");
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedFullTermsLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_view_gdpr_conditions_accept_gdpr_txtFullTermsLink, "method 'clickedFullTermsLink'");
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedFullTermsLink();
      }
    });
    // The GDPR, advertising, profiling and third-party buttons come in accept and no-accept pairs;
    // each calls a separate fragment method, and that method passes true or false to the
    // presenter.
    view = Utils.findRequiredView(source, R.id.custom_view_gdpr_conditions_accept_gdpr_btnAccept, "method 'clickedAcceptGpdr'");
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedAcceptGpdr();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_view_gdpr_conditions_accept_gdpr_btnNoAccept, "method 'clickedNoAcceptGpdr'");
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedNoAcceptGpdr();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_view_gdpr_conditions_accept_advertising_btnAccept, "method 'clickedAcceptAdvertising'");
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedAcceptAdvertising();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_view_gdpr_conditions_accept_advertising_btnNoAccept, "method 'clickedNoAcceptAdvertising'");
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedNoAcceptAdvertising();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_view_gdpr_conditions_accept_profiling_btnAccept, "method 'clickedAcceptProfiling'");
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedAcceptProfiling();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_view_gdpr_conditions_accept_profiling_btnNoAccept, "method 'clickedNoAcceptProfiling'");
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedNoAcceptProfiling();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_view_gdpr_conditions_accept_third_parties_btnAccept, "method 'clickedAcceptThirdParties'");
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedAcceptThirdParties();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_view_gdpr_conditions_accept_third_parties_btnNoAccept, "method 'clickedNoAcceptThirdParties'");
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedNoAcceptThirdParties();
      }
    });
    // The back button calls clickedGdprBack, which moves the flipper itself and tracks the event
    // without going through the presenter.
    view = Utils.findRequiredView(source, R.id.custom_view_gdpr_conditions_accept_gdpr_btnBack, "method 'clickedGdprBack'");
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedGdprBack();
      }
    });
  }

  /**
   * Clears the fragment's view fields and removes every click listener, so views held elsewhere no
   * longer call into the fragment.
   */
  @Override
  public void unbind() {
    GdprConditionsFragment target = this.target;
    // A second call throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six field bindings set in the constructor are cleared here; a field added there needs a
    // matching line in this list.
    target.txtTitle = null;
    target.txtDescription = null;
    target.viewFlipper = null;
    target.rootView = null;
    target.txtGpdrAllCustomizeAppName = null;
    target.txtGpdrConditionsCustomizeAppName = null;

    // Each stored view first loses its listener and is then dropped; any new click binding must be
    // added to this list too.
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
  }
}
