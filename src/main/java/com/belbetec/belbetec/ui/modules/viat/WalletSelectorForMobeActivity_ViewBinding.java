/*
 * Binds WalletSelectorForMobeActivity's fields to views in a source view and routes clicks on
 * btnNext to onClickedNext. unbind reverses both and may run only once.
 */
package com.belbetec.belbetec.ui.modules.viat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class WalletSelectorForMobeActivity_ViewBinding implements Unbinder {
  private WalletSelectorForMobeActivity target;

  private View btnNextView;

  public WalletSelectorForMobeActivity_ViewBinding(WalletSelectorForMobeActivity target) {
    // Without a source view, the ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WalletSelectorForMobeActivity_ViewBinding(final WalletSelectorForMobeActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // btnNext is both a field and a click target. So it is found once as a plain view, cast to
    // Button for the field, and kept so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickedNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNext();
      }
    });
  }

  @Override
  public void unbind() {
    WalletSelectorForMobeActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails with an exception instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
