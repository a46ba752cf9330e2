/*
 * Connects AddCreditCardActivity's fields and handler methods to the views found under a source
 * view. The constructor looks up each view by id, assigns it to the activity's field and installs
 * text, editor-action and click listeners that call the activity's methods. Views that carry a
 * listener are also kept in this object so that unbind can detach them. unbind clears every field
 * and listener and may run only once.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.text.Editable;
import android.text.TextWatcher;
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

public class AddCreditCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private AddCreditCardActivity target;

  /**
   * Views that carry a listener are kept here only so that unbind can remove the listener later.
   */
  private View view2131296685;

  private View view2131297960;

  private View view2131297980;

  /**
   * The watcher is kept so that unbind can remove this exact instance from the card number field.
   */
  private TextWatcher view2131297980TextWatcher;

  private View view2131297977;

  private View view2131297982;

  public AddCreditCardActivity_ViewBinding(AddCreditCardActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public AddCreditCardActivity_ViewBinding(final AddCreditCardActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A required lookup fails if the id is absent. The text passed in is used in that failure's
    // message.
    view = Utils.findRequiredView(source, R.id.inputCardNumber, "field 'inputCardNumber' and method 'onChangeCardNumber'");
    target.inputCardNumber = Utils.castView(view, R.id.inputCardNumber, "field 'inputCardNumber'", EditText.class);
    view2131297980 = view;
    // Only onTextChanged is forwarded. The before and after callbacks do nothing.
    view2131297980TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onChangeCardNumber(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297980TextWatcher);
    target.inputCardExpMonth = Utils.findRequiredViewAsType(source, R.id.inputCardExpMonth, "field 'inputCardExpMonth'", EditText.class);
    target.inputCardExpYear = Utils.findRequiredViewAsType(source, R.id.inputCardExpYear, "field 'inputCardExpYear'", EditText.class);
    view = Utils.findRequiredView(source, R.id.inputCardCvc, "field 'inputCardCvc' and method 'onAllDataFilled'");
    target.inputCardCvc = Utils.castView(view, R.id.inputCardCvc, "field 'inputCardCvc'", EditText.class);
    view2131297977 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Forwards only the action id, and its return value decides whether the action is
        // consumed.
        return target.onAllDataFilled(p1);
      }
    });
    target.lnlBrandIcons = Utils.findRequiredViewAsType(source, R.id.lnlBrandIcons, "field 'lnlBrandIcons'", ViewGroup.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.inputDocumentId, "field 'inputDocumentId' and method 'onAllDataFilled'");
    target.inputDocumentId = Utils.castView(view, R.id.inputDocumentId, "field 'inputDocumentId'", EditText.class);
    view2131297982 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The document id field shares onAllDataFilled with the CVC field, so Done on either one
        // saves.
        return target.onAllDataFilled(p1);
      }
    });
    // Bound as a plain View because only its visibility is changed.
    target.viewExtraFields = Utils.findRequiredView(source, R.id.viewExtraFields, "field 'viewExtraFields'");
    view = Utils.findRequiredView(source, R.id.btnSaveCreditCard, "field 'btnSave' and method 'onClickSaveCreditCard'");
    target.btnSave = Utils.castView(view, R.id.btnSaveCreditCard, "field 'btnSave'", Button.class);
    view2131296685 = view;
    // The click is debounced, so rapid repeat taps do not each start a save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveCreditCard();
      }
    });
    // This image has no field, only a click handler, so it is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.imgPlaceToPay, "method 'clickedImgPlaceToPay'");
    view2131297960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedImgPlaceToPay();
      }
    });
  }

  @Override
  public void unbind() {
    AddCreditCardActivity target = this.target;
    // A second unbind throws instead of failing later on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so that the activity no longer holds references to the views.
    target.rootView = null;
    target.toolbar = null;
    target.inputCardNumber = null;
    target.inputCardExpMonth = null;
    target.inputCardExpYear = null;
    target.inputCardCvc = null;
    target.lnlBrandIcons = null;
    target.inputPhone = null;
    target.inputDocumentId = null;
    target.viewExtraFields = null;
    target.btnSave = null;

    ((TextView) view2131297980).removeTextChangedListener(view2131297980TextWatcher);
    // The watcher is removed from the field before both references are dropped.
    view2131297980TextWatcher = null;
    view2131297980 = null;
    ((TextView) view2131297977).setOnEditorActionListener(null);
    view2131297977 = null;
    ((TextView) view2131297982).setOnEditorActionListener(null);
    view2131297982 = null;
    // Click listeners are detached before each view reference is dropped.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131297960.setOnClickListener(null);
    view2131297960 = null;
  }
}
