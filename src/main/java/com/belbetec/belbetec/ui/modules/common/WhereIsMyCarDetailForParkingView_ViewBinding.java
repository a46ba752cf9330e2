/*
 * Connects a WhereIsMyCarDetailForParkingView to its inflated layout. The constructor looks up
 * five required views by id and stores them in the target's fields. It then finds four buttons and
 * gives each a debouncing click listener that calls the target's save, close, add-image or
 * remove-image handler. The button views are kept in this object so that unbind can detach their
 * listeners. unbind clears the target's fields and these references, and it may run only once.
 */
package com.belbetec.belbetec.ui.modules.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class WhereIsMyCarDetailForParkingView_ViewBinding implements Unbinder {
  private WhereIsMyCarDetailForParkingView target;

  private View btnSaveView;

  private View btnCloseView;

  private View btnAddImageView;

  private View btnRemoveImageView;

  public WhereIsMyCarDetailForParkingView_ViewBinding(WhereIsMyCarDetailForParkingView target) {
    // Uses the target itself as the root to search, so the target must already hold its layout
    // when this runs.
    this(target, target);
  }

  public WhereIsMyCarDetailForParkingView_ViewBinding(final WhereIsMyCarDetailForParkingView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.waitViewContainer = Utils.findRequiredViewAsType(source, R.id.where_is_my_car_detail_for_parking_waitViewContainer, "field 'waitViewContainer'", ViewGroup.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.where_is_my_car_detail_for_parking_lblTitle, "field 'lblTitle'", TextView.class);
    target.txtParkInfo = Utils.findRequiredViewAsType(source, R.id.where_is_my_car_detail_for_parking_txtParkInfo, "field 'txtParkInfo'", AppCompatEditText.class);
    target.photoContainer = Utils.findRequiredViewAsType(source, R.id.where_is_my_car_detail_for_parking_photoContainer, "field 'photoContainer'", ViewGroup.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.where_is_my_car_detail_for_parking_imgPhoto, "field 'imgPhoto'", ImageView.class);
    // The one local view is reused for each button, and each is also saved in a field for unbind.
    view = Utils.findRequiredView(source, R.id.where_is_my_car_detail_for_parking_btnSave, "method 'btnSaveClicked'");
    btnSaveView = view;
    // The debouncing listener drops a click that comes before its shared flag is reset on the main
    // thread, so a quick double tap calls btnSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.where_is_my_car_detail_for_parking_btnClose, "method 'btnCloseClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.where_is_my_car_detail_for_parking_btnAddImage, "method 'btnAddImageClicked'");
    btnAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.where_is_my_car_detail_for_parking_btnRemoveImage, "method 'btnRemoveImageClicked'");
    btnRemoveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRemoveImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WhereIsMyCarDetailForParkingView target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails here instead of
    // working on stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitViewContainer = null;
    target.lblTitle = null;
    target.txtParkInfo = null;
    target.photoContainer = null;
    target.imgPhoto = null;

    // The anonymous listeners capture target, so removing them stops the buttons from keeping it
    // reachable.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnAddImageView.setOnClickListener(null);
    btnAddImageView = null;
    btnRemoveImageView.setOnClickListener(null);
    btnRemoveImageView = null;
  }
}
