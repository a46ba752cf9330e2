/*
 * Hosts the account screen in a toolbar with a back arrow and an empty title, and places exactly
 * one AccountFragment in the rootView container. It supplies the layout and the DI module list for
 * this activity.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.AccountActivityModule;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

public class AccountActivity extends BaseActivity {

    /**
     * Used both to add the fragment and to find it again when the activity is recreated.
     */
    private static final String FRAGMENT_TAG = "account_tag";

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        configureToolbar();
        // After recreation the FragmentManager restores the fragment under FRAGMENT_TAG, so a new
        // one is added only when none exists; otherwise two copies would stack.
        AccountFragment previousFragment = getAccountFragment();
        if (previousFragment == null) {
            AccountFragment fragment = new AccountFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.rootView, fragment, FRAGMENT_TAG);
            fragmentTransaction.commit();
        }
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        // The empty string leaves the toolbar without a title.
        toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
    }

    private AccountFragment getAccountFragment() {
        return (AccountFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new AccountActivityModule());
        return modules;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected String getTrackingScreenName() {
        // Returns null instead of a screen name; AccountFragment supplies its own tracking name.
        return null;
    }
}
