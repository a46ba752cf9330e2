/*
 * Connects SelectVehicleModelEditActivity to its views. The one-argument constructor searches the
 * window's decor view. Each required view is found and stored in the activity's fields, and the
 * search field and close button get listeners that forward focus changes, text changes and clicks
 * to the activity's handlers. unbind clears those fields and detaches each listener it installed.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SelectVehicleModelEditActivity_ViewBinding implements Unbinder {
  private SelectVehicleModelEditActivity target;

  /**
   * Kept together with the watcher, so that unbind can remove exactly the listeners added here.
   */
  private View txtSearchView;

  private TextWatcher txtSearchTextWatcher;

  private View btnCloseView;

  public SelectVehicleModelEditActivity_ViewBinding(SelectVehicleModelEditActivity target) {
    // The decor view holds the whole window content, so this must run after the activity's layout
    // has been set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectVehicleModelEditActivity_ViewBinding(final SelectVehicleModelEditActivity target,
      View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves the txtSearch field and both of its listener methods, and it throws if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.txtSearch, "field 'txtSearch', method 'txtSearchChangeFocus', and method 'txtSearchChangeText'");
    target.txtSearch = Utils.castView(view, R.id.txtSearch, "field 'txtSearch'", EditText.class);
    txtSearchView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.txtSearchChangeFocus(p0, p1);
      }
    });
    // Only onTextChanged forwards. Its p0 is the field's full current text, not just the changed
    // range, and that full text is what txtSearchChangeText receives.
    txtSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.txtSearchChangeText(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtSearchTextWatcher);
    target.imgSearchSeparator = Utils.findRequiredViewAsType(source, R.id.imgSearchSeparator, "field 'imgSearchSeparator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'closeClicked'");
    btnCloseView = view;
    // Debounced, so rapid repeated taps on close call closeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectVehicleModelEditActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.recyclerView = null;
    target.txtSearch = null;
    target.imgSearchSeparator = null;

    // The watcher is removed through the stored instance, because a TextView removes only the
    // exact watcher object that was added.
    txtSearchView.setOnFocusChangeListener(null);
    ((TextView) txtSearchView).removeTextChangedListener(txtSearchTextWatcher);
    txtSearchTextWatcher = null;
    txtSearchView = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
