/*
 * Shows the user's vehicles in a list and turns taps into presenter calls: add, open a vehicle's
 * detail, delete the selected vehicle, and the Go & Park banner. The adapter reports selection
 * changes, which swap the header between an add and a delete button and record positionSelected.
 * Delete sends that position along with its item id so the presenter can later call
 * deleteVehicleFromList. onViewCreated builds the wait view and the adapter before initView uses
 * them and before the presenter is attached, and the presenter is also told of every onResume.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.MyVehiclesFragmentModule;
import com.belbetec.belbetec.presentation.modules.vehicles.MyVehiclesPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleCellViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseFragment;
import com.belbetec.belbetec.ui.modules.vehicles.adapters.VehiclesAdapter;
import com.belbetec.belbetec.util.recyclerview.EmptyRecyclerView;
import com.belbetec.belbetec.util.recyclerview.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyVehiclesFragment extends BaseFragment implements MyVehiclesPresenter.View {

	public static MyVehiclesFragment newInstance() {
		return new MyVehiclesFragment();
	}

	@BindView(R.id.my_vehicles_subtitle)
	TextView txtSubtitle;

	@BindView(R.id.my_vehicles_recyclerViewEmptyView)
	ViewGroup recyclerViewEmptyView;

	@BindView(R.id.my_vehicles_banner_go_and_park)
	LinearLayout bannerGoAndPark;

	@BindView(R.id.my_vehicles_recyclerView)
	EmptyRecyclerView recyclerView;

	@Inject
	MyVehiclesPresenter presenter;

	@BindView(R.id.my_vehicles_btnHeaderAddVehicle)
	Button btnHeaderAddVehicle;

	@BindView(R.id.my_vehicles_btnHeaderDeleteVehicle)
	Button btnHeaderDeleteVehicle;

	@BindView(R.id.my_vehicles_rootView)
	ViewGroup rootView;

	private WaitView waitView;

	private VehiclesAdapter vehiclesAdapter;

	/**
	 * -1 means nothing is selected; only the adapter's selection callback changes it.
	 */
	private int positionSelected = -1;

	//region Init
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init();
		initAdapter();
		initView();
		presenter.attachView(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.onResume();
	}

	private void init() {
		waitView = new ModalWaitViewImp(getActivity());
	}

	private void initAdapter() {
		vehiclesAdapter = new VehiclesAdapter();
		vehiclesAdapter.setOnChangeSelectedListener(new VehiclesAdapter.OnChangeSelectedListener() {
			@Override
			public void onChangeSelected(int position) {
				// A negative position signals a cleared selection and brings back the add button;
				// any other position shows the delete button.
				if (position < 0) {
					showHeaderAddButton();
				} else {
					showHeaderDeleteButton();
				}

				positionSelected = position;
			}
		});
		vehiclesAdapter.setOnClickItemListener(new VehiclesAdapter.OnClickItemListener() {
			@Override
			public void onAddVehicleClicked() {
				onClickAddVehicle();
			}

			@Override
			public void onVehicleDetailClicked(int position) {
				onClickVehicleDetail(position);
			}
		});
	}

	private void onClickVehicleDetail(int position) {
		// Maps the row position to the adapter's item id, so the presenter receives the vehicle id
		// rather than the position.
		long id = vehiclesAdapter.getItemId(position);
		presenter.clickedVehicle(id);
	}

	private void initView() {
		// Starts in the no-selection state, matching positionSelected's initial -1.
		showHeaderAddButton();
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(vehiclesAdapter);
		recyclerView.setEmptyView(recyclerViewEmptyView);
		recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_8dp), getResources().getDimensionPixelSize(R.dimen.margin_16dp), getResources().getDimensionPixelSize(R.dimen.margin_8dp)));
	}

	//endregion

	//region User Actions
	@OnClick(R.id.my_vehicles_banner_go_and_park)
	public void onClickBannerGoAndPark() {
		presenter.clickedBannerGoAndPark();
	}

	@OnClick({R.id.my_vehicles_btnHeaderAddVehicle, R.id.my_vehicles_viewAddVehicle})
	public void onClickAddVehicle() {
		presenter.clickedAddVehicle();
	}

	@OnClick(R.id.my_vehicles_btnHeaderDeleteVehicle)
	public void onClickDeleteVehicle() {
		// Uses the position recorded by the selection callback; the delete button becomes visible
		// only after a callback with a non-negative position.
		long idVehicleSelected = vehiclesAdapter.getItemId(positionSelected);
		presenter.clickedDeleteVehicle(idVehicleSelected, positionSelected);
	}

	@Override
	public void deleteVehicleFromList(int position) {
		vehiclesAdapter.removeAt(position);
		// Subtitle visibility is recomputed from the adapter after removal, so deleting the last
		// vehicle hides it.
		txtSubtitle.setVisibility(vehiclesAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
	}
	//endregion

	//region Overrides
	@Override
	protected List<Object> getModules() {
		List<Object> modules = new ArrayList<>();
		modules.add(new MyVehiclesFragmentModule());
		return modules;
	}

	@Override
	protected String getTrackingScreenName() {
		return getString(R.string.analytics_name_vehicles);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_vehicles;
	}

	//endregion

	@Override
	public void clearVehicleList() {
		vehiclesAdapter.clear();
	}

	@Override
	public void fillVehicleList(List<VehicleCellViewModel> vehicleList) {
		// The subtitle is decided from the incoming list alone, before it is appended, and does
		// not count items already in the adapter.
		txtSubtitle.setVisibility(vehicleList.isEmpty() ? View.GONE : View.VISIBLE);
		vehiclesAdapter.addAll(vehicleList);
	}


	@Override
	public void showWaitView() {
		waitView.show(rootView);
	}

	@Override
	public void hideWaitView() {
		waitView.hide(rootView);
	}

	private void showHeaderAddButton() {
		btnHeaderAddVehicle.setVisibility(View.VISIBLE);
		btnHeaderDeleteVehicle.setVisibility(View.GONE);
	}

	private void showHeaderDeleteButton() {
		btnHeaderAddVehicle.setVisibility(View.GONE);
		btnHeaderDeleteVehicle.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaching the adapter and its listeners drops the references from the adapter back to
		// this fragment.
		recyclerView.setAdapter(null);
		vehiclesAdapter.setOnChangeSelectedListener(null);
		vehiclesAdapter.setOnClickItemListener(null);
	}

	public enum ToolbarButtons {
		ADD_VEHICLE, DELETE_VEHICLE
	}

}
