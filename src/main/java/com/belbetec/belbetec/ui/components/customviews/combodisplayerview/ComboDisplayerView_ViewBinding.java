/*
 * Wires ComboDisplayerView's three child views into its fields and connects its events: taps on
 * the container or on the edit text call clickedChange, and each text change calls textChange.
 * ButterKnife.bind constructs it with the view as both target and source. unbind reverses every
 * step and may run only once. The listener views and the text watcher are kept in fields so that
 * unbind can detach exactly the objects attached here.
 */
package com.belbetec.belbetec.ui.components.customviews.combodisplayerview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.google.android.material.textfield.TextInputLayout;

public class ComboDisplayerView_ViewBinding implements Unbinder {
  private ComboDisplayerView target;

  private View containerView;

  private View contentView;

  private TextWatcher contentTextWatcher;

  public ComboDisplayerView_ViewBinding(ComboDisplayerView target) {
    // Uses the view itself as the root in which the child ids are looked up.
    this(target, target);
  }

  public ComboDisplayerView_ViewBinding(final ComboDisplayerView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent from the inflated
    // layout, so a renamed layout id fails at bind time.
    view = Utils.findRequiredView(source, R.id.customview_combo_displayer_viewContainer, "field 'viewContainer' and method 'clickedChange'");
    target.viewContainer = Utils.castView(view, R.id.customview_combo_displayer_viewContainer, "field 'viewContainer'", TextInputLayout.class);
    containerView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable task posted to the view's
    // queue runs, so a quick double tap calls clickedChange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.customview_combo_displayer_txtContent, "field 'txtContent', method 'clickedChange', and method 'textChange'");
    target.txtContent = Utils.castView(view, R.id.customview_combo_displayer_txtContent, "field 'txtContent'", AppCompatEditText.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedChange();
      }
    });
    // Only onTextChanged forwards to the view; the before and after callbacks are left empty.
    contentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    // The arrow has no events, so it is only looked up and cast.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.customview_combo_displayer_imgArrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComboDisplayerView target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContainer = null;
    target.txtContent = null;
    target.imgArrow = null;

    // Listeners and the watcher are removed so the child views stop holding anonymous classes that
    // capture the target.
    containerView.setOnClickListener(null);
    containerView = null;
    contentView.setOnClickListener(null);
    ((TextView) contentView).removeTextChangedListener(contentTextWatcher);
    contentTextWatcher = null;
    contentView = null;
  }
}
