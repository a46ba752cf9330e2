/*
 * Hosts the vehicle list: it sets up a toolbar with a back button and an empty title, then places
 * one MyVehiclesFragment in the fragment container. The layout id, dependency modules and tracking
 * screen name are supplied to BaseActivity through the overrides below.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.MyVehiclesActivityModule;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

public class MyVehiclesActivity extends BaseActivity {

	private static final String MY_VEHICLES_FRAGMENT_TAG = "MY_VEHICLES_FRAGMENT_TAG";

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	//region Init
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		configureToolbar();
		showMyVehiclesFragment();
	}

	private void configureToolbar() {
		ToolBarManager tb = new ToolBarManager(toolbar);
		tb.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
	}

	private void showMyVehiclesFragment() {
		// Looking up by tag finds a fragment restored after recreation, so only the first creation
		// adds one and the list is never stacked twice.
		MyVehiclesFragment myVehiclesFragment = (MyVehiclesFragment) getSupportFragmentManager().findFragmentByTag(MY_VEHICLES_FRAGMENT_TAG);

		if (myVehiclesFragment == null) {
			MyVehiclesFragment fragment = MyVehiclesFragment.newInstance();
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.fragmentContainer, fragment, MY_VEHICLES_FRAGMENT_TAG);
			transaction.commit();
		}
	}

	@Override
	protected List<Object> getModules() {
		List<Object> modules = new LinkedList<>();
		modules.add(new MyVehiclesActivityModule());
		return modules;
	}

	@Override
	protected String getTrackingScreenName() {
		// No screen name is reported for the activity; the hosted fragment returns its own.
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_vehicles;
	}
	//endregion
}
