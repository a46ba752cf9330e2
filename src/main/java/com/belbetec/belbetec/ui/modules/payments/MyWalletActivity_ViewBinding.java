/*
 * Wires MyWalletActivity to its layout. The constructor looks up each required view under a source
 * view, stores it in the activity's fields and attaches click listeners that forward to the
 * activity's handler methods; unbind later undoes both. Views that only carry a click handler are
 * kept in this class's own fields so that their listeners can be removed. The layout must already
 * be inflated under the source, and unbind may run only once per instance.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MyWalletActivity target;

  /**
   * Each of the seven View fields below holds a view that gets a click listener in the
   * constructor, kept so unbind can detach it.
   */
  private View view7f0c02b4;

  private View view7f0c02a4;

  private View view7f0c02b9;

  private View view7f0c02c6;

  private View view7f0c02d4;

  private View view7f0c02d6;

  private View view7f0c02d2;

  /**
   * Uses the window's decor view as the search root, so it finds views anywhere in the window, but
   * only once the content view has been set; before that, the required lookups throw.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an IllegalStateException naming the quoted field or method
    // when the id is missing, and the AsType variant also throws when the view has another class,
    // so a layout change fails here rather than as a null field later.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lblDepositAmount = Utils.findRequiredViewAsType(source, R.id.lblDepositAmount, "field 'lblDepositAmount'", TextView.class);
    target.lblCreditCardInfo = Utils.findRequiredViewAsType(source, R.id.lblCreditCardInfo, "field 'lblCreditCardInfo'", TextView.class);
    target.lblNoCreditCardInfo = Utils.findRequiredViewAsType(source, R.id.lblNoCreditCardInfo, "field 'lblNoCreditCardInfo'", TextView.class);
    target.buttonRightCreditCardInfo = Utils.findRequiredViewAsType(source, R.id.buttonRightCreditCardInfo, "field 'buttonRightCreditCardInfo'", ImageButton.class);
    target.buttonRightNoCreditCardInfo = Utils.findRequiredViewAsType(source, R.id.buttonRightNoCreditCardInfo, "field 'buttonRightNoCreditCardInfo'", Button.class);
    // showAllMovements is both a field and a click target: the view is fetched once, cast for the
    // field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.showAllMovements, "field 'buttonShowAllMovements' and method 'clickedShowAllMovements'");
    target.buttonShowAllMovements = Utils.castView(view, R.id.showAllMovements, "field 'buttonShowAllMovements'", Button.class);
    view7f0c02b4 = view;
    // Debouncing listeners suppress rapid repeat clicks. The anonymous listener captures target,
    // which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedShowAllMovements();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInvoiceData, "field 'btnInvoiceData' and method 'clickedInvoiceData'");
    target.btnInvoiceData = view;
    view7f0c02a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedInvoiceData();
      }
    });
    // Bound as a plain View with no listener; taps are handled by the separate btnBankTicket view
    // below.
    target.viewBtnBankTicket = Utils.findRequiredView(source, R.id.viewBtnBankTicket, "field 'viewBtnBankTicket'");
    view = Utils.findRequiredView(source, R.id.lnlAddPayMethod, "method 'onClickChangeCreditCard'");
    view7f0c02b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeCreditCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRechargeWallet, "method 'onClickRechargeWallet'");
    view7f0c02c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRechargeWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeCoupon, "method 'clickedChangeCoupon'");
    view7f0c02d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedChangeCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAutoRecharge, "method 'clickedAutoRecharge'");
    view7f0c02d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedAutoRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBankTicket, "method 'clickedBankTicket'");
    view7f0c02d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBankTicket();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a second call hits the check and throws instead
    // of running twice.
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the activity no longer holds these views once its hierarchy is
    // released.
    target.rootView = null;
    target.toolbar = null;
    target.lblDepositAmount = null;
    target.lblCreditCardInfo = null;
    target.lblNoCreditCardInfo = null;
    target.buttonRightCreditCardInfo = null;
    target.buttonRightNoCreditCardInfo = null;
    target.buttonShowAllMovements = null;
    target.btnInvoiceData = null;
    target.viewBtnBankTicket = null;

    // Removing each listener breaks the reference from the view to the activity that the anonymous
    // listener captured.
    view7f0c02b4.setOnClickListener(null);
    view7f0c02b4 = null;
    view7f0c02a4.setOnClickListener(null);
    view7f0c02a4 = null;
    view7f0c02b9.setOnClickListener(null);
    view7f0c02b9 = null;
    view7f0c02c6.setOnClickListener(null);
    view7f0c02c6 = null;
    view7f0c02d4.setOnClickListener(null);
    view7f0c02d4 = null;
    view7f0c02d6.setOnClickListener(null);
    view7f0c02d6 = null;
    view7f0c02d2.setOnClickListener(null);
    view7f0c02d2 = null;
  }
}
