/*
 * Hosts a NextContractView that NextContractPresenter fills or hides, and sends taps on the card
 * straight to the presenter. Both view calls do nothing unless isSafeUpdateView allows it, so
 * otherwise the card keeps its last state.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.NextContractFragmentModule;
import com.belbetec.belbetec.presentation.modules.contracts.NextContractPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextContractViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseFragment;
import com.belbetec.belbetec.ui.modules.parkings.customviews.nextcontract.NextContractView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The next contract's card, for the home tab: refreshed each time it starts or is shown again.
 */
public class NextContractFragment extends BaseFragment implements NextContractPresenter.View {

    @Inject
    NextContractPresenter presenter;

    @BindView(R.id.next_contract_view)
    NextContractView nextContractView;

    public static NextContractFragment newInstance() {
        return new NextContractFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_next_contract;
    }

    @Override
    protected List<Object> getModules() {
        return Collections.singletonList(new NextContractFragmentModule());
    }

    @Override
    protected String getTrackingScreenName() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nextContractView.setClickListener(presenter::clickedNextContract);
        presenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike ContractsFragment, this does not check isHidden, so a fragment that starts while
        // hidden still asks the presenter to load.
        presenter.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.onStart();
        }
    }

    @Override
    public void showNextContract(NextContractViewModel nextContract) {
        if (isSafeUpdateView()) {
            nextContractView.fillData(nextContract);
            // Made visible on each fill, since hideNextContract may have hidden it before.
            nextContractView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNextContract() {
        if (isSafeUpdateView()) {
            nextContractView.setVisibility(View.GONE);
        }
    }
}
