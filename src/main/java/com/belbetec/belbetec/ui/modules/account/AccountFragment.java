/*
 * A passive view for the account screen. Button clicks go to AccountPresenter, which calls back to
 * show or hide a modal wait view, set the greeting label and hide the loyalty cards option. The
 * presenter is attached in onViewCreated, after the wait view exists, and it is told about each
 * onStart.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.AccountFragmentModule;
import com.belbetec.belbetec.presentation.modules.account.AccountPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AccountFragment extends BaseFragment implements AccountPresenter.View {

    @BindView(R.id.fragment_root_view) ViewGroup rootView;
    @BindView(R.id.btnLoyaltyCards) LinearLayout btnLoyaltyCards;
    @BindView(R.id.lblHelloUserName) TextView lblHelloUserName;

    @Inject AccountPresenter presenter;

    /**
     * Stays null until onViewCreated, so showWaitView and hideWaitView work only once the view has
     * been created.
     */
    WaitView waitView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Attached after initView so that waitView exists before any presenter callback uses it.
        presenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first one, so the presenter hears each time the
        // fragment becomes visible again.
        presenter.onStart();
    }

    private void initView() {
        waitView = new ModalWaitViewImp(getActivity());
    }

    @Override
    protected List<Object> getModules() {
        // A mutable ArrayList copy rather than the fixed-size list that Arrays.asList returns.
        List<Object> modules = new ArrayList<>(Arrays.asList(
                new AccountFragmentModule()
        ));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_my_account);
    }

    @OnClick(R.id.btnMyUserData)
    public void onClickMyUserData() {
        presenter.clickedMyUserData();
    }

    @OnClick(R.id.btnSecurity)
    public void onClickSecurity() {
        presenter.clickedSecurity();
    }

    @OnClick(R.id.btnLoyaltyCards)
    public void onClickLoyaltyCards() {
        presenter.clickedLoyaltyCards();
    }

    @OnClick(R.id.btnLogout)
    public void clickedLogout() {
        presenter.clickedLogout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    public void showWaitView() {
        // The wait view is drawn over rootView; hideWaitView must get the same container.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    public void fillHelloUserLabel(String userName) {
        // The name is shown exactly as given, with no text added.
        lblHelloUserName.setText(userName);
    }

    @Override
    public void hideSpanishLoyaltyCardsOption() {
        // GONE also frees the option's space in the layout, unlike INVISIBLE.
        btnLoyaltyCards.setVisibility(View.GONE);
    }
}
