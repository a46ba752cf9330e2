/*
 * Links MenuFragment's eight view fields and three handlers to views found by id under source: a
 * list item click, a banner click and an edit-profile click. It keeps the three clickable views so
 * unbind can remove their listeners. unbind nulls the eight fields, clears those listeners and
 * drops the target. A second call throws. Each required lookup throws if its id is missing, and
 * castView or findRequiredViewAsType also throws when the view's type does not match the field.
 */
package com.belbetec.belbetec.ui.modules.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.menu.customview.PlusDriverBadgeView;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  /**
   * The menu list, kept so unbind can clear its item listener.
   */
  private View view7f0907cb;

  /**
   * The banner frame, kept so unbind can clear its click listener.
   */
  private View view7f0907cd;

  /**
   * The edit-profile area; the fragment has no field for it, so this is the only reference unbind
   * can use.
   */
  private View view7f09079b;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the listMenu field and the item handler; castView then checks that
    // the view is a ListView.
    view = Utils.findRequiredView(source, R.id.menu_fragment_list, "field 'listMenu' and method 'clickedItemDrawer'");
    target.listMenu = Utils.castView(view, R.id.menu_fragment_list, "field 'listMenu'", ListView.class);
    view7f0907cb = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four arguments are passed straight through. Unlike the two click listeners, item
        // clicks are not debounced.
        target.clickedItemDrawer(p0, p1, p2, p3);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.menu_fragment_rootView, "field 'rootView'", ViewGroup.class);
    target.lblMenuUserName = Utils.findRequiredViewAsType(source, R.id.lblMenuUserName, "field 'lblMenuUserName'", TextView.class);
    target.lblMenuWalletAmount = Utils.findRequiredViewAsType(source, R.id.menu_fragment_lblMenuWalletAmount, "field 'lblMenuWalletAmount'", TextView.class);
    target.viewBalance = Utils.findRequiredView(source, R.id.viewBalance, "field 'viewBalance'");
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.menu_fragment_imgBanner, "field 'imgBanner'", ImageView.class);
    // The banner view is both a field and a click target, so it is found once and cast to
    // FrameLayout.
    view = Utils.findRequiredView(source, R.id.menu_fragment_viewBanner, "field 'viewBanner' and method 'clickedBanner'");
    target.viewBanner = Utils.castView(view, R.id.menu_fragment_viewBanner, "field 'viewBanner'", FrameLayout.class);
    view7f0907cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBanner();
      }
    });
    target.plusDriverBadgeView = Utils.findRequiredViewAsType(source, R.id.plusDriverBadgeView, "field 'plusDriverBadgeView'", PlusDriverBadgeView.class);
    view = Utils.findRequiredView(source, R.id.lnlViewEditProfile, "method 'clickedViewEditProfile'");
    view7f09079b = view;
    // A debounced listener, so quick repeated taps on edit profile call the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedViewEditProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // A null target means this binding was already cleared; failing here stops a double unbind
    // from acting on stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMenu = null;
    target.rootView = null;
    target.lblMenuUserName = null;
    target.lblMenuWalletAmount = null;
    target.viewBalance = null;
    target.imgBanner = null;
    target.viewBanner = null;
    target.plusDriverBadgeView = null;

    ((AdapterView<?>) view7f0907cb).setOnItemClickListener(null);
    view7f0907cb = null;
    // Clearing the listeners removes the anonymous classes' references to the fragment once the
    // views are released.
    view7f0907cd.setOnClickListener(null);
    view7f0907cd = null;
    view7f09079b.setOnClickListener(null);
    view7f09079b = null;
  }
}
