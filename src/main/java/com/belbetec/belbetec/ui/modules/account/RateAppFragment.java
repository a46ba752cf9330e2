/*
 * Shows a rate-the-app popup whose buttons only forward clicks to the injected RateAppPresenter.
 * The presenter then decides what is visible by calling the View methods below. The face buttons
 * lead either to the store-rating panel or to the help-us-to-improve panel, and each of these
 * replaces the faces panel. When the presenter decides the flow is over, finishRateApp notifies
 * the resolved Callback, which comes from newInstance or, failing that, from the host in onAttach.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.RateAppFragmentModule;
import com.belbetec.belbetec.presentation.modules.account.RateAppPresenter;
import com.belbetec.belbetec.ui.modules.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class RateAppFragment extends BaseFragment implements RateAppPresenter.View {

    @Inject
    RateAppPresenter presenter;

    @BindView(R.id.fragment_rate_app_root_view)
    ViewGroup lnlFragmentRootView;

    @BindView(R.id.lnlRateAppFaces)
    ViewGroup lnlRateAppFaces;

    @BindView(R.id.lnlRateInStore)
    ViewGroup lnlRateInStore;

    @BindView(R.id.lnlRateAppHelpUsToImprove)
    ViewGroup lnlRateAppHelpUsToImprove;

    @BindView(R.id.imgFaceHelpUsToImprove)
    ImageView imgFaceHelpUsToImprove;

    /**
     * Held per instance, set by newInstance or taken from the host when it implements Callback.
     * It is not stored in the fragment's arguments.
     */
    private Callback callback;

    /**
     * Factory for hosts that are not themselves a Callback; the callback passed here, which may be
     * null, takes precedence over the host in onAttach.
     */
    public static RateAppFragment newInstance(Callback oCallback) {
        RateAppFragment result = new RateAppFragment();
        result.callback = oCallback;
        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the host only when no callback was supplied, so a fragment the system
        // recreates through the no-argument constructor still reaches its activity if that
        // activity implements Callback.
        if (callback == null && context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    public interface Callback {
        void rateFinish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rate_app;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached after super.onViewCreated, so any presenter call to the show methods below
        // comes after the base class has handled the new view.
        presenter.attachView(this);
    }

    @Override
    protected List<Object> getModules() {
        return new ArrayList<Object>(Arrays.asList(new RateAppFragmentModule()));
    }

    @Override
    protected String getTrackingScreenName() {
        return null;
    }

    @Override
    public void finishRateApp() {
        // With no callback from either source, the end of the flow is dropped without effect.
        if (callback != null){
            callback.rateFinish();
        }
    }

    @Override
    public void showRateLayout() {
        lnlRateAppFaces.setVisibility(View.GONE);
        lnlRateInStore.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHelpUsToImproveLayout(boolean isSad) {
        // The face image is changed only in the sad case; otherwise it keeps whatever drawable the
        // layout gives it.
        if(isSad) {
            imgFaceHelpUsToImprove.setImageResource(R.drawable.ic_sad);
        }
        lnlRateAppFaces.setVisibility(View.GONE);
        lnlRateAppHelpUsToImprove.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPopup() {
        lnlFragmentRootView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnClose)
    public void onClickedClose() {
        presenter.clickedClose();
    }

    @OnClick(R.id.btnFaceSad)
    public void onClickedFaceSad() {
        presenter.clickedFaceSad();
    }

    @OnClick(R.id.btnFaceNormal)
    public void onClickedFaceNormal() {
        presenter.clickedFaceNormal();
    }

    @OnClick(R.id.btnFaceHappy)
    public void onClickedFaceHappy() {
        presenter.clickedFaceHappy();
    }

    @OnClick(R.id.btnNotShowAgain)
    public void onClickedNotShowAgain() {
        presenter.clickedNotShowAgain();
    }

    @OnClick(R.id.btnRateAppInStore)
    public void onClickedRateAppInStore() {
        presenter.clickedRateApp();
    }

    @OnClick(R.id.btnNoThanks)
    public void onClickedNoThanks() {
        presenter.clickedNoThanks();
    }

    @OnClick(R.id.btnHelpUsToImprove)
    public void onClickedHelpUsToImprove() {
        presenter.clickedHelpUsToImprove();
    }
}
