/*
 * Drawer menu screen acting as MenuPresenter's view. onCreateView binds the views, onViewCreated
 * creates the modal wait view and attaches the presenter, and onStart forwards to
 * presenter.onStart. The presenter then pushes data through the View methods: menu options,
 * wallet, user name, banner, the subscription badge and the wait view. Each of these does nothing
 * when isSafeUpdateView returns false. Taps on list items, the banner, the edit-profile area and
 * the badge go back to the presenter. onDestroyView unbinds, which clears the bound fields and
 * their listeners.
 */
package com.belbetec.belbetec.ui.modules.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.MenuFragmentModule;
import com.belbetec.belbetec.presentation.modules.menu.MenuPresenter;
import com.belbetec.belbetec.presentation.modules.menu.viewmodels.MenuBannerViewModel;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletViewModel;
import com.belbetec.belbetec.presentation.modules.tab.viewmodels.MenuOptionViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.imageloader.ImageLoader;
import com.belbetec.belbetec.ui.modules.account.UserDataViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseFragment;
import com.belbetec.belbetec.ui.modules.menu.adapters.MenuOptionsAdapter;
import com.belbetec.belbetec.ui.modules.menu.customview.PlusDriverBadgeView;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class MenuFragment extends BaseFragment implements MenuPresenter.View {

    /**
     * Filled by injection; getModules provides MenuFragmentModule for this fragment.
     */
    @Inject
    MenuPresenter presenter;

    @Inject
    ImageLoader imageLoader;

    @BindView(R.id.menu_fragment_rootView)
    ViewGroup rootView;

    @BindView(R.id.menu_fragment_list)
    ListView listMenu;

    @BindView(R.id.lblMenuUserName)
    TextView lblMenuUserName;

    @BindView(R.id.menu_fragment_lblMenuWalletAmount)
    TextView lblMenuWalletAmount;

    @BindView(R.id.viewBalance)
    View viewBalance;

    @BindView(R.id.menu_fragment_imgBanner)
    ImageView imgBanner;

    @BindView(R.id.menu_fragment_viewBanner)
    FrameLayout viewBanner;

    @BindView(R.id.plusDriverBadgeView)
    PlusDriverBadgeView plusDriverBadgeView;

    /**
     * Replaced each time options arrive; clickedItemDrawer reads items from whichever adapter is
     * current.
     */
    private MenuOptionsAdapter menuOptionsAdapter;

    private WaitView waitView;
    /**
     * Set in onCreateView and used once in onDestroyView; each view creation gets its own
     * unbinder.
     */
    private Unbinder unbinder;

    public static MenuFragment newInstance() {
        return new MenuFragment();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView runs first, so waitView is already set if the presenter asks for the wait view
        // while attaching.
        presenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    private void initView() {
        waitView = new ModalWaitViewImp(getActivity());
    }

    @Override
    public void showDrawerWithOptions(List<MenuOptionViewModel> menuOptions) {
        initMenu(menuOptions);
    }

    /**
     * A fresh adapter is built for every list, so refreshMenuOptions and showDrawerWithOptions
     * both fully replace the rows rather than merging them.
     */
    private void initMenu(List<MenuOptionViewModel> menuOptions) {

        if (isSafeUpdateView()) {
            menuOptionsAdapter = new MenuOptionsAdapter(getActivity(), menuOptions);
            listMenu.setAdapter(menuOptionsAdapter);
        }
    }

    @Override
    public void fillWalletInfo(WalletViewModel walletViewModel) {

        if (isSafeUpdateView()) {
            viewBalance.setVisibility(View.VISIBLE);
            lblMenuWalletAmount.setText(walletViewModel.getAmountFormated());
        }
    }

    @Override
    public void fillUserInfo(UserDataViewModel userDataViewModel) {
        if (isSafeUpdateView()) {
            lblMenuUserName.setText(userDataViewModel.getName());
        }
    }

    @Override
    public void refreshMenuOptions(List<MenuOptionViewModel> menuOptionViewModels) {

        if (isSafeUpdateView()) {
            initMenu(menuOptionViewModels);
        }
    }

    @Override
    public void hideWalletInfo() {
        if (isSafeUpdateView()) {
            // INVISIBLE keeps the balance area's space in the header, while hideBanner and
            // hidePlusDriverBadge use GONE and collapse theirs.
            viewBalance.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showBanner(MenuBannerViewModel banner) {
        if (isSafeUpdateView()) {
            viewBanner.setVisibility(View.VISIBLE);
            // The banner colour is set on the frame, so it fills the area around the image
            // independently of the image load.
            viewBanner.setBackgroundColor(banner.getBgColor());
            imageLoader.loadImageNoPlaceHolder(banner.getImageUrl(), imgBanner, getActivity());
        }
    }

    @Override
    public void hideBanner() {
        if (isSafeUpdateView()) {
            viewBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPlusDriverBadge(boolean isUserSubscribed) {
        if (isSafeUpdateView()) {
            plusDriverBadgeView.setUserSubscriptionStatus(isUserSubscribed);
            plusDriverBadgeView.setVisibility(View.VISIBLE);
            // A new listener replaces the old one on every call; the badge reports the
            // subscription status it was given, and that status goes to the presenter.
            plusDriverBadgeView.setClickListener(new PlusDriverBadgeView.ClickListener() {
                @Override
                public void badgeClicked(boolean isUserSubscribed) {
                    presenter.plusDriverBadgeClicked(isUserSubscribed);
                }
            });
        }

    }

    @Override
    public void hidePlusDriverBadge() {
        if (isSafeUpdateView()) {
            plusDriverBadgeView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.menu_fragment_viewBanner)
    public void clickedBanner() {
        presenter.clickedMenuBanner();
    }

    @OnItemClick(R.id.menu_fragment_list)
    public void clickedItemDrawer(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the current adapter; a null item is skipped, so the presenter only gets
        // real menu options.
        MenuOptionViewModel menuOptionViewModel = menuOptionsAdapter.getItem(position);
        if (menuOptionViewModel != null) {
            presenter.clickedMenuOption(menuOptionViewModel.getMenuOption());
        }
    }

    @OnClick(R.id.lnlViewEditProfile)
    public void clickedViewEditProfile() {
        presenter.clickedViewEditProfile();
    }

    @Override
    protected List<Object> getModules() {
        // A new list is built on each call, holding only MenuFragmentModule.
        List<Object> modules = new LinkedList<>();
        modules.add(new MenuFragmentModule());
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        // The analytics screen name comes from a string resource, so it follows the app's
        // resources.
        return getString(R.string.analytics_name_main_menu);
    }

    @Override
    public void showWaitView() {

        if (isSafeUpdateView()) {
            // The modal wait view is shown over rootView and removed from the same root in
            // hideWaitView.
            waitView.show(rootView);
        }
    }

    @Override
    public void hideWaitView() {
        if (isSafeUpdateView()) {
            waitView.hide(rootView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent class produces the view; binding here, before onViewCreated, makes the bound
        // fields usable in initView and in presenter callbacks.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field and removes the click listeners; a second unbind on
        // the same binder throws.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu;
    }

}
