/*
 * Connects AmountSelector to the views of its inflated layout. The constructor finds both buttons
 * and the label by id, stores them in the selector's fields and installs touch listeners that
 * forward to its handlers, and unbind reverses each of these steps. The two button views are kept
 * here so that unbind can remove their listeners after the selector's fields are cleared.
 */
package com.belbetec.belbetec.ui.components.customviews;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class AmountSelector_ViewBinding implements Unbinder {
  private AmountSelector target;

  private View btnDecrementAmountView;

  private View btnIncrementAmountView;

  @UiThread
  public AmountSelector_ViewBinding(AmountSelector target) {
    // The selector is its own source because its layout is inflated directly into it.
    this(target, target);
  }

  @UiThread
  public AmountSelector_ViewBinding(final AmountSelector target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and the
    // method in its message.
    view = Utils.findRequiredView(source, R.id.btnDecrementAmount, "field 'btnDecrementAmount' and method 'btnDecrementAmountClicked'");
    target.btnDecrementAmount = Utils.castView(view, R.id.btnDecrementAmount, "field 'btnDecrementAmount'", Button.class);
    btnDecrementAmountView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.btnDecrementAmountClicked(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIncrementAmount, "field 'btnIncrementAmount' and method 'btnIncrementAmountClicked'");
    target.btnIncrementAmount = Utils.castView(view, R.id.btnIncrementAmount, "field 'btnIncrementAmount'", Button.class);
    btnIncrementAmountView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.btnIncrementAmountClicked(touchedView, event);
      }
    });
    target.labelAmount = Utils.findRequiredViewAsType(source, R.id.labelAmount, "field 'labelAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountSelector target = this.target;
    // A second call to unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDecrementAmount = null;
    target.btnIncrementAmount = null;
    target.labelAmount = null;

    btnDecrementAmountView.setOnTouchListener(null);
    btnDecrementAmountView = null;
    btnIncrementAmountView.setOnTouchListener(null);
    btnIncrementAmountView = null;
  }
}
