/*
 * Wires the badge's views and click handling. The constructor looks up the icon, label and root
 * row in the source view, stores them on the target, and routes debounced clicks on the root row
 * to clickedBadged. unbind later clears all of it.
 */
package com.belbetec.belbetec.ui.modules.menu.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class PlusDriverBadgeView_ViewBinding implements Unbinder {
  private PlusDriverBadgeView target;

  private View rootViewView;

  public PlusDriverBadgeView_ViewBinding(PlusDriverBadgeView target) {
    // With no separate source, the badge itself is searched for its child views.
    this(target, target);
  }

  public PlusDriverBadgeView_ViewBinding(final PlusDriverBadgeView target, View source) {
    this.target = target;

    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.view_plus_driver_bagde_imgIcon, "field 'imgIcon'", ImageView.class);
    target.lbl = Utils.findRequiredViewAsType(source, R.id.view_plus_driver_bagde_lbl, "field 'lbl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_plus_driver_bagde_rootView, "field 'rootView' and method 'clickedBadged'");
    target.rootView = Utils.castView(view, R.id.view_plus_driver_bagde_rootView, "field 'rootView'", LinearLayout.class);
    rootViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBadged();
      }
    });
  }

  @Override
  public void unbind() {
    PlusDriverBadgeView target = this.target;
    // A second unbind call throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.lbl = null;
    target.rootView = null;

    // The root row is kept separately so its click listener can still be removed after the
    // target's fields are nulled.
    rootViewView.setOnClickListener(null);
    rootViewView = null;
  }
}
