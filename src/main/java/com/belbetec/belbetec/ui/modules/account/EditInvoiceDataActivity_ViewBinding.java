/*
 * Binds EditInvoiceDataActivity's eleven view fields by id within a source view, and wires two
 * click targets: the save button to clickedSaveInvoiceData and the province row to
 * clickedSelectProvince. Neither clickable view has a field in the activity, so the binding holds
 * both in its own fields for unbind. unbind clears the activity's fields and both listeners. It
 * can run only once per instance; a second call throws IllegalStateException.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class EditInvoiceDataActivity_ViewBinding implements Unbinder {
  private EditInvoiceDataActivity target;

  private View btnSaveInvoiceDataView;

  private View lnlProvinceView;

  public EditInvoiceDataActivity_ViewBinding(EditInvoiceDataActivity target) {
    // Uses the activity window's decor view as root, so the layout holding all eleven ids must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public EditInvoiceDataActivity_ViewBinding(final EditInvoiceDataActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", EditText.class);
    // lblDniCif is looked up as a TextView while its neighbours are EditTexts. Each class passed
    // here must stay in step with the field's declared type in the activity, or the cast fails.
    target.lblDniCif = Utils.findRequiredViewAsType(source, R.id.lblDniCif, "field 'lblDniCif'", TextView.class);
    target.txtDniCif = Utils.findRequiredViewAsType(source, R.id.txtDniCif, "field 'txtDniCif'", EditText.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", EditText.class);
    target.txtPostalCode = Utils.findRequiredViewAsType(source, R.id.txtPostalCode, "field 'txtPostalCode'", EditText.class);
    target.txtLocality = Utils.findRequiredViewAsType(source, R.id.txtLocality, "field 'txtLocality'", EditText.class);
    // The province name is bound as a TextView, matching the activity, where it is only ever set
    // from code.
    target.txtProvinceName = Utils.findRequiredViewAsType(source, R.id.txtProvinceName, "field 'txtProvinceName'", TextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txtCountry, "field 'txtCountry'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSaveInvoiceData, "method 'clickedSaveInvoiceData'");
    btnSaveInvoiceDataView = view;
    // Debounced so that a double tap on save reaches clickedSaveInvoiceData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSaveInvoiceData();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlProvince, "method 'clickedSelectProvince'");
    lnlProvinceView = view;
    // The province row is debounced too, so one quick double tap asks the presenter to select a
    // province only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSelectProvince();
      }
    });
  }

  @Override
  public void unbind() {
    EditInvoiceDataActivity target = this.target;
    // A null target marks an earlier unbind, so a repeated call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtName = null;
    target.txtPhone = null;
    target.lblDniCif = null;
    target.txtDniCif = null;
    target.txtAddress = null;
    target.txtPostalCode = null;
    target.txtLocality = null;
    target.txtProvinceName = null;
    target.txtCountry = null;

    // Listeners are removed before the stored views are released, so the views no longer hold
    // listeners that capture the activity.
    btnSaveInvoiceDataView.setOnClickListener(null);
    btnSaveInvoiceDataView = null;
    lnlProvinceView.setOnClickListener(null);
    lnlProvinceView = null;
  }
}
