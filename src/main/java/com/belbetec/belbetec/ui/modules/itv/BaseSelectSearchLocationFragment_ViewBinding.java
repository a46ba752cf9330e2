/*
 * Connects BaseSelectSearchLocationFragment's annotated view fields and handlers to views found by
 * id under the given source view, and undoes that in unbind. The constructor looks up each
 * required view, casts it into the matching field of the target, adds a text watcher that forwards
 * changes to txtParkSearchChangeText, and adds debounced click listeners for the close and
 * near-to-me buttons. unbind nulls those fields and removes the listeners. A second unbind throws
 * IllegalStateException, since target is cleared on the first.
 */
package com.belbetec.belbetec.ui.modules.itv;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.edittext.ClearableEditText;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;

public class BaseSelectSearchLocationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which also marks the bindings as already
   * cleared.
   */
  private BaseSelectSearchLocationFragment target;

  /**
   * Views and the watcher that carry listeners are kept here so unbind can remove them after the
   * target's fields are nulled.
   */
  private View btnCloseView;

  private View btnNearToMeView;

  private View txtSearchPlaceView;

  private TextWatcher txtSearchPlaceTextWatcher;

  public BaseSelectSearchLocationFragment_ViewBinding(
      final BaseSelectSearchLocationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and castView throws when the
    // view has the wrong type. The description string names the field or method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.fragment_select_place_root_view, "field 'rootView'");
    target.rootView = Utils.castView(view, R.id.fragment_select_place_root_view, "field 'rootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.fragment_select_place_txtSearchPlace, "field 'txtSearchPlace' and method 'txtParkSearchChangeText'");
    target.txtSearchPlace = Utils.castView(view, R.id.fragment_select_place_txtSearchPlace, "field 'txtSearchPlace'", ClearableEditText.class);
    txtSearchPlaceView = view;
    // Only onTextChanged forwards the text. The before and after callbacks are left empty.
    txtSearchPlaceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.txtParkSearchChangeText(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtSearchPlaceTextWatcher);
    view = Utils.findRequiredView(source, R.id.fragment_select_place_recyclerviewSuggestionsTitle, "field 'recyclerviewSuggestionsTitle'");
    target.recyclerviewSuggestionsTitle = Utils.castView(view, R.id.fragment_select_place_recyclerviewSuggestionsTitle, "field 'recyclerviewSuggestionsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_select_place_recyclerviewSuggestions, "field 'recyclerviewSuggestions'");
    target.recyclerviewSuggestions = Utils.castView(view, R.id.fragment_select_place_recyclerviewSuggestions, "field 'recyclerviewSuggestions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_select_place_suggestionsContainer, "field 'recyclerviewSuggestionsContainer'");
    target.recyclerviewSuggestionsContainer = Utils.castView(view, R.id.fragment_select_place_suggestionsContainer, "field 'recyclerviewSuggestionsContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.fragment_select_place_recyclerviewResults, "field 'recyclerViewResults'");
    target.recyclerViewResults = Utils.castView(view, R.id.fragment_select_place_recyclerviewResults, "field 'recyclerViewResults'", EmptyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_select_place_recyclerviewResultsEmptyView, "field 'recyclerViewResultsEmptyView'");
    target.recyclerViewResultsEmptyView = Utils.castView(view, R.id.fragment_select_place_recyclerviewResultsEmptyView, "field 'recyclerViewResultsEmptyView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.fragment_select_place_txtAccuracy, "field 'txtAccuracy'");
    target.txtAccuracy = Utils.castView(view, R.id.fragment_select_place_txtAccuracy, "field 'txtAccuracy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_select_place_recyclerviewResultsContainer, "field 'recyclerViewResultsContainer'");
    target.recyclerViewResultsContainer = Utils.castView(view, R.id.fragment_select_place_recyclerviewResultsContainer, "field 'recyclerViewResultsContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClickedClose'");
    btnCloseView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's handling
    // has been reset on the main thread. doClick holds the real handler, which forwards to the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_select_place_btnNearToMe, "method 'onClickedNearToMe'");
    btnNearToMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedNearToMe();
      }
    });
  }

  @Override
  public void unbind() {
    BaseSelectSearchLocationFragment target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.txtSearchPlace = null;
    target.recyclerviewSuggestionsTitle = null;
    target.recyclerviewSuggestions = null;
    target.recyclerviewSuggestionsContainer = null;
    target.recyclerViewResults = null;
    target.recyclerViewResultsEmptyView = null;
    target.txtAccuracy = null;
    target.recyclerViewResultsContainer = null;

    ((TextView) txtSearchPlaceView).removeTextChangedListener(txtSearchPlaceTextWatcher);
    // The watcher is removed through the stored view because target.txtSearchPlace has already
    // been nulled above. Dropping these references lets the view and watcher be collected.
    txtSearchPlaceTextWatcher = null;
    txtSearchPlaceView = null;

    // Clearing the click listeners releases the anonymous listeners, which hold the target
    // fragment.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnNearToMeView.setOnClickListener(null);
    btnNearToMeView = null;
  }
}
