/*
 * Connects the town picker's annotated fields, its search-text handler and its close handler to
 * the layout views, and undoes that on unbind. Lookups run against the given source view, or
 * against the activity window's decor view in the one-argument constructor. A missing or mistyped
 * required view makes them throw. The search field and close button are kept in fields so unbind
 * can detach their watcher and click listener, and a second unbind throws.
 */
package com.belbetec.belbetec.ui.modules.fines;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;

public class SelectFineTownActivity_ViewBinding implements Unbinder {
  private SelectFineTownActivity target;

  private View txtSearchView;
  private TextWatcher txtSearchTextWatcher;
  private View btnCloseView;

  public SelectFineTownActivity_ViewBinding(SelectFineTownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectFineTownActivity_ViewBinding(final SelectFineTownActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.recyclerViewEmptyView = Utils.findRequiredView(source, R.id.recyclerViewEmptyView, "field 'recyclerViewEmptyView'");
    // One lookup serves both the field and the text watcher, and castView then checks that the
    // view is an EditText.
    view = Utils.findRequiredView(source, R.id.txtSearch, "field 'txtSearch' and method 'txtSearchChangeText'");
    target.txtSearch = Utils.castView(view, R.id.txtSearch, "field 'txtSearch'", EditText.class);
    txtSearchView = view;
    // Only onTextChanged forwards anything. It passes the whole current text, so the handler sees
    // every intermediate value while the user types.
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
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'clickedClose'");
    btnCloseView = view;
    // The debouncing listener drops fast repeated clicks, so a double tap calls clickedClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedClose();
      }
    });
  }

  @Override
  public void unbind() {
    SelectFineTownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.recyclerView = null;
    target.recyclerViewEmptyView = null;
    target.txtSearch = null;

    ((TextView) txtSearchView).removeTextChangedListener(txtSearchTextWatcher);
    txtSearchTextWatcher = null;
    txtSearchView = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
