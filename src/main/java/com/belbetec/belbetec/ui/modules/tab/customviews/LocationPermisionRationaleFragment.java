/*
 * Shows a bottom-sheet dialog that explains why location access is needed, including the label the
 * system uses for the always-allow choice. The view is inflated and bound by hand in onCreateView,
 * and the explanation text is filled once the view exists. A layout listener keeps the sheet fully
 * expanded. In onStart, the sheet background is made transparent and touches outside no longer
 * dismiss it. However the dialog ends, an optional delegate is told.
 */
package com.belbetec.belbetec.ui.modules.tab.customviews;

import android.content.DialogInterface;
import android.os.Build;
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

public class LocationPermisionRationaleFragment extends BottomSheetDialogFragment {

    @BindView(R.id.dialog_fragment_location_permissions_rationale_rootView) ViewGroup rootView;
    @BindView(R.id.dialog_fragment_location_permissions_rationale_lblExplain) TextView lblExplain;
    /**
     * Optional; set by the host through setDissmissDelegate and called from onDismiss.
     */
    private DissmissDelegate dissmissDelegate;

    public static LocationPermisionRationaleFragment newInstance() {
        LocationPermisionRationaleFragment customFragment = new LocationPermisionRationaleFragment();
        return customFragment;
    }

    /**
     * Binding after inflation sets the id-bound fields and the button's click handler; it also
     * sets rootView again to the view that carries the root id.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (ViewGroup) inflater.inflate(R.layout.dialog_fragment_location_permissions_rationale, container, true);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fillExplain();
        fixHeigth(view);
    }

    /**
     * On Android 11 (API 30, code R) and later the label comes from the package manager, so it
     * matches the system's own wording; older versions use the app's string resource.
     */
    private void fillExplain() {
        String alwaysLabel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            alwaysLabel = getContext().getPackageManager().getBackgroundPermissionOptionLabel().toString();
        } else {
            alwaysLabel = getString(R.string.allow_all_the_time);
        }

        lblExplain.setText(getContext().getString(R.string.location_permissions_rationale_explain, alwaysLabel));
    }

    /**
     * The listener is never removed, so it runs on every layout pass and puts the sheet back to
     * expanded with a peek height of zero, which means there is no collapsed stop.
     */
    private void fixHeigth(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                // Show the sheet fully expanded, without a collapsed state
                BottomSheetDialog d = (BottomSheetDialog) getDialog();
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
                behavior.setPeekHeight(0);
            }
        });
    }

    /**
     * This is done in onStart because the dialog window and its sheet container exist by then.
     */
    @Override public void onStart() {
        super.onStart();
        clearBackground();
        setNotCancelableOnTouchOutside();
    }

    private void clearBackground() {
        if (getDialog().getWindow().findViewById(R.id.design_bottom_sheet) != null) {
            getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Only tapping outside is disabled; the dialog can still be closed with the button or with
     * back.
     */
    private void setNotCancelableOnTouchOutside() {
        if (getDialog().getWindow().findViewById(R.id.design_bottom_sheet) != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }
    
    @OnClick(R.id.dialog_fragment_location_permissions_rationale_btnUnderstood)
    public void onClickBtnClose() {
        getDialog().dismiss();
    }

    /**
     * Runs for every way the dialog is closed, including the button, so the delegate is told in
     * each case.
     */
    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dissmissDelegate != null) {
            dissmissDelegate.onDissmiss();
        }
    }

    public void setDissmissDelegate(DissmissDelegate dissmissDelegate) {
        this.dissmissDelegate = dissmissDelegate;
    }

    public interface DissmissDelegate {

        void onDissmiss();
    }
}
