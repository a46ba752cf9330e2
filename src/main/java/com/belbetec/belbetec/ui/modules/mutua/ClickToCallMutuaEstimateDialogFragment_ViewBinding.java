/*
 * Connects the call-request sheet's layout to its fields and click handlers. The constructor finds
 * seven views by id and assigns them to the target, then attaches debounced click listeners to the
 * close button, the request-call button and the conditions link, each calling the matching target
 * method. unbind nulls the fields and detaches those three listeners.
 */
package com.belbetec.belbetec.ui.modules.mutua;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ClickToCallMutuaEstimateDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private ClickToCallMutuaEstimateDialogFragment target;

  /**
   * The clickable views are held here rather than on the target, because only the listeners on
   * them need undoing.
   */
  private View btnCloseView;

  private View btnRequestCallView;

  private View acceptConditionsLinkView;

  public ClickToCallMutuaEstimateDialogFragment_ViewBinding(ClickToCallMutuaEstimateDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an error naming the field if the id is missing or the view has the wrong
    // type, so the layout and these fields must stay in step.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_click_to_call_mutua_estimate_rootView, "field 'rootView'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_click_to_call_mutua_estimate_nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.scrollContentView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_click_to_call_mutua_estimate_scrollContentView, "field 'scrollContentView'", ViewGroup.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_click_to_call_mutua_estimate_footerView, "field 'footerView'", ViewGroup.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_click_to_call_mutua_estimate_txtName, "field 'txtName'", EditText.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_click_to_call_mutua_estimate_txtPhone, "field 'txtPhone'", EditText.class);
    target.chkAcceptConditions = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_click_to_call_mutua_estimate_chkAcceptConditions, "field 'chkAcceptConditions'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.dialog_fragment_click_to_call_mutua_estimate_btnClose, "method 'onClickBtnClose'");
    btnCloseView = view;
    // The debouncing listener drops clicks that follow another one within the same frame, so a
    // rapid double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_fragment_click_to_call_mutua_estimate_btnRequestCall, "method 'onClickBtnRequestCall'");
    btnRequestCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnRequestCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_fragment_click_to_call_mutua_estimate_txtAcceptConditionsLink, "method 'onClickAcceptConditionsLink'");
    acceptConditionsLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAcceptConditionsLink();
      }
    });
  }

  @Override
  public void unbind() {
    ClickToCallMutuaEstimateDialogFragment target = this.target;
    // Calling unbind twice throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.nestedScrollView = null;
    target.scrollContentView = null;
    target.footerView = null;
    target.txtName = null;
    target.txtPhone = null;
    target.chkAcceptConditions = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // handlers that point back at the fragment.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnRequestCallView.setOnClickListener(null);
    btnRequestCallView = null;
    acceptConditionsLinkView.setOnClickListener(null);
    acceptConditionsLinkView = null;
  }
}
