/*
 * Binds the dialog's info label and acknowledgement button. It finds both by id, stores the label
 * in the dialog and routes debounced button taps to btnUnderstoodClickedClicked. unbind clears the
 * label field and the button listener, and it throws if the bindings were already cleared.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SerOccupationNewsDialog_ViewBinding implements Unbinder {
  private SerOccupationNewsDialog target;

  private View view7f09056c;

  /**
   * A dialog's views live in its window, so the decor view is the root that is searched. The
   * content must be set first, which initView does before binding.
   */
  public SerOccupationNewsDialog_ViewBinding(SerOccupationNewsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SerOccupationNewsDialog_ViewBinding(final SerOccupationNewsDialog target, View source) {
    this.target = target;

    View view;
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.dialog_ser_occupation_txtInfo, "field 'txtInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_ser_occupation_new_btnUnderstood, "method 'btnUnderstoodClickedClicked'");
    view7f09056c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUnderstoodClickedClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SerOccupationNewsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfo = null;

    view7f09056c.setOnClickListener(null);
    view7f09056c = null;
  }
}
