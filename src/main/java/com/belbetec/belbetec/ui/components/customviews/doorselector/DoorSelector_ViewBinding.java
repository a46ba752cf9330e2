/*
 * Connects a DoorSelector's fields to the views of its inflated layout by id, and routes taps on
 * the intermediate and exit buttons to its click methods. The entrance button gets no click
 * listener here. The constructor does every lookup and wiring step, and unbind reverses them once
 * by clearing the fields and the listeners.
 */
package com.belbetec.belbetec.ui.components.customviews.doorselector;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class DoorSelector_ViewBinding implements Unbinder {
  private DoorSelector target;

  /**
   * Kept only so that unbind can detach the click listener from this button.
   */
  private View viewIntermediate;

  private View viewExit;

  public DoorSelector_ViewBinding(DoorSelector target) {
    // Uses the DoorSelector itself as the root view in which the ids are searched.
    this(target, target);
  }

  public DoorSelector_ViewBinding(final DoorSelector target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type. The quoted text
    // names the field in that error message.
    target.lblEntrance = Utils.findRequiredViewAsType(source, R.id.customview_selector_door_lblEntrance, "field 'lblEntrance'", TextView.class);
    target.lblIntermediate = Utils.findRequiredViewAsType(source, R.id.customview_selector_door_lblIntermediate, "field 'lblIntermediate'", TextView.class);
    target.lblExit = Utils.findRequiredViewAsType(source, R.id.customview_selector_door_lblExit, "field 'lblExit'", TextView.class);
    target.viewPathEntrance = Utils.findRequiredView(source, R.id.customview_selector_door_pathEntrance, "field 'viewPathEntrance'");
    target.viewPathIntermediate = Utils.findRequiredView(source, R.id.customview_selector_door_pathIntermediate, "field 'viewPathIntermediate'");
    target.btnEntrance = Utils.findRequiredViewAsType(source, R.id.customview_selector_door_btnEntrance, "field 'btnEntrance'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.customview_selector_door_btnIntermediate, "field 'btnIntermediate' and method 'onClickedIntermediate'");
    target.btnIntermediate = Utils.castView(view, R.id.customview_selector_door_btnIntermediate, "field 'btnIntermediate'", ImageButton.class);
    viewIntermediate = view;
    // The debouncing listener ignores a second click that arrives in quick succession, so a rapid
    // double tap calls onClickedIntermediate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedIntermediate();
      }
    });
    view = Utils.findRequiredView(source, R.id.customview_selector_door_btnExit, "field 'btnExit' and method 'onClickedExit'");
    target.btnExit = Utils.castView(view, R.id.customview_selector_door_btnExit, "field 'btnExit'", ImageButton.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedExit();
      }
    });
    target.btnSelector = Utils.findRequiredViewAsType(source, R.id.customview_selector_door_btnSelector, "field 'btnSelector'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DoorSelector target = this.target;
    // A second call to unbind throws here instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblEntrance = null;
    target.lblIntermediate = null;
    target.lblExit = null;
    target.viewPathEntrance = null;
    target.viewPathIntermediate = null;
    target.btnEntrance = null;
    target.btnIntermediate = null;
    target.btnExit = null;
    target.btnSelector = null;

    // The anonymous listeners capture the target, so clearing them means the buttons no longer
    // reference it through this binding.
    viewIntermediate.setOnClickListener(null);
    viewIntermediate = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
