/*
 * Connects the e-mail screen's four bound fields to their views under a root view and routes two
 * events to the activity: editor actions on the e-mail field go to txtEmailEditorAction, and Next
 * clicks go to onClickBtnNext. The constructor does all lookups. unbind reverses every assignment
 * and detaches both listeners, so the views stop referencing the activity.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class RegistrationProcessEmailActivity_ViewBinding implements Unbinder {
  private RegistrationProcessEmailActivity target;

  /**
   * Kept only so unbind can remove listeners from the same view objects they were set on.
   */
  private View txtEmailViewBinding;

  private View btnNextViewBinding;

  public RegistrationProcessEmailActivity_ViewBinding(RegistrationProcessEmailActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationProcessEmailActivity_ViewBinding(final RegistrationProcessEmailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws an exception naming this field and method when the id is absent,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.txtEmail, "field 'txtEmail' and method 'txtEmailEditorAction'");
    target.txtEmail = Utils.castView(view, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    txtEmailViewBinding = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded, and the activity's return value decides whether the
        // action is consumed.
        return target.txtEmailEditorAction(p1);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickBtnNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextViewBinding = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which limits duplicate submissions
    // reaching the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnNext();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationProcessEmailActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtEmail = null;
    target.rootView = null;
    target.btnNext = null;

    ((TextView) txtEmailViewBinding).setOnEditorActionListener(null);
    txtEmailViewBinding = null;
    btnNextViewBinding.setOnClickListener(null);
    btnNextViewBinding = null;
  }
}
