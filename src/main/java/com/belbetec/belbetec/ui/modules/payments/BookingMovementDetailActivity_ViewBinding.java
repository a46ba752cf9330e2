/*
 * Connects BookingMovementDetailActivity's annotated fields and click handlers to the views in its
 * layout, and undoes that link in unbind. The constructor looks up each required view by id and
 * assigns it to the activity. It keeps the three clickable views in fields so their listeners can
 * be removed later. Taps on the card-read, send-receipt and parking-info buttons go to
 * clickeReadCrtmCard, sendReceiptClicked and infoAboutParkingClicked. unbind may be called only
 * once, and afterwards the activity's view fields are null.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.tab.WalletMovementAuthorView;

public class BookingMovementDetailActivity_ViewBinding implements Unbinder {
  private BookingMovementDetailActivity target;

  private View view2131296674;

  private View view2131296700;

  private View view2131296638;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public BookingMovementDetailActivity_ViewBinding(BookingMovementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingMovementDetailActivity_ViewBinding(final BookingMovementDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted text names the field in that error message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.txtMovementAmount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.txtMovementDate, "field 'txtMovementDate'", TextView.class);
    target.txtBookingMovementParkingName = Utils.findRequiredViewAsType(source, R.id.txtBookingMovementParkingName, "field 'txtBookingMovementParkingName'", TextView.class);
    target.txtBookingMovementBookingPeriod = Utils.findRequiredViewAsType(source, R.id.txtBookingMovementBookingPeriod, "field 'txtBookingMovementBookingPeriod'", TextView.class);
    target.txtBookingMovementDescription = Utils.findRequiredViewAsType(source, R.id.txtBookingMovementDescription, "field 'txtBookingMovementDescription'", TextView.class);
    target.txtBookingMovementNumberPlate = Utils.findRequiredViewAsType(source, R.id.txtBookingMovementNumberPlate, "field 'txtBookingMovementNumberPlate'", TextView.class);
    target.txtBookingMovementBrandAndModel = Utils.findRequiredViewAsType(source, R.id.txtBookingMovementBrandAndModel, "field 'txtBookingMovementBrandAndModel'", TextView.class);
    target.viewWalletMovementAuthor = Utils.findRequiredViewAsType(source, R.id.viewWalletMovementAuthor, "field 'viewWalletMovementAuthor'", WalletMovementAuthorView.class);
    // The card-read button is both a bound field and a click target, so it is found once as a
    // plain View and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btnReadCrtmCard, "field 'btnReadCrtmCard' and method 'clickeReadCrtmCard'");
    target.btnReadCrtmCard = Utils.castView(view, R.id.btnReadCrtmCard, "field 'btnReadCrtmCard'", Button.class);
    view2131296674 = view;
    // A debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap calls clickeReadCrtmCard only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickeReadCrtmCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendReceipt, "method 'sendReceiptClicked'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReceiptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInfoAboutParking, "method 'infoAboutParkingClicked'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoAboutParkingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookingMovementDetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.txtMovementAmount = null;
    target.txtMovementDate = null;
    target.txtBookingMovementParkingName = null;
    target.txtBookingMovementBookingPeriod = null;
    target.txtBookingMovementDescription = null;
    target.txtBookingMovementNumberPlate = null;
    target.txtBookingMovementBrandAndModel = null;
    target.viewWalletMovementAuthor = null;
    target.btnReadCrtmCard = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, from the
    // buttons.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
  }
}
