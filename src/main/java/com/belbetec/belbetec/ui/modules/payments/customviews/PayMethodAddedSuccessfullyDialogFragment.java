/*
 * Bottom sheet that confirms a payment method was added. The pending-payment flag travels in the
 * fragment arguments from newInstance to initView, which either shows a notice with a back-and-pay
 * button or hides the notice and shows an OK button. Once the view exists, a layout listener
 * forces the sheet fully open, and onStart makes the sheet container's background transparent.
 * Every dismissal is reported through OnFinishDialogListener, so setOnFinishDialogListener has to
 * be called before the sheet can be dismissed, because onDismiss calls the listener without a
 * check.
 */
package com.belbetec.belbetec.ui.modules.payments.customviews;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PayMethodAddedSuccessfullyDialogFragment extends BottomSheetDialogFragment {

    /**
     * Argument key shared by newInstance and initView.
     */
    private static final String PARAM_PENDING_PAYMENT = "param_pending_payment";

    @BindView(R.id.dialog_fragment_pay_method_added_successfully_rootView)
    ViewGroup rootView;
    @BindView(R.id.dialog_fragment_pay_method_added_successfully_viewNotice)
    LinearLayout viewNotice;
    @BindView(R.id.dialog_fragment_pay_method_added_successfully_btnAccept)
    Button btnAccept;

    private OnFinishDialogListener onFinishDialogListener;

    /**
     * Storing the flag in the arguments Bundle rather than in a field keeps it when the system
     * recreates the fragment.
     */
    public static PayMethodAddedSuccessfullyDialogFragment newInstance(boolean pendingPayment) {
        Bundle args = new Bundle();
        args.putBoolean(PARAM_PENDING_PAYMENT, pendingPayment);
        PayMethodAddedSuccessfullyDialogFragment fragment = new PayMethodAddedSuccessfullyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With a non-null container and attachToRoot true, LayoutInflater returns the container
        // rather than the inflated layout. The result is the binding source in either case.
        rootView = (ViewGroup) inflater.inflate(R.layout.dialog_fragment_pay_method_added_successfully, container, true);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        fixHeigth(view);
    }

    private void initView() {
        // getArguments is dereferenced directly, which holds only when the fragment was built
        // through newInstance.
        if (getArguments().getBoolean(PARAM_PENDING_PAYMENT)) {
            viewNotice.setVisibility(View.VISIBLE);
            btnAccept.setText(R.string.back_and_pay);
        } else {
            viewNotice.setVisibility(View.GONE);
            btnAccept.setText(R.string.ok);
        }
    }

    /**
     * The listener is never removed, so each global layout pass applies the state again: expanded,
     * collapsed state skipped and peek height 0. This keeps the sheet from resting half open.
     */
    private void fixHeigth(View view) {

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Dialog dialog = getDialog();
                // The cast requires the dialog to be a BottomSheetDialog, which
                // BottomSheetDialogFragment creates. design_bottom_sheet is the Material library's
                // id for the sheet container inside it.
                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setSkipCollapsed(true);
                bottomSheetBehavior.setPeekHeight(0);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        clearBackground();
    }

    /**
     * Called from onStart, when the dialog window exists. The container is looked up again rather
     * than cached, and nothing is changed if it is missing.
     */
    private void clearBackground() {
        if (getDialog().getWindow().findViewById(R.id.design_bottom_sheet) != null) {
            getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is told before the super call, while the fragment is still handling the
        // dismissal.
        onFinishDialogListener.dialogFinished();
        super.onDismiss(dialog);
    }

    /**
     * Accept is also bound to onClickBtnActivate, so one tap on it reaches both handlers. The
     * close button reaches only this one.
     */
    @OnClick({R.id.dialog_fragment_pay_method_added_successfully_btnClose, R.id.dialog_fragment_pay_method_added_successfully_btnAccept})
    public void onClickBtnClose() {
        dismiss();
    }

    @OnClick(R.id.dialog_fragment_pay_method_added_successfully_btnAccept)
    public void onClickBtnActivate() {
        dismiss();
    }

    public void setOnFinishDialogListener(OnFinishDialogListener onFinishDialogListener) {
        this.onFinishDialogListener = onFinishDialogListener;
    }

    public interface OnFinishDialogListener {
        void dialogFinished();
    }
}
