/*
 * Bottom-sheet dialog telling the user that the wallet's credit card has expired or will expire
 * soon. newInstance puts the expired flag, card brand and card number into the fragment arguments.
 * When the view is created, these pick the title and subtitle strings, and a layout listener
 * forces the sheet fully expanded. onStart makes the sheet container transparent. Close and
 * no-update just dismiss. Update first tells an optional delegate and then dismisses.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class WalletWithCreditCardAboutToExpireOrExpiredDialogFragment extends BottomSheetDialogFragment {

    /**
     * Argument keys, used only inside this class between newInstance and initView.
     */
    private static final String PARAM_CREDIT_CARD_EXPIRED = "param_credit_card_expired";
    private static final String PARAM_CREDIT_CARD_BRAND = "param_credit_card_brand";
    private static final String PARAM_CREDIT_CARD_NUMBER = "param_credit_card_number";

    @BindView(R.id.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired_txtTitle)
    TextView txtTitle;

    @BindView(R.id.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired_txtSubtitle)
    TextView txtSubtitle;

    @BindView(R.id.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired_rootView)
    ViewGroup rootView;

    /**
     * Set by the host after creation. It is not stored in the arguments, so a fragment that the
     * system recreates has no delegate until the host sets one again.
     */
    private UpdatePayMethodDelegate updatePayMethodDelegate;

    /**
     * Values travel in the arguments Bundle rather than in fields, so they are still there when
     * the fragment is recreated from saved state.
     */
    public static WalletWithCreditCardAboutToExpireOrExpiredDialogFragment newInstance(boolean expired, String creditCardBrand, String creditCardNumber) {
        WalletWithCreditCardAboutToExpireOrExpiredDialogFragment fragment = new WalletWithCreditCardAboutToExpireOrExpiredDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(PARAM_CREDIT_CARD_EXPIRED, expired);
        args.putString(PARAM_CREDIT_CARD_BRAND, creditCardBrand);
        args.putString(PARAM_CREDIT_CARD_NUMBER, creditCardNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (ViewGroup) inflater.inflate(R.layout.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired, container, true);
        // Binding here fills txtTitle, txtSubtitle and rootView and wires the three buttons, so
        // initView must not run before this.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        fixHeigth(view);
    }

    /**
     * A missing expired flag reads as false, which gives the about-to-expire texts. In both
     * branches the format arguments come in the same order, brand then number.
     */
    private void initView() {
        if (getArguments().getBoolean(PARAM_CREDIT_CARD_EXPIRED)) {
            txtTitle.setText(R.string.pay_method_expired_title);
            txtSubtitle.setText(getContext().getString(R.string.pay_method_expired_description,
                    getArguments().getString(PARAM_CREDIT_CARD_BRAND),
                    getArguments().getString(PARAM_CREDIT_CARD_NUMBER)));
        } else {
            txtTitle.setText(R.string.pay_method_soon_expired_title);
            txtSubtitle.setText(getContext().getString(R.string.pay_method_soon_expired_description,
                    getArguments().getString(PARAM_CREDIT_CARD_BRAND),
                    getArguments().getString(PARAM_CREDIT_CARD_NUMBER)));
        }
    }

    /**
     * The listener runs on every global layout pass. Each time it looks up the sheet container
     * from the dialog and sets it expanded with a peek height of 0. skipCollapsed makes a downward
     * drag hide the sheet rather than stop at a collapsed height.
     */
    private void fixHeigth(final View generatedView) {
        generatedView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
                // design_bottom_sheet is the Material library's id for the sheet container.
                FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setSkipCollapsed(true);
                bottomSheetBehavior.setPeekHeight(0);
            }
        });
    }

    /**
     * The dialog window exists by onStart, so the container can be found here to clear its
     * background.
     */
    @Override
    public void onStart() {
        super.onStart();
        clearBackground();
    }

    private void clearBackground() {
        // The null check skips the change if the container cannot be found in the window.
        if (getDialog().getWindow().findViewById(R.id.design_bottom_sheet) != null) {
            getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
    }

    @OnClick({R.id.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired_btnClose,
            R.id.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired_btnNoUpdate})
    public void onClickBtnClose() {
        dismiss();
    }

    /**
     * The delegate is told before dismiss. With no delegate set, the update button only closes the
     * dialog.
     */
    @OnClick(R.id.dialog_fragment_wallet_with_credit_card_about_to_expire_or_expired_btnUpdate)
    public void onClickBtnUpdate() {
        if (updatePayMethodDelegate != null) {
            updatePayMethodDelegate.updatePayMethodClicked();
        }
        dismiss();
    }

    public void setUpdatePayMethodDelegate(UpdatePayMethodDelegate updatePayMethodDelegate) {
        this.updatePayMethodDelegate = updatePayMethodDelegate;
    }

    public interface UpdatePayMethodDelegate {
        void updatePayMethodClicked();
    }

}
