/*
 * Binds SelectSerStepActivity's annotated view fields and its two click handlers to views found
 * under a source view, and clears them on unbind. The one-argument constructor searches the
 * window's decor view. Every lookup is required, so a missing id or a view of the wrong type fails
 * during construction. The two buttons get debouncing click listeners that call onMaxStepClick and
 * onSelectTimeClick. Their views are kept so unbind can detach the listeners, and unbind works
 * only once.
 */
package com.belbetec.belbetec.ui.modules.park;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.park.customviews.TimeSelectorView;

public class SelectSerStepActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind nulls it and throws if it is already null.
   */
  private SelectSerStepActivity target;

  /**
   * Held only so unbind can remove this button's click listener.
   */
  private View btnMaxStepView;

  private View btnSelectTimeView;

  @UiThread
  public SelectSerStepActivity_ViewBinding(SelectSerStepActivity target) {
    // The decor view spans the whole window, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSerStepActivity_ViewBinding(final SelectSerStepActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not of the given class.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.timeSelector = Utils.findRequiredViewAsType(source, R.id.timeSelector, "field 'timeSelector'", TimeSelectorView.class);
    target.lblEndTime = Utils.findRequiredViewAsType(source, R.id.lblEndTime, "field 'lblEndTime'", TextView.class);
    target.lblEndTimeDayName = Utils.findRequiredViewAsType(source, R.id.lblEndTimeDayName, "field 'lblEndTimeDayName'", TextView.class);
    target.lblStepFare = Utils.findRequiredViewAsType(source, R.id.lblStepFare, "field 'lblStepFare'", TextView.class);
    target.timeSelectorContainer = Utils.findRequiredViewAsType(source, R.id.timeSelectorContainer, "field 'timeSelectorContainer'", RelativeLayout.class);
    target.labelTimeSelectorHours = Utils.findRequiredViewAsType(source, R.id.labelTimeSelectorHours, "field 'labelTimeSelectorHours'", TextView.class);
    target.labelTimeSelectorHoursUnits = Utils.findRequiredViewAsType(source, R.id.labelTimeSelectorHoursUnits, "field 'labelTimeSelectorHoursUnits'", TextView.class);
    target.labelTimeSelectorMinutes = Utils.findRequiredViewAsType(source, R.id.labelTimeSelectorMinutes, "field 'labelTimeSelectorMinutes'", TextView.class);
    target.labelTimeSelectorMinutesUnits = Utils.findRequiredViewAsType(source, R.id.labelTimeSelectorMinutesUnits, "field 'labelTimeSelectorMinutesUnits'", TextView.class);
    target.discountMinutesView = Utils.findRequiredViewAsType(source, R.id.discountMinutesView, "field 'discountMinutesView'", ViewGroup.class);
    target.lblDiscountMinutesTitle = Utils.findRequiredViewAsType(source, R.id.lblDiscountMinutesTitle, "field 'lblDiscountMinutesTitle'", TextView.class);
    target.lblDiscountMinutesDescription = Utils.findRequiredViewAsType(source, R.id.lblDiscountMinutesDescription, "field 'lblDiscountMinutesDescription'", TextView.class);
    // The description names the handler method that requires this view, for the error raised when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.btnMaxStep, "method 'onMaxStepClick'");
    btnMaxStepView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaxStepClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectTime, "method 'onSelectTimeClick'");
    btnSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTimeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSerStepActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.timeSelector = null;
    target.lblEndTime = null;
    target.lblEndTimeDayName = null;
    target.lblStepFare = null;
    target.timeSelectorContainer = null;
    target.labelTimeSelectorHours = null;
    target.labelTimeSelectorHoursUnits = null;
    target.labelTimeSelectorMinutes = null;
    target.labelTimeSelectorMinutesUnits = null;
    target.discountMinutesView = null;
    target.lblDiscountMinutesTitle = null;
    target.lblDiscountMinutesDescription = null;

    // Removing the listeners drops the anonymous classes that capture target, so the buttons no
    // longer keep the activity reachable.
    btnMaxStepView.setOnClickListener(null);
    btnMaxStepView = null;
    btnSelectTimeView.setOnClickListener(null);
    btnSelectTimeView = null;
  }
}
