/*
 * TabPresenter drives this screen through its View methods. It switches tabs with changeToTab,
 * reveals the tab bar, home content and side menu with showTabs, and puts up dialogs and the GDPR
 * conditions overlay. The activity forwards lifecycle events, back presses, tab clicks and new
 * intents to the presenter. The home tab is plain views inflated into lnlHomeContainer. The
 * contracts list and the next-contract card are fragments looked up by tag, so each is created
 * once and afterwards only shown or hidden.
 */
package com.belbetec.belbetec.ui.modules.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.TabActivityModule;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.GdprConditionsViewModel;
import com.belbetec.belbetec.presentation.modules.homev2.viewmodels.HomeProductButtonViewModel;
import com.belbetec.belbetec.presentation.modules.tab.TabPresenter;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.contracts.ContractsFragment;
import com.belbetec.belbetec.ui.modules.contracts.NextContractFragment;
import com.belbetec.belbetec.ui.modules.homev2.customview.ProductsCardButtonView;
import com.belbetec.belbetec.ui.modules.menu.MenuFragment;
import com.belbetec.belbetec.ui.modules.park.ParkSiteActivity;
import com.belbetec.belbetec.ui.modules.parkings.SearchParkingActivity;
import com.belbetec.belbetec.ui.modules.parkings.SearchViatParkingsActivity;
import com.belbetec.belbetec.ui.modules.tab.customviews.GdprConditionsFragment;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;
import java.util.function.Supplier;

import javax.inject.Inject;

/**
 * The launcher and the logged zone's shell: its tabs stay hidden until TabPresenterImp has run
 * the start-up chain. It opens on the tab named by the String extra PARAM_INIT_TAB, HOME by
 * default. The side menu (MenuFragment) joins with the tabs.
 */
public class TabActivity extends BaseActivity implements TabPresenter.View {

  public static final String PARAM_INIT_TAB = "PARAM_INIT_TAB";
  /**
   * Tags let findFragmentByTag find fragments the fragment manager restored after recreation, so
   * those fragments are not added twice.
   */
  private static final String TAG_MENU = "menu";
  private static final String TAG_CONTRACTS = "contracts";
  private static final String TAG_NEXT_CONTRACT = "next_contract";

  /**
   * Read from the extra by exact constant name.
   */
  public enum Tab {HOME, CONTRACTS}

  @Inject
  TabPresenter presenter;
  @Inject
  MessageView messageView;
  @Inject
  CustomFeatures customFeatures;

