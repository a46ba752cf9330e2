/*
 * Lists the fines for one number plate. The plate comes from an intent extra and is passed to the
 * DI module that builds the presenter. After attaching, the presenter fills the title and hands
 * cell view models to the adapter. A tap on a row sends only its position back to the presenter,
 * which resolves the fine. A modal wait view over the root layout shows while the presenter is
 * working.
 */
package com.belbetec.belbetec.ui.modules.plusdriver;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.PlusDriverFineListActivityModule;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverFineListPresenter;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.PlusDriverFineCellViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.plusdriver.adapters.PlusDriverFineAdapter;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;
import com.belbetec.belbetec.util.recyclerview.RecyclerItemClickListener;
import com.belbetec.belbetec.util.recyclerview.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlusDriverFineListActivity extends BaseActivity implements PlusDriverFineListPresenter.View {

	/**
	 * Extra key for the number plate string that callers put into the starting intent.
	 */
	public static final String PARAM_NUMBER_PLATE = "param_number_plate";

	@Inject
	PlusDriverFineListPresenter presenter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_plus_driver_fine_list;
	}

	@Override
	protected List<Object> getModules() {
		List<Object> injectionModules = new ArrayList<>();
		// getStringExtra returns null when the extra is missing, and the module receives that null
		// as it is.
		injectionModules.add(new PlusDriverFineListActivityModule(getParamNumberPlate()));
		return injectionModules;
	}

	@Override
	protected String getTrackingScreenName() {
		return getString(R.string.analytics_plus_driver_fines_list_screen_name);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter, toolbar and wait view must exist before attachView, because the presenter
		// may call populateFines, fillTitle or showWaitView right away.
		initView();

		presenter.attachView(this);
	}

	private void initView() {
		waitView = new ModalWaitViewImp(this);
		initToolbar();
		initRecyclerView();
	}

	private void initToolbar() {
		ToolBarManager toolBarManager = new ToolBarManager(toolbar);
		// The toolbar gets an empty title; the visible title goes into txtTitle through fillTitle.
		toolBarManager.configureToolbar(this, "", ToolBarManager.LeftOption.BACK);
	}

	private void initRecyclerView() {
		adapter = new PlusDriverFineAdapter();
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		// The listener reports the adapter position; the presenter must index the same list it
		// passed to populateFines.
		recyclerView.addOnItemTouchListener(
				new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						PlusDriverFineListActivity.this.presenter.clickedFineAtPosition(position);
					}
				}));

		// getDimension returns pixels as a float, and the int casts truncate the fractional part.
		int topSpace = (int) getResources().getDimension(R.dimen.margin_16dp);
		int bottomSpace = (int) getResources().getDimension(R.dimen.margin_16dp);
		int space = (int) getResources().getDimension(R.dimen.margin_12dp);
		// Arguments are passed in the order item spacing, bottom space, top space, with both outer
		// margins taken from the same 16dp dimension.
		VerticalSpaceItemDecoration itemDecoration = new VerticalSpaceItemDecoration(space, bottomSpace, topSpace);

		recyclerView.addItemDecoration(itemDecoration);
	}

	@Override
	public void populateFines(List<PlusDriverFineCellViewModel> viewModelList) {
		adapter.addAll(viewModelList);
	}

	@Override
	public void finishView() {
		// Unlike the detail screens, this one closes with the default transition.
		finish();
	}

	@Override
	public void fillTitle(String title) {
		txtTitle.setText(title);
	}

	@BindView(R.id.plus_driver_fine_list_rootView)
	RelativeLayout rootView;
	@BindView(R.id.plus_driver_fine_list_toolbar)
	Toolbar toolbar;
	@BindView(R.id.plus_driver_fine_list_txtTitle)
	TextView txtTitle;
	@BindView(R.id.plus_driver_fine_list_recyclerView)
	EmptyRecyclerView recyclerView;
	/**
	 * Neither field is bound from the layout; initView creates both.
	 */
	private WaitView waitView;
	private PlusDriverFineAdapter adapter;


	@Override
	public void showWaitView() {
		waitView.show(rootView);
	}

	@Override
	public void hideWaitView() {
		waitView.hide(rootView);
	}


	private String getParamNumberPlate() {
		return getIntent().getStringExtra(PARAM_NUMBER_PLATE);
	}

}
