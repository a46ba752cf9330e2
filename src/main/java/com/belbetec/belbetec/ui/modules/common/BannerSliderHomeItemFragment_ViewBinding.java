/*
 * Connects BannerSliderHomeItemFragment's view fields to the views in its layout and routes
 * root-view taps to onItemClicked. The constructor looks up each required view in the source view
 * and assigns it to the target. unbind clears those references and the click listener, and it may
 * run only once.
 */
package com.belbetec.belbetec.ui.modules.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class BannerSliderHomeItemFragment_ViewBinding implements Unbinder {
  private BannerSliderHomeItemFragment target;

  /**
   * Kept so unbind can detach the click listener from the root view.
   */
  private View view7f0905d6;

  public BannerSliderHomeItemFragment_ViewBinding(final BannerSliderHomeItemFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the layout lacks this id, and the message names
    // both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.fragment_banner_slider_home_item_rootView, "field 'rootView' and method 'onItemClicked'");
    target.rootView = Utils.castView(view, R.id.fragment_banner_slider_home_item_rootView, "field 'rootView'", ViewGroup.class);
    view7f0905d6 = view;
    // The debouncing listener drops taps that arrive in quick succession, so rapid double taps
    // fire onItemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.fragment_banner_slider_home_item_imageIcon, "field 'imageIcon'", ImageView.class);
    target.lblDescription = Utils.findRequiredViewAsType(source, R.id.fragment_banner_slider_home_item_lblDescription, "field 'lblDescription'", TextView.class);
    target.buttonText = Utils.findRequiredViewAsType(source, R.id.fragment_banner_slider_home_item_buttonText, "field 'buttonText'", TextView.class);
  }

  @Override
  public void unbind() {
    BannerSliderHomeItemFragment target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.imageIcon = null;
    target.lblDescription = null;
    target.buttonText = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
  }
}
