/*
 * Connects the fragment's layout to its fields and its close handler. The constructor finds the
 * pager and the wait view by id and stores them in the fragment. It also attaches a debouncing
 * click listener to the close button that calls clickedBtnClose. unbind reverses this by nulling
 * the fields and removing the listener; a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class ParkingsViatView_ViewBinding implements Unbinder {
  private ParkingsViatView target;

  /**
   * Kept so that unbind can remove the close button's click listener.
   */
  private View view7f090cf6;

  public ParkingsViatView_ViewBinding(final ParkingsViatView target, View source) {
    this.target = target;

    View view;
    target.recyclerViewPager = Utils.findRequiredViewAsType(source, R.id.recyclerView_parkings, "field 'recyclerViewPager'", RecyclerViewPager.class);
    target.waitViewDots = Utils.findRequiredViewAsType(source, R.id.view_parkings_viat_waitView, "field 'waitViewDots'", WaitViewDots.class);
    view = Utils.findRequiredView(source, R.id.view_parkings_viat_btnClose, "method 'clickedBtnClose'");
    view7f090cf6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBtnClose();
      }
    });
  }

  @Override
  public void unbind() {
    ParkingsViatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPager = null;
    target.waitViewDots = null;

    view7f090cf6.setOnClickListener(null);
    view7f090cf6 = null;
  }
}
