/*
 * Hosts a GDPR consent flow whose screens sit in one ViewFlipper, and hands every user choice to
 * an injected presenter. The fragment only draws and forwards clicks. The presenter fills the
 * title and text, moves between slides, shows or hides the wait view and ends the flow through
 * finishView. The consent view model travels in the fragment arguments, and getModules passes it
 * to the dependency module. A second option sheet can be opened from the first screen;
 * bottomSheetDialog holds it so it can be closed from several paths.
 */
package com.belbetec.belbetec.ui.modules.tab.customviews;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.GdprConditionsFragmentModule;
import com.belbetec.belbetec.presentation.modules.account.GdprConditionsPresenter;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.GdprConditionsViewModel;
import com.belbetec.belbetec.ui.components.customviews.actionsheetview.ActionSheetView;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseFragment;
import com.belbetec.belbetec.util.trackers.EventTracker;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class GdprConditionsFragment extends BaseFragment implements GdprConditionsPresenter.View {

    /**
     * Bundle key under which newInstance stores the serialized view model and
     * getGdprConditionsViewModelParam reads it back; both must use the same key.
     */
    private static final String PARAM_TERMS_AND_CONDITIONS = "param_terms_and_conditions";

    @BindView(R.id.custom_view_gdpr_conditions_rootView) ViewGroup rootView;
    @BindView(R.id.custom_view_gdpr_conditions_accept_all_txtTitle) TextView txtTitle;
    @BindView(R.id.custom_view_gdpr_conditions_accept_all_txtDescription) TextView txtDescription;
    @BindView(R.id.custom_view_gdpr_conditions_viewFlipper) ViewFlipper viewFlipper;

    /**
     * Text views whose content is set in code by formatting string resources with the app name,
     * not taken from the layout as is.
     */
    @BindView(R.id.txt_custom_view_gdpr_conditions_accept_gdpr) TextView txtGpdrConditionsCustomizeAppName;
    @BindView(R.id.txt_custom_view_gdpr_conditions_accept_all) TextView txtGpdrAllCustomizeAppName;


    @Inject GdprConditionsPresenter presenter;
    @Inject EventTracker eventTracker;

    /**
     * Optional host callback; it stays null until setListener is called, and finishView then does
     * nothing.
     */
    private Listener listener;

    private WaitView waitView;
    /**
     * Holds the options sheet while it is open and is null otherwise, so at most one sheet is held
     * at a time.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Use this factory instead of the constructor, because getModules reads the view model from
     * the arguments and would fail without them.
     */
    public static GdprConditionsFragment newInstance(GdprConditionsViewModel termsAndConditionsViewModel) {
        GdprConditionsFragment fragment = new GdprConditionsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_TERMS_AND_CONDITIONS, termsAndConditionsViewModel);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The wait view is built before the presenter is attached, so it already exists if attaching
     * leads the presenter to call showWaitView or hideWaitView.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        waitView = new ModalWaitViewImp(getActivity());
        presenter.attachView(this);
        customizeAppNameInStrings();
    }

    /**
     * Closes any open options sheet before the view goes away, so the sheet does not outlive the
     * views it belongs to.
     */
    @Override public void onDestroyView() {
        closeBottomViewDialog();
        super.onDestroyView();
    }

    /**
     * The accept-all text fills two format placeholders, the app name and the data-protection
     * owner company; the terms text fills one, the app name.
     */
    private void customizeAppNameInStrings() {
        txtGpdrAllCustomizeAppName.setText(String.format(getString(R.string.gdpr_belbetec_naming_explain),
                getString(R.string.general_app_name),
                getString(R.string.dpo_owner_company)));
        txtGpdrConditionsCustomizeAppName.setText(String.format(getString(R.string.tos),
                getString(R.string.general_app_name)));
    }

    /**
     * Called by the presenter with the view model's title and description for the first slide.
     */
    @Override
    public void fillGrpdConditions(GdprConditionsViewModel gdprConditionsViewModel) {
        txtTitle.setText(gdprConditionsViewModel.getTitle());
        txtDescription.setText(gdprConditionsViewModel.getDescription());
    }

    /**
     * Assumes newInstance set the arguments; getArguments() would return null otherwise and the
     * cast line would throw.
     */
    private GdprConditionsViewModel getGdprConditionsViewModelParam() {
        return (GdprConditionsViewModel) getArguments().getSerializable(PARAM_TERMS_AND_CONDITIONS);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.custom_view_gdpr_conditions_accept_all_btnAccept)
    public void clickedAcceptAll() {
        presenter.clickedAccept();
    }

    /**
     * Builds a list with two rows inside an ActionSheetView and shows it in a bottom sheet; each
     * row and the cancel button close the sheet again.
     */
    @OnClick(R.id.custom_view_gdpr_conditions_accept_all_btnOtherOptions)
    public void clickedOtherOptions() {
        eventTracker.sendGdprClickOtherOptions();
        // Row order matters: index 0 is contact support and index 1 is privacy settings, matching
        // the switch below.
        final String[] items = {getString(R.string.contact_support), getString(R.string.configure_privacy)};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_list_item_center, items);
        ListView listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position other than 0 or 1 calls nothing on the presenter, but the sheet still
                // closes.
                switch (position) {
                    case 0:
                        presenter.clickedContactSupport();
                        break;
                    case 1:
                        presenter.clickedConfigGdprOptions();
                        break;
                }
                closeBottomViewDialog();
            }
        });

        ActionSheetView actionSheetView = new ActionSheetView(getActivity());
        actionSheetView.setCloseButtonText(getString(R.string.cancel));
        actionSheetView.setContentView(listView);
        actionSheetView.setListener(new ActionSheetView.Listener() {
            @Override
            public void clickedClose() {
                closeBottomViewDialog();
            }
        });

        // Any sheet still open is closed before a new one replaces it, so the field never loses
        // track of a sheet that is still showing.
        closeBottomViewDialog();
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(actionSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Cancelling and then clearing the field makes repeated calls harmless; the row click, the
     * cancel button and onDestroyView may each call it.
     */
    private void closeBottomViewDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.cancel();
            bottomSheetDialog = null;
        }
    }


    /**
     * Both full-terms links, one on the accept-all slide and one on the GDPR slide, go to the same
     * presenter action.
     */
    @OnClick({R.id.custom_view_gdpr_conditions_accept_all_txtFullTermsLink,
            R.id.custom_view_gdpr_conditions_accept_gdpr_txtFullTermsLink})
    public void clickedFullTermsLink() {
        presenter.clickedFullTermsLink();
    }


    @OnClick(R.id.custom_view_gdpr_conditions_accept_gdpr_btnAccept)
    public void clickedAcceptGpdr() {
        presenter.acceptGpdr(true);
    }

    @OnClick(R.id.custom_view_gdpr_conditions_accept_gdpr_btnNoAccept)
    public void clickedNoAcceptGpdr() {
        presenter.acceptGpdr(false);
    }

    @OnClick(R.id.custom_view_gdpr_conditions_accept_advertising_btnAccept)
    public void clickedAcceptAdvertising() {
        presenter.acceptAdvertising(true);
    }

    @OnClick(R.id.custom_view_gdpr_conditions_accept_advertising_btnNoAccept)
    public void clickedNoAcceptAdvertising() {
        presenter.acceptAdvertising(false);
    }

    @OnClick(R.id.custom_view_gdpr_conditions_accept_profiling_btnAccept)
    public void clickedAcceptProfiling() {
        presenter.acceptProfiling(true);
    }

    @OnClick(R.id.custom_view_gdpr_conditions_accept_profiling_btnNoAccept)
    public void clickedNoAcceptProfiling() {
        presenter.acceptProfiling(false);
    }

    @OnClick(R.id.custom_view_gdpr_conditions_accept_third_parties_btnAccept)
    public void clickedAcceptThirdParties() {
        presenter.acceptThirdParties(true);
    }

    @OnClick(R.id.custom_view_gdpr_conditions_accept_third_parties_btnNoAccept)
    public void clickedNoAcceptThirdParties() {
        presenter.acceptThirdParties(false);
    }

    /**
     * Going back is handled here and not by the presenter: the previous slide is shown first, then
     * the event is tracked.
     */
    @OnClick(R.id.custom_view_gdpr_conditions_accept_gdpr_btnBack)
    public void clickedGdprBack() {
        showPreviousSlide();
        eventTracker.sendGdprClickBackToAcceptAll();
    }

    @Override protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_gdpr_accept_popup);
    }

    /**
     * Supplies a single module built from the argument view model; this needs the arguments from
     * newInstance.
     */
    @Override
    protected List<Object> getModules() {
        List<Object> deps = new LinkedList<>();
        deps.add(new GdprConditionsFragmentModule(getGdprConditionsViewModelParam()));
        return deps;
    }

    /**
     * Ends the flow through the host callback, if one was set.
     */
    @Override
    public void finishView() {
        if (listener != null) {
            listener.finish();
        }
    }

    /**
     * The animations are set again on every move because the flipper keeps the last pair set;
     * forward slides in from the right and out to the left.
     */
    @Override
    public void showNextSlide() {
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left));
        viewFlipper.showNext();
    }

    @Override
    public void showPreviousSlide() {
        // Reverse direction: the new slide comes in from the left and the old one leaves to the
        // right.
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
        viewFlipper.showPrevious();

    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_view_gpdr_conditions;
    }

    /**
     * Implemented by the host to learn that the consent flow has ended.
     */
    public interface Listener {
        void finish();
    }
}
