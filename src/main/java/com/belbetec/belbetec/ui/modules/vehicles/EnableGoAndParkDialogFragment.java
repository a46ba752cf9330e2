/*
 * Shows a bottom-sheet dialog asking whether to activate Go & Park for one vehicle, passing the
 * two button choices to an injected presenter and showing the wait view or closing when the
 * presenter asks. onCreateView inflates and binds the layout, then injects the presenter through
 * the hosting BaseActivity's graph with a module built from the vehicle id argument, and only then
 * attaches the view. After the first layout pass the sheet is shrunk to its content, fully
 * expanded and made non-cancelable. Every close goes through dismiss, which first tells the
 * optional delegate.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.EnableGoAndParkDialogModule;
import com.belbetec.belbetec.presentation.modules.vehicles.EnableGoAndParkPresenter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class EnableGoAndParkDialogFragment extends BottomSheetDialogFragment implements EnableGoAndParkPresenter.View {

	public static final String PARAM_VEHICLE_ID = "param_vehicle_id";

	private EnableGoAndParkDelegate enableGoAndParkDelegate;

	@Inject
	EnableGoAndParkPresenter presenter;

	@BindView(R.id.enable_go_and_park_rootView)
	ViewGroup rootView;

	@BindView(R.id.dialog_fragment_select_vehicle_recyclerView_wait)
	View waitView;

	@BindView(R.id.go_and_park_enable_nestedScrollView)
	NestedScrollView nestedScrollView;

	@BindView(R.id.go_and_park_enable_footerView)
	ViewGroup footerView;

	@BindView(R.id.enable_go_and_park_viewContent)
	ViewGroup scrollContentView;


	//region Init
	public static EnableGoAndParkDialogFragment newInstance(Long vehicleId) {
		Bundle args = new Bundle();
		args.putSerializable(PARAM_VEHICLE_ID, vehicleId);

		EnableGoAndParkDialogFragment fragment = new EnableGoAndParkDialogFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.activity_enable_go_and_park, container, true);
		rootView = (ViewGroup) view;
		ButterKnife.bind(this, view);

		// Injection must come before attachView, as presenter stays null until inject runs.
		initDi();
		initView();
		presenter.attachView(this);

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		fixHeigth(view);

	}

	private void fixHeigth(final View view) {
		// Heights are only known after layout, so the work waits for the first global layout and
		// the listener then removes itself so it runs once.
		nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				fixContentHeigth();
				expandDialog();
				nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}

			private void fixContentHeigth() {
				int pixels = (int) (getResources().getDimension(R.dimen.margin_32dp));
				// Example: if the 32dp margin resolves to 84 px, with content 600 px and footer
				// 200 px the total is 884 px; a 1200 px root shrinks to 884 px, while a root
				// already 884 px or shorter keeps its height.
				int totalHeigth = pixels + scrollContentView.getHeight() + footerView.getHeight();
				if (totalHeigth < rootView.getHeight()) {
					ViewGroup.LayoutParams params = rootView.getLayoutParams();
					params.height = totalHeigth;
					rootView.setLayoutParams(params);
				}
			}

			private void expandDialog() {
				BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
				FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
				BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
				behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				behavior.setSkipCollapsed(true);
				behavior.setPeekHeight(0);
				behavior.setPeekHeight(rootView.getHeight());

				// Turns off cancelling by back press or outside touch, so the sheet closes only
				// when dismiss is called.
				setCancelable(false);

				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	private void initDi() {
		BaseActivity baseActivity = (BaseActivity) getContext();
		List<Object> modules = new LinkedList<>();
		modules.add(new EnableGoAndParkDialogModule(getParamVehicleId()));
		baseActivity.plus(modules).inject(this);
	}

	private void initView() {
		// Routes cancellation through dismiss so the delegate is told as well.
		getDialog().setOnCancelListener(dialogInterface -> dismiss());
	}
	//endregion

	//region Lifecycle
	@Override
	public void onStart() {
		super.onStart();

		clearBackground();
	}

	private void clearBackground() {
		// Makes the sheet container transparent so the layout's own background shows; the check
		// skips a window that has no such container.
		if (getDialog().getWindow().findViewById(R.id.design_bottom_sheet) != null) {
			getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		}
	}
	//endregion

	//region User Actions
	@OnClick(R.id.enable_go_and_park_btnActivate)
	public void btnActivateClicked() {
		presenter.clickedActivate();
	}

	@OnClick(R.id.enable_go_and_park_btnNotActivate)
	public void btnNotActivateClicked() {
		presenter.clickedNoActivate();
	}
	//endregion

	//region Params & Results
	private Long getParamVehicleId() {
		// Without arguments, or with no value stored under the key, the id is 0.
		if( getArguments() != null){
			return getArguments().getLong(PARAM_VEHICLE_ID, 0);
		}

		return 0L;
	}

	//endregion

	//region Loading
	@Override
	public void showWaitView() {
		waitView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideWaitView() {
		waitView.setVisibility(View.GONE);
	}

	@Override
	public void finishView() {
		dismiss();
	}

	@Override
	public void dismiss() {
		// The delegate is optional; when set, it is told before the dialog closes.
		if( enableGoAndParkDelegate != null ){
			enableGoAndParkDelegate.dissmiss();
		}

		super.dismiss();
	}

	//endregion

	public void setEnableGoAndParkDelegate(EnableGoAndParkDelegate enableGoAndParkDelegate) {
		this.enableGoAndParkDelegate = enableGoAndParkDelegate;
	}

	public interface EnableGoAndParkDelegate {
		void dissmiss();
	}
}
