/*
 * Looks up each of the activity's annotated views by id, assigns it to the matching field, and
 * routes clicks on btnNext to clickedNext. unbind reverses this: it clears every field and removes
 * the click listener. It may run only once per binding, because a second call throws.
 */
package com.belbetec.belbetec.ui.modules.purchasebooking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class BookingAdditionalServicesDynamicFormActivity_ViewBinding implements Unbinder {
  private BookingAdditionalServicesDynamicFormActivity target;

  private View btnNextClickView;

  public BookingAdditionalServicesDynamicFormActivity_ViewBinding(BookingAdditionalServicesDynamicFormActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BookingAdditionalServicesDynamicFormActivity_ViewBinding(
      final BookingAdditionalServicesDynamicFormActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragmentRootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtBookingServiceName = Utils.findRequiredViewAsType(source, R.id.txtBookingServiceName, "field 'txtBookingServiceName'", TextView.class);
    target.txtBookingServiceDescription = Utils.findRequiredViewAsType(source, R.id.txtBookingServiceDescription, "field 'txtBookingServiceDescription'", TextView.class);
    target.txtBookingServiceFormInfo = Utils.findRequiredViewAsType(source, R.id.txtBookingServiceFormInfo, "field 'txtBookingServiceFormInfo'", TextView.class);
    target.lnlFormContainer = Utils.findRequiredViewAsType(source, R.id.lnlFormContainer, "field 'lnlFormContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollViewDynamicForm, "field 'scrollView'", ScrollView.class);
    View view;
    // The button is fetched as a plain View and kept in btnNextClickView so its listener can be
    // removed in unbind. Only then is it cast for the field.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'clickedNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls clickedNext only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedNext();
      }
    });
  }

  @Override
  public void unbind() {
    BookingAdditionalServicesDynamicFormActivity target = this.target;
    // Nulling target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtBookingServiceName = null;
    target.txtBookingServiceDescription = null;
    target.txtBookingServiceFormInfo = null;
    target.lnlFormContainer = null;
    target.scrollView = null;
    target.btnNext = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
