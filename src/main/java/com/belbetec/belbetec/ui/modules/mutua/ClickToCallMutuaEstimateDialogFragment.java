/*
 * A bottom sheet where the user enters a name and phone number, accepts conditions and requests a
 * call about one estimate, while an injected presenter holds the logic. The estimate id travels in
 * the fragment arguments and is handed to the presenter's module during injection. After the first
 * layout pass the sheet is shrunk to fit its content and opened fully expanded, and it cannot be
 * cancelled. Taps go to the presenter, which calls back through the View methods.
 */
package com.belbetec.belbetec.ui.modules.mutua;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.ClickToCallMutuaEstimateDialogFragmentModule;
import com.belbetec.belbetec.presentation.modules.mutua.ClickToCallMutuaEstimatePresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ClickToCallMutuaEstimateDialogFragment extends BottomSheetDialogFragment implements ClickToCallMutuaEstimatePresenter.View {

    /**
     * Argument key under which newInstance stores the estimate id that injection later reads back.
     */
    private final static String PARAM_MUTUA_ESTIMATE_ID = "param_mutua_estimate_id";

    @Inject
    public ClickToCallMutuaEstimatePresenter presenter;

    @BindView(R.id.dialog_fragment_click_to_call_mutua_estimate_rootView)
    RelativeLayout rootView;
    @BindView(R.id.dialog_fragment_click_to_call_mutua_estimate_nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.dialog_fragment_click_to_call_mutua_estimate_scrollContentView)
    ViewGroup scrollContentView;
    @BindView(R.id.dialog_fragment_click_to_call_mutua_estimate_footerView)
    ViewGroup footerView;
    @BindView(R.id.dialog_fragment_click_to_call_mutua_estimate_txtName)
    EditText txtName;
    @BindView(R.id.dialog_fragment_click_to_call_mutua_estimate_txtPhone)
    EditText txtPhone;
    @BindView(R.id.dialog_fragment_click_to_call_mutua_estimate_chkAcceptConditions)
    CheckBox chkAcceptConditions;

    private WaitView waitView;

    /**
     * Use this factory rather than the bare constructor, since getParamMutuaEstimateId reads the
     * id from the arguments set here.
     */
    public static ClickToCallMutuaEstimateDialogFragment newInstance(String mutuaEstimateId) {
        Bundle arguments = new Bundle();
        arguments.putString(PARAM_MUTUA_ESTIMATE_ID, mutuaEstimateId);
        ClickToCallMutuaEstimateDialogFragment fragment = new ClickToCallMutuaEstimateDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_fragment_click_to_call_mutua_estimate, container, true);
        // Order matters: the presenter stays null until initDi has run, so attachView must follow
        // it, and by then the views are already bound.
        ButterKnife.bind(this, view);
        initDi();
        presenter.attachView(this);
        return view;
    }

    private void initDi() {
        // The host must be a BaseActivity, otherwise this cast throws ClassCastException; the
        // result of plus is what injects this fragment, with a module that carries the estimate
        // id.
        BaseActivity activity = (BaseActivity)this.getContext();
        List<Object> modules = new LinkedList<>();
        modules.add(new ClickToCallMutuaEstimateDialogFragmentModule(this.getParamMutuaEstimateId()));
        activity.plus(modules).inject(this);
    }

    private String getParamMutuaEstimateId() {
        // getArguments is null if the fragment was not created through newInstance, and the string
        // is null if the key is absent.
        return this.getArguments().getString(PARAM_MUTUA_ESTIMATE_ID);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView();
        // Sizing waits for a layout pass, because view heights are not yet measured at this point.
        this.fixHeigth(view);
    }

    private void initView() {
        this.waitView = new ModalWaitViewImp(this.getActivity());
    }

    private void fixHeigth(final View layout) {
        // The listener runs on the first global layout and then removes itself, so the resize and
        // the expand happen only once.
        this.nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        fixContentHeigth();
                        expandDialog();
                        ClickToCallMutuaEstimateDialogFragment.this.nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    // Content height is the scroll view's top offset plus its content height plus
                    // the footer height. For example, a top of 40, content of 300 and footer of 80
                    // give 420, so a root 600 pixels high is shrunk to 420. A root of 420 or less
                    // is left as it is.
                    private void fixContentHeigth() {
                        int nestedScrollViewTop = ClickToCallMutuaEstimateDialogFragment.this.nestedScrollView.getTop();
                        int footerHeight = ClickToCallMutuaEstimateDialogFragment.this.footerView.getHeight();
                        int scrollContentViewHeight = ClickToCallMutuaEstimateDialogFragment.this.scrollContentView.getHeight();
                        int dialogContentHeight = nestedScrollViewTop + scrollContentViewHeight + footerHeight;
                        if (dialogContentHeight < ClickToCallMutuaEstimateDialogFragment.this.rootView.getHeight()) {
                            ViewGroup.LayoutParams layoutParams = ClickToCallMutuaEstimateDialogFragment.this.rootView.getLayoutParams();
                            layoutParams.height = dialogContentHeight;
                            ClickToCallMutuaEstimateDialogFragment.this.rootView.setLayoutParams(layoutParams);
                        }
                    }

                    // Opens the sheet fully, skips the collapsed state and sets the peek height to
                    // the root's height, so the whole form shows at once.
                    private void expandDialog() {
                        BottomSheetDialog d = (BottomSheetDialog) ClickToCallMutuaEstimateDialogFragment.this.getDialog();
                        FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

                        // Call this to expand the dialog when opens.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        behavior.setSkipCollapsed(true);
                        behavior.setPeekHeight(rootView.getHeight());
                        // Back presses and touches outside the sheet no longer dismiss it;
                        // dismissal then goes through finishView, as the close button does.
                        setCancelable(false);
                        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        clearBackground();
    }

    /**
     * Runs on every start and makes the bottom sheet container transparent, so only this layout's
     * own background is drawn; if the container is not found, nothing changes.
     */
    private void clearBackground() {
        if(getDialog().getWindow().findViewById(R.id.design_bottom_sheet) != null)
            getDialog().getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
    }

    //View impl
    @Override
    public void fillUserData(String name, String phone) {
        this.txtName.setText(name);
        this.txtPhone.setText(phone);
    }

    @OnClick(R.id.dialog_fragment_click_to_call_mutua_estimate_btnClose)
    public void onClickBtnClose() {
        // The presenter is told about the close before the dialog is dismissed.
        this.presenter.clickedBtnClose();
        this.finishView();
    }

    @OnClick(R.id.dialog_fragment_click_to_call_mutua_estimate_btnRequestCall)
    public void onClickBtnRequestCall() {
        // The raw field text and the checkbox state are passed on unchanged; no checks happen
        // here.
        this.presenter.requestCallClicked(this.txtName.getText().toString(), this.txtPhone.getText().toString(), chkAcceptConditions.isChecked());
    }

    @OnClick(R.id.dialog_fragment_click_to_call_mutua_estimate_txtAcceptConditionsLink)
    public void onClickAcceptConditionsLink() {
        this.presenter.acceptConditionsLinkClicked();
    }

    @Override
    public void showWaitView() {
        this.waitView.show(this.rootView);
    }

    @Override
    public void hideWaitView() {
        this.waitView.hide(this.rootView);
    }

    @Override
    public void finishView() {
        this.dismiss();
    }
}
