/*
 * Wraps the wallet picker dialog in an ActionCommand. The constructor stores the title, help text,
 * preselected wallet id and callback. execute creates the dialog, forwards its two listener events
 * to the callback unchanged and shows it. Nothing is shown until execute is called.
 */
package com.belbetec.belbetec.ui.modules.payments.actioncommands;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;
import com.belbetec.belbetec.ui.modules.payments.customviews.SelectWalletDialogFragment;

/**
 * Shows the wallet picker popup and reports the chosen wallet (or the cancellation) through
 * Callback.
 */
public class SelectWalletListWithCallbackActionCommand implements ActionCommand {

    /** Selected wallet id used when no wallet is preselected. */
    private static final long NO_WALLET_SELECTED = -1L;

    private final Activity activity;
    private final String title;
    private final String helpInfo;
    /**
     * Id of the wallet shown as selected, or NO_WALLET_SELECTED when the shorter constructor is
     * used.
     */
    private final long selectedWalletIdd;
    private final Callback callback;

    public SelectWalletListWithCallbackActionCommand(Activity activity, String title, String helpInfo,
                                                     long selectedWalletIdd, Callback callback) {
        this.activity = activity;
        this.title = title;
        this.helpInfo = helpInfo;
        this.selectedWalletIdd = selectedWalletIdd;
        this.callback = callback;
    }

    public SelectWalletListWithCallbackActionCommand(Activity activity, String title, String helpInfo,
                                                     Callback callback) {
        // Delegates with no preselected wallet, so the picker opens with nothing chosen.
        this(activity, title, helpInfo, NO_WALLET_SELECTED, callback);
    }

    @Override
    public void execute() {
        // The activity must be a BaseActivity, or this cast throws ClassCastException.
        FragmentManager fragmentManager = ((BaseActivity) activity).getSupportFragmentManager();
        SelectWalletDialogFragment dialogFragment =
                SelectWalletDialogFragment.newInstance(title, helpInfo, selectedWalletIdd);
        // The callback is called without a null check, so it must be non-null by the time a wallet
        // is picked or the picker is cancelled.
        dialogFragment.setListener(new SelectWalletDialogFragment.Listener() {
            @Override
            public void walletSelected(Long walletId) {
                callback.walletSelected(walletId);
            }

            @Override
            public void cancelWalletSelection() {
                callback.cancelWalletSelection();
            }
        });
        // Tagged with the dialog's class name, so the fragment manager can look it up by that
        // name.
        dialogFragment.show(fragmentManager, SelectWalletDialogFragment.class.getName());
    }

    public interface Callback {
        void walletSelected(Long walletId);

        void cancelWalletSelection();
    }
}
