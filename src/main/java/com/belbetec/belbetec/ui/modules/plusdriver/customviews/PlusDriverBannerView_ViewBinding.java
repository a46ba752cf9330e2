/*
 * Binds the banner's price label and makes a tap anywhere on its root view call bannerClicked,
 * through a debouncing listener that drops a rapid second tap. unbind reverses both.
 */
package com.belbetec.belbetec.ui.modules.plusdriver.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class PlusDriverBannerView_ViewBinding implements Unbinder {
  private PlusDriverBannerView target;

  private View rootView;

  /**
   * The banner itself is the root searched for its children.
   */
  public PlusDriverBannerView_ViewBinding(PlusDriverBannerView banner) {
    this(banner, banner);
  }

  public PlusDriverBannerView_ViewBinding(final PlusDriverBannerView target, View source) {
    this.target = target;

    View view;
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.plus_driver_banner_txtPrice, "field 'txtPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plus_driver_banner_rootView, "method 'bannerClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bannerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlusDriverBannerView target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrice = null;

    // Dropping the listener keeps the root view from calling back into the unbound banner.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
