/*
 * Shows the user's wallets in a bottom sheet so one can be chosen to pay a given amount, and
 * reports the choice through an optional Listener. newInstance stores the preselected wallet id
 * and the amount as arguments. onCreateView binds the views, builds the dependency module from
 * those arguments, sets up the list and attaches to the presenter, in that order. onStart clears
 * the sheet background, starts the presenter and logs the screen. The presenter then fills the
 * list, receives row taps, and closes the dialog through finishViewWithSelectedWalletId or
 * finishView.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SelectWalletForPaymentDialogFragmentModule;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.payments.SelectWalletForPaymentDialogPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.SelectWalletViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.adapters.SelectWalletAdapter;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;
import com.belbetec.belbetec.util.trackers.AnalyticsTracker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SelectWalletForPaymentDialogFragment extends BottomSheetDialogFragment implements SelectWalletForPaymentDialogPresenter.View {

    public static final String PARAM_SELECTED_WALLET_ID = "param_selected_wallet_id";
    public static final String PARAM_AMOUNT_TO_PAY = "param_amount_to_pay";
    /**
     * Caps the number of visible rows. The fractional value leaves the last visible row cut in
     * half whenever more wallets exist.
     */
    public static final float MAX_NUM_CELLS_VISIBLES_IN_SCROLL = 3.5f;

    /**
     * Receives the chosen wallet id; it is only called if a listener was set before the selection
     * is made.
     */
    public interface Listener{
        void walletSelected(Long walletId);
    }

    @BindView(R.id.dialog_select_wallet_list_rootView) ViewGroup rootView;
    @BindView(R.id.dialog_select_wallet_list_lnlFooter) ViewGroup lnlFooter;
    @BindView(R.id.dialog_select_wallet_list_recyclerView) RecyclerView recyclerView;
    @BindView(R.id.dialog_select_wallet_list_txtCurrencyNotAvaibleInfo) TextView txtCurrencyNotAvaibleInfo;
    @BindView(R.id.dialog_select_wallet_list_waitView) ProgressBar waitView;

    @Inject SelectWalletForPaymentDialogPresenter presenter;
    @Inject AnalyticsTracker analyticsTracker;

    private SelectWalletAdapter selectWalletAdapter;

    private Listener listener;

    /**
     * putLong unboxes walletId, so a null id throws NullPointerException. The Money amount is
     * stored as a Serializable and read back by getAmountToPay.
     */
    public static SelectWalletForPaymentDialogFragment newInstance(Long walletId, Money moneyToPay){
        Bundle args = new Bundle();
        args.putLong(PARAM_SELECTED_WALLET_ID, walletId);
        args.putSerializable(PARAM_AMOUNT_TO_PAY, moneyToPay);

        SelectWalletForPaymentDialogFragment fragment = new SelectWalletForPaymentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // With attachToRoot true, inflate returns the container itself when one is given, and the
        // inflated root only when container is null. ButterKnife.bind below then reassigns
        // rootView to the bound view.
        rootView = (ViewGroup) inflater.inflate(R.layout.dialog_fragment_select_wallet_list, container, true);
        ButterKnife.bind(this, rootView);
        // Injection must come before attachView, because presenter and analyticsTracker stay null
        // until inject runs. Binding must come before initView, because configureListView uses
        // recyclerView.
        initDi();
        initView();
        presenter.attachView(this);

        return rootView;
    }

    private void initDi(){
        // The hosting context must be a BaseActivity, otherwise this cast throws
        // ClassCastException.
        BaseActivity baseActivity = (BaseActivity) getContext();
        List<Object> modules = new LinkedList<>();
        modules.add(new SelectWalletForPaymentDialogFragmentModule(getSelectedWalletIdParam(), getAmountToPay()));
        baseActivity.plus(modules).inject(this);
    }

    private void initView(){
        configureListView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every onStart, not only the first, so the presenter is started again each time
        // the dialog becomes visible.
        clearBackground();
        presenter.onStart();
        analyticsTracker.sendScreenView(getActivity(), R.string.analytics_select_wallet);
    }

    private void clearBackground() {
        // Makes the material bottom-sheet container in the dialog window transparent; the null
        // check skips this when that container is absent.
        if (getDialog().getWindow().findViewById(R.id.design_bottom_sheet) != null) {
            getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
    }

    private void configureListView(){
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the row index reaches the presenter, so the row order shown by the adapter
                // must match the list the presenter passed to populateWallets.
                presenter.clickedWallet(position);

            }
        }));

        selectWalletAdapter = new SelectWalletAdapter();
        recyclerView.setAdapter(selectWalletAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fixHeigth(view);
    }

    private void fixHeigth(final View view) {

        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // The listener is never removed, so on every layout pass the sheet is forced fully
        // expanded, with no collapsed state and a peek height of 0.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
                behavior.setPeekHeight(0);
            }
        });
    }

    @OnClick(R.id.dialog_select_wallet_list_btnClose)
    public void onClickBtnClose(){
        finishView();
    }

    @Override
    public void populateWallets(List<SelectWalletViewModel> wallets) {
        // Replaces the adapter's contents, then resizes the list to fit the new count.
        selectWalletAdapter.clear();
        selectWalletAdapter.addAll(wallets);

        updateRecyclerViewHeight(wallets.size());
    }

    private void updateRecyclerViewHeight(int numWallets){
        // Example with 100px rows: the cap is 350px, two wallets give 200px, five wallets give
        // 500px which is cut to 350px, and no wallets give a height of 0.
        int cellHeight = getContext().getResources().getDimensionPixelSize(R.dimen.cell_select_wallet_height);

        int maxHeightInScroll = (int) (cellHeight * MAX_NUM_CELLS_VISIBLES_IN_SCROLL);
        int walletsSize = cellHeight * numWallets;

        int recyclerViewHeight = walletsSize > maxHeightInScroll
                ? maxHeightInScroll
                : walletsSize;

        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = recyclerViewHeight;

        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void finishView() {
        // Dismisses the dialog directly; when there is a selection, the listener is notified
        // before this runs.
        getDialog().dismiss();
    }

    @Override
    public void finishViewWithSelectedWalletId(Long walletId) {
        if(listener != null){
            listener.walletSelected(walletId);
        }
        finishView();
    }



    @Override
    public void showNotValidWalletToPayInfo(String text) {
        txtCurrencyNotAvaibleInfo.setText(text);
        // The footer stays hidden until the presenter reports a wallet that cannot be used, and
        // nothing in this class hides it again.
        lnlFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitView() {
        waitView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWaitView() {
        waitView.setVisibility(View.GONE);
    }
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private long getSelectedWalletIdParam(){
        // Without arguments the id is -1, and with arguments but no stored key, getLong's default
        // is also -1.
        return getArguments() != null
                ? getArguments().getLong(PARAM_SELECTED_WALLET_ID, -1)
                : -1;
    }

    private Money getAmountToPay(){
        // Returns null when there are no arguments or no stored amount.
        return getArguments() != null
                ? (Money) getArguments().getSerializable(PARAM_AMOUNT_TO_PAY)
                : null;
    }

    @OnClick(R.id.dialog_select_wallet_list_btnContactSupport)
    public void onClickBtnContactSupport(){
        presenter.clickedContactSupport();
    }
}