  @BindView(R.id.drawerLayout) DrawerLayout drawerLayout;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.lnlTabs) View lnlTabs;
  @BindView(R.id.txtTabHome) TextView txtTabHome;
  @BindView(R.id.txtTabContracts) TextView txtTabContracts;
  @BindView(R.id.imgContractPending) View imgContractPending;
  @BindView(R.id.lnlHomeContainer) ViewGroup lnlHomeContainer;

  private GdprConditionsFragment gdprConditionsFragment;

  @Override
  protected int getLayoutId() {
    return R.layout.tab_activity;
  }

  @Override
  protected List<Object> getModules() {
    List<Object> modules = new LinkedList<>();
    modules.add(new TabActivityModule(readTab(getIntent())));
    return modules;
  }

  @Override
  protected String getTrackingScreenName() {
    return getString(R.string.analytics_name_tabs);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Title left empty here; changeToTab sets it for the current tab.
    new ToolBarManager(toolbar).configureToolbar(this, null, ToolBarManager.LeftOption.MENU,
        v -> drawerLayout.openDrawer(GravityCompat.START));
    presenter.attachView(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // onStart and onStop mirror each other: the presenter starts after the activity does and stops
    // before it.
    presenter.onStart();
  }

  @Override
  protected void onStop() {
    presenter.onStop();
    super.onStop();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stored so that later getIntent calls return the new intent rather than the one that launched
    // the screen.
    setIntent(intent);
    presenter.onNewIntentWithTabParam(readTab(intent));
  }

  @Override
  public void onBackPressed() {
    // An open drawer takes the back press; only with the drawer closed does the press reach the
    // presenter.
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.closeDrawer(GravityCompat.START);
      return;
    }
    presenter.onBackPressed();
  }

  private static Tab readTab(Intent intent) {
    String tab = intent == null ? null : intent.getStringExtra(PARAM_INIT_TAB);
    // No intent or no extra means HOME. Otherwise the string must spell a constant exactly, such
    // as "CONTRACTS", for valueOf to accept it.
    return tab == null ? Tab.HOME : Tab.valueOf(tab);
  }

  @OnClick(R.id.txtTabHome)
  public void clickedTabHome() {
    presenter.clickedChangeTab(Tab.HOME);
  }

  @OnClick(R.id.txtTabContracts)
  public void clickedTabContracts() {
    presenter.clickedChangeTab(Tab.CONTRACTS);
  }

  @Override
  public void finishView() {
    finish();
  }

  @Override
  public void showEysamobileMigrationWarning() {
    messageView.setMessage(R.string.eysamobile_migration_warning);
    messageView.addButton(R.string.ok);
    messageView.show();
  }

  @Override
  public void changeToTab(Tab tab) {
    // Both labels are set on every call, so exactly one ends up selected.
    txtTabHome.setSelected(tab == Tab.HOME);
    txtTabContracts.setSelected(tab == Tab.CONTRACTS);
    toolbar.setTitle(tab == Tab.HOME ? R.string.tab_home : R.string.tab_contracts);
    // The home tab is views rather than a fragment, so it is switched by visibility.
    lnlHomeContainer.setVisibility(tab == Tab.HOME ? View.VISIBLE : View.GONE);
    // The contracts list shows only on CONTRACTS and the next-contract card only on HOME. Each is
    // created the first time its tab opens.
    showTabPart(TAG_CONTRACTS, R.id.tabContentContainer, ContractsFragment::newInstance, tab == Tab.CONTRACTS);
    showTabPart(TAG_NEXT_CONTRACT, R.id.nextContractContainer, NextContractFragment::newInstance, tab == Tab.HOME);
  }

  /**
   * A part of a tab (the contracts list, the home tab's next contract card), made the first time
   * it is shown and then shown or hidden.
   */
  private void showTabPart(String tag, int containerId, Supplier<Fragment> part, boolean show) {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
    // Three cases. If the part does not exist and should be hidden, nothing happens, so it is
    // never built just to be hidden. If it does not exist and should be shown, it is added under
    // its tag. If it already exists, it is only shown or hidden, keeping its state.
    if (fragment == null && show) {
      // commitAllowingStateLoss lets this run even after the activity's state has been saved, at
      // the price of the change possibly not being restored.
      getSupportFragmentManager().beginTransaction().add(containerId, part.get(), tag).commitAllowingStateLoss();
    } else if (fragment != null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      (show ? transaction.show(fragment) : transaction.hide(fragment)).commitAllowingStateLoss();
    }
  }

  @Override
  public void showContractPendingIcon(boolean show) {
    imgContractPending.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showWhatsNew() {
    messageView.setTitle(R.string.whats_new_title);
    messageView.setMessage(R.string.whats_new_message);
    // OK and cancelling both report closedWhatsNew, so the presenter learns of the dialog closing
    // either way.
    messageView.addButton(R.string.ok, presenter::closedWhatsNew);
    messageView.addOnCancelCallback(presenter::closedWhatsNew);
    messageView.show();
  }

  @Override
  public void showGdprConditions(GdprConditionsViewModel gdprConditionsViewModel) {
    // Kept in a field so hideGdprConditions can remove this exact instance.
    gdprConditionsFragment = GdprConditionsFragment.newInstance(gdprConditionsViewModel);
    gdprConditionsFragment.setListener(presenter::finishGdprConditionsView);
    getSupportFragmentManager().beginTransaction()
        .add(R.id.lnlGdprContainer, gdprConditionsFragment).commitAllowingStateLoss();
  }

  @Override
  public void hideGdprConditions() {
    // A second call, or a call with nothing shown, does nothing.
    if (gdprConditionsFragment != null) {
      getSupportFragmentManager().beginTransaction().remove(gdprConditionsFragment)
          .commitAllowingStateLoss();
      gdprConditionsFragment = null;
    }
  }

  @Override
  public void showTabs() {
    lnlTabs.setVisibility(View.VISIBLE);
    toolbar.setNavigationIcon(R.drawable.tab_menu);
    // showTabs can run more than once. Finding the products row in the container means home was
    // already inflated, so its buttons are not added again.
    if (lnlHomeContainer.findViewById(R.id.home_tab_products) == null) {
      showHome();
    }
    // The menu fragment is added once and found by its tag afterwards.
    if (getSupportFragmentManager().findFragmentByTag(TAG_MENU) == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.lnlMenuContainer, MenuFragment.newInstance(), TAG_MENU).commitAllowingStateLoss();
    }
  }

  /** The HOME tab: the wallet box and a button for each product that the brand offers. */
  private void showHome() {
    // Inflating with a root attaches the layout to it and returns that root, so findViewById
    // searches lnlHomeContainer for the products row.
    ViewGroup products = getLayoutInflater().inflate(R.layout.view_home_tab, lnlHomeContainer).findViewById(R.id.home_tab_products);
    // Each product appears only when its feature is on; with none on, the row stays empty.
    if (customFeatures.isParkingsAvailable()) {
      addProduct(products, R.string.home_product_parkings, R.drawable.bubble_unselected_parking,
          () -> startActivity(new Intent(this, SearchParkingActivity.class)));
    }
    if (customFeatures.isParkimeterAvailable()) {
      addProduct(products, R.string.park_site_title, R.drawable.icon_parquimeter_border,
          () -> startActivity(new Intent(this, ParkSiteActivity.class)));
    }
    if (customFeatures.isViatAvailable()) {
      addProduct(products, R.string.home_product_viat, R.drawable.ic_viat_status_active,
          () -> startActivity(new Intent(this, SearchViatParkingsActivity.class)));
    }
  }

  private void addProduct(ViewGroup products, int text, int icon, Runnable open) {
    ProductsCardButtonView button = new ProductsCardButtonView(this,
        new HomeProductButtonViewModel(getString(text), icon, false, null, 0, 0));
    // The clicked product argument is ignored; each button already carries its own action.
    button.setButtonClickListener(product -> open.run());
    // Zero width with weight 1 splits the row evenly, so three buttons get a third each.
    products.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
  }
}
