/*
 * Wires the province picker's views to its activity and later undoes that wiring. The constructor
 * looks up rootView, recyclerView and txtSearch under the source view and assigns them to the
 * activity. It adds a TextWatcher that passes each text change to txtSearchChangeText, and a
 * debounced click listener on btnClose that calls clickedClose. The views that carry listeners,
 * and the watcher itself, are kept in fields so unbind can detach them. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SelectProvinceActivity_ViewBinding implements Unbinder {
  private SelectProvinceActivity target;

  private View view7f0b00fa;

  private TextWatcher view7f0b00fatextWatcher;

  private View view7f0b009b;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public SelectProvinceActivity_ViewBinding(SelectProvinceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectProvinceActivity_ViewBinding(final SelectProvinceActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The quoted text names both the field and the handler, so an error for a missing id says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.txtSearch, "field 'txtSearch' and method 'txtSearchChangeText'");
    target.txtSearch = Utils.castView(view, R.id.txtSearch, "field 'txtSearch'", EditText.class);
    view7f0b00fa = view;
    // Only onTextChanged forwards, passing the whole current text, so every edit, including a
    // paste or a deletion, reaches the activity.
    view7f0b00fatextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.txtSearchChangeText(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0b00fatextWatcher);
    // btnClose has no field on the activity; this reference exists only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'clickedClose'");
    view7f0b009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedClose();
      }
    });
  }

  @Override
  public void unbind() {
    SelectProvinceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the guard above.
    this.target = null;

    target.rootView = null;
    target.recyclerView = null;
    target.txtSearch = null;

    ((TextView) view7f0b00fa).removeTextChangedListener(view7f0b00fatextWatcher);
    // removeTextChangedListener matches the exact instance, which is why the watcher stayed in a
    // field until it was removed just above.
    view7f0b00fatextWatcher = null;
    view7f0b00fa = null;

    view7f0b009b.setOnClickListener(null);
    view7f0b009b = null;
  }
}
