/*
 * Binds the root view, toolbar and both email text views of RequestChangeEmailActivity by id. It
 * also attaches a debounced click listener to the change-email button that calls
 * onClickChangeEmail. unbind reverses this once and throws if called again.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class RequestChangeEmailActivity_ViewBinding implements Unbinder {
  private RequestChangeEmailActivity target;

  private View view2131296607;

  /**
   * Searches the whole window through its decor view, so the required lookups throw unless the
   * activity's content view has already been set.
   */
  public RequestChangeEmailActivity_ViewBinding(RequestChangeEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestChangeEmailActivity_ViewBinding(final RequestChangeEmailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtCurrentEmail = Utils.findRequiredViewAsType(source, R.id.txtCurrentEmail, "field 'txtCurrentEmail'", TextView.class);
    target.txtNewEmail = Utils.findRequiredViewAsType(source, R.id.txtNewEmail, "field 'txtNewEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnChangeEmail, "method 'onClickChangeEmail'");
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeEmail();
      }
    });
  }

  @Override
  public void unbind() {
    RequestChangeEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail with the exception above.
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtCurrentEmail = null;
    target.txtNewEmail = null;

    // The button is kept in a field only so that its listener, which refers to the activity, can
    // be removed here.
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
  }
}
