/*
 * Bottom sheet that lets the user pick a wallet, driven by an injected
 * SelectWalletDialogPresenter. newInstance stores the title, help text and preselected wallet id
 * in static fields. onCreateView binds the views, builds the dependency graph with that id, sets
 * up the list and attaches this view to the presenter, which then calls back through showPopup,
 * fillWalletList, enableSelectButton, walletSelected and finishPopup. Taps on rows and on the
 * close and select buttons go to the presenter rather than being handled here. Results go to the
 * static Listener: walletSelected for a pick, and cancelWalletSelection from onDismiss or
 * finishPopup when no pick came first.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.SelectWalletDialogFragmentModule;
import com.belbetec.belbetec.presentation.modules.payments.SelectWalletDialogPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletSelectorViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.adapters.WalletSelectorAdapter;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;
import com.belbetec.belbetec.util.recyclerview.VerticalSpaceItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SelectWalletDialogFragment extends BottomSheetDialogFragment implements SelectWalletDialogPresenter.View {

    @BindView(R.id.fragment_select_wallet_rootView)
    ViewGroup rootView;
    @BindView(R.id.fragment_select_wallet_mainContainer)
    ViewGroup mainContainer;
    @BindView(R.id.fragment_select_wallet_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_select_wallet_title)
    TextView txtTitle;
    @BindView(R.id.fragment_select_wallet_subtitle)
    TextView txtSubtitle;
    @BindView(R.id.fragment_select_wallet_btnSelectWallet)
    Button btnSelectWallet;
    @BindView(R.id.fragment_select_wallet_rootView_waitView)
    ProgressBar waitView;


    /**
     * These fields are static, so all instances of this class share them. Each newInstance call
     * overwrites them, and they are read later in initDi and showPopup.
     */
    private static String popupTitle;
    private static String helpInfo;
    private static long selectedWalletIdd;
    /**
     * Also static, so setListener replaces it for every instance. It is set to null after
     * onDismiss reports a cancel, and after a pick if the dialog is showing.
     */
    private static Listener listener;


    /**
     * Filled by the inject call in initDi, so it stays null until onCreateView has run.
     */
    @Inject
    SelectWalletDialogPresenter presenter;

    private WalletSelectorAdapter walletSelectorAdapter;

    /**
     * Writes the class-wide fields. The returned instance carries no arguments of its own.
     */
    public static SelectWalletDialogFragment newInstance(String title, String helpInfo, long selectedWalletIdd) {
        SelectWalletDialogFragment selectWalletDialogFragment = new SelectWalletDialogFragment();
        SelectWalletDialogFragment.popupTitle = title;
        SelectWalletDialogFragment.helpInfo = helpInfo;
        SelectWalletDialogFragment.selectedWalletIdd = selectedWalletIdd;
        return selectWalletDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_select_wallet, container, true);
        ButterKnife.bind(this, rootView);

        // Order matters. Binding supplies the views, initDi supplies the presenter, and initView
        // needs the bound recyclerView before attachView lets the presenter call back into those
        // views.
        initDi();
        initView();
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fixHeigth is registered here, once the view exists, so the dialog's sheet container can
        // be looked up on layout.
        fixHeigth(view);
    }


    private void initDi() {
        List<Object> modules = new LinkedList<>();
        // The preselected id is boxed into the DI module. The context must be a BaseActivity,
        // whose plus builds a graph with this module that then injects the presenter field.
        modules.add(new SelectWalletDialogFragmentModule(Long.valueOf(selectedWalletIdd)));
        ((BaseActivity) getContext()).plus(modules).inject(this);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        initAdapter();
        initRecyclerView(layoutManager);

    }

    private void initAdapter() {
        walletSelectorAdapter = new WalletSelectorAdapter();
    }

    private void initRecyclerView(LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(walletSelectorAdapter);
        // A row tap passes only the adapter position to the presenter.
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        presenter.walletClicked(position);
                    }
                })
        );
        // margin_8dp is converted to whole pixels and used as the vertical gap between rows.
        final int spacing = getResources().getDimensionPixelSize(R.dimen.margin_8dp);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(spacing));
    }

    /**
     * The listener is never removed, so each layout pass reapplies the expanded state, skips the
     * collapsed state and keeps the peek height at 0.
     */
    private void fixHeigth(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Dialog dialog = getDialog();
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

    private void clearBackground() {
        if (getDialog().getWindow().findViewById(R.id.design_bottom_sheet) != null) {
            getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * The title is always set. The subtitle is made visible only when help text exists; otherwise
     * it keeps the layout's visibility. Showing the main container and hiding the progress bar
     * ends the waiting state.
     */
    @Override
    public void showPopup() {
        txtTitle.setText(popupTitle);

        if (helpInfo != null) {
            txtSubtitle.setVisibility(View.VISIBLE);
            txtSubtitle.setText(helpInfo);
        }

        mainContainer.setVisibility(View.VISIBLE);
        waitView.setVisibility(View.GONE);
    }

    @Override
    public void fillWalletList(List<WalletSelectorViewModel> walletSelectorViewModelList) {
        walletSelectorAdapter.clear();
        walletSelectorAdapter.addAll(walletSelectorViewModelList);
    }

    @Override
    public void enableSelectButton() {
        // This only enables the button. Nothing here disables it again, so its initial state comes
        // from the layout.
        btnSelectWallet.setEnabled(true);
    }

    @Override
    public void finishPopup() {
        // getDialog() is used without a null check here. While the dialog shows, onDismiss reports
        // the cancel; otherwise it is reported here.
        if (getDialog().isShowing()) {
            dismiss();
        } else if (listener != null) {
            listener.cancelWalletSelection();
        }
    }


    /**
     * The listener hears about the pick first. If the dialog is showing, the listener is cleared
     * before dismiss so that onDismiss does not also send cancelWalletSelection. If no dialog is
     * showing, the listener stays set.
     */
    @Override
    public void walletSelected(Long walletId) {
        if (listener != null) {
            listener.walletSelected(walletId);
        }

        if (getDialog() != null) {
            if (getDialog().isShowing()) {
                listener = null;
                dismiss();
            }
        }
    }

    /**
     * Close does not dismiss directly; the presenter decides what happens next.
     */
    @OnClick(R.id.fragment_select_wallet_btnClose)
    public void onClickedClose() {
        presenter.clickedClose();
    }

    @OnClick(R.id.fragment_select_wallet_btnSelectWallet)
    public void onClickedSelectWallet() {
        presenter.clickedSelectWallet();
    }

    /**
     * Any dismissal that still has a listener counts as a cancel, such as a swipe down or a tap
     * outside the sheet. The listener is then dropped so the cancel is sent only once.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.cancelWalletSelection();
            listener = null;
        }
        super.onDismiss(dialog);
    }

    /**
     * An instance method that writes the static field, so a listener set through one instance
     * applies to all of them.
     */
    public void setListener(Listener listener) {
        SelectWalletDialogFragment.listener = listener;
    }

    /**
     * walletSelected carries the chosen id. cancelWalletSelection comes from onDismiss or
     * finishPopup when no pick was reported first.
     */
    public interface Listener {
        void walletSelected(Long walletId);

        void cancelWalletSelection();
    }
}
