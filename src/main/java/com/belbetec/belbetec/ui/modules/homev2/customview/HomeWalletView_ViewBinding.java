/*
 * Connects HomeWalletView's annotated fields and click method to the inflated layout through
 * Butter Knife. The constructor looks up each required id in the source view, stores the result on
 * the target and wires the root's click to walletClicked. unbind reverses this by clearing the
 * fields and the listener, and it refuses a second call.
 */
package com.belbetec.belbetec.ui.modules.homev2.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class HomeWalletView_ViewBinding implements Unbinder {
    private HomeWalletView target;

    private View view7f090682;

    /**
     * Uses the target as its own source, the same as passing it twice.
     */
    public HomeWalletView_ViewBinding(HomeWalletView target) {
        this(target, target);
    }

    public HomeWalletView_ViewBinding(final HomeWalletView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so a layout missing any of these ids fails
        // at bind time rather than later with a null field. The root is also kept in view7f090682
        // so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.home_wallet_rootView, "field 'rootView' and method 'walletClicked'");
        target.rootView = view;
        view7f090682 = view;
        // Butter Knife's debouncing listener ignores clicks that follow one another too closely,
        // so a rapid double tap reaches walletClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.walletClicked();
            }
        });
        // Each typed lookup also checks the view's class; a view of another type under this id
        // throws here.
        target.lblSingleWalletAmount = Utils.findRequiredViewAsType(source, R.id.home_wallet_lblSingleWalletAmount, "field 'lblSingleWalletAmount'", TextView.class);
        target.lblMultiWalletAmount = Utils.findRequiredViewAsType(source, R.id.home_wallet_lblMultiWalletAmount, "field 'lblMultiWalletAmount'", TextView.class);
        target.imgMultiWalletIcon = Utils.findRequiredViewAsType(source, R.id.home_wallet_imgMultiWalletIcon, "field 'imgMultiWalletIcon'", ImageView.class);
        target.lblWalletName = Utils.findRequiredViewAsType(source, R.id.home_wallet_lblWalletName, "field 'lblWalletName'", TextView.class);
        target.singleWalletContaine = Utils.findRequiredViewAsType(source, R.id.home_wallet_singleWalletContainer, "field 'singleWalletContaine'", ViewGroup.class);
        target.multiWalletContainer = Utils.findRequiredViewAsType(source, R.id.home_wallet_multiWalletContainer, "field 'multiWalletContainer'", ViewGroup.class);
    }

    /**
     * Clearing target first makes any later unbind throw instead of touching fields that are
     * already cleared.
     */
    @Override
    public void unbind() {
        HomeWalletView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.lblSingleWalletAmount = null;
        target.lblMultiWalletAmount = null;
        target.imgMultiWalletIcon = null;
        target.lblWalletName = null;
        target.singleWalletContaine = null;
        target.multiWalletContainer = null;

        // Removing the listener drops the reference it holds to the target.
        view7f090682.setOnClickListener(null);
        view7f090682 = null;
    }
}
