/*
 * Connects ApertureMethodCardView's fields and its tap handler to views found under a given root,
 * and undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. The card container also gets a click listener that
 * forwards to viewClicked. unbind clears every field and removes that listener, and it may run
 * only once.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ApertureMethodCardView_ViewBinding implements Unbinder {
  /**
   * View whose fields are filled in; unbind sets it to null, which marks the binding as cleared.
   */
  private ApertureMethodCardView target;

  /**
   * Container that received the click listener, kept so unbind can detach it.
   */
  private View cardViewClick;

  @UiThread
  public ApertureMethodCardView_ViewBinding(ApertureMethodCardView target) {
    // Uses the card itself as the root for the view lookups.
    this(target, target);
  }

  @UiThread
  public ApertureMethodCardView_ViewBinding(final ApertureMethodCardView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is not found
    // under the source.
    view = Utils.findRequiredView(source, R.id.customview_aperture_method_card_cardView, "field 'cardView' and method 'viewClicked'");
    target.cardView = Utils.castView(view, R.id.customview_aperture_method_card_cardView, "field 'cardView'", ViewGroup.class);
    cardViewClick = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap doesn't
    // toggle the card twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked();
      }
    });
    target.imgGoAndPark = Utils.findRequiredViewAsType(source, R.id.customview_aperture_method_card_imgGoAndPark, "field 'imgGoAndPark'", ImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.customview_aperture_method_card_imgClose, "field 'imgClose'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.customview_aperture_method_card_txtTitle, "field 'txtTitle'", TextView.class);
    target.viewSeparator = Utils.findRequiredView(source, R.id.customview_aperture_method_card_viewSeparator, "field 'viewSeparator'");
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.customview_aperture_method_card_txtDescription, "field 'txtDescription'", TextView.class);
    target.txtGoAndParkExplanation = Utils.findRequiredViewAsType(source, R.id.customview_aperture_method_card_txtGoAndParkExplanation, "field 'txtGoAndParkExplanation'", TextView.class);
    target.txtTitleAfterGoAndParkExplanation = Utils.findRequiredViewAsType(source, R.id.customview_aperture_method_card_txtTitleAfterGoAndParkExplanation, "field 'txtTitleAfterGoAndParkExplanation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApertureMethodCardView target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.imgGoAndPark = null;
    target.imgClose = null;
    target.txtTitle = null;
    target.viewSeparator = null;
    target.txtDescription = null;
    target.txtGoAndParkExplanation = null;
    target.txtTitleAfterGoAndParkExplanation = null;

    // Detaches the forwarding listener so taps on the old container no longer reach the card's
    // handler.
    cardViewClick.setOnClickListener(null);
    cardViewClick = null;
  }
}
