/*
 * Shows a bottom sheet where the user marks a vehicle and confirms it with a button, driven by an
 * injected presenter. The optional preselected id from the arguments goes into the DI module built
 * in initDi, and the presenter answers through showVehicleHasSelected, showNextButton,
 * fillVehicleList and the wait-view methods. Row taps (by vehicle id) and the add-vehicle cell go
 * to the presenter; the confirm button asks it to finish, and notifyVehicleSelected passes the id
 * to SelectVehicleDelegate.dissmiss before closing. onCreateView keeps the same order of bind,
 * inject, build views, then attach.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.SelectVehicleDialogFragmentModule;
import com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehicleDialogPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleInfoViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.vehicles.adapters.SelectVehicleDialogAdapter;
import com.belbetec.belbetec.util.recyclerview.VerticalSpaceItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SelectVehicleDialogFragment extends BottomSheetDialogFragment implements SelectVehicleDialogPresenter.View {

    private static final String PARAM_TITLE = "PARAM_TITLE";
    private static final String PARAM_BUTTON_TEXT = "PARAM_BUTTON_TEXT";
    private static final String PARAM_PRESELECT_VEHICLE = "PARAM_PRESELECT_VEHICLE";

    /**
     * preselectVehicle may be null; it is stored as a Serializable so that null survives and comes
     * back as null from getParamPreselectVehicle.
     */
    public static SelectVehicleDialogFragment newInstance(String title, String buttonText, Long preselectVehicle) {
        Bundle args = new Bundle();
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_BUTTON_TEXT, buttonText);
        args.putSerializable(PARAM_PRESELECT_VEHICLE, preselectVehicle);

        SelectVehicleDialogFragment fragment = new SelectVehicleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    public SelectVehicleDialogPresenter presenter;

    @BindView(R.id.dialog_fragment_select_vehicle_rootView)
    ViewGroup rootView;
    @BindView(R.id.dialog_fragment_select_vehicle_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_fragment_select_vehicle_recyclerView_wait)
    ProgressBar waitView;
    @BindView(R.id.dialog_fragment_select_vehicle_title)
    TextView txtTitle;
    @BindView(R.id.dialog_fragment_select_vehicle_btnSelectVehicle)
    Button btnSelectVehicle;

    private SelectVehicleDialogAdapter selectVehicleDialogAdapter;
    private List<VehicleInfoViewModel> vehicleInfoViewModelList;
    private SelectVehicleDelegate selectVehicleDelegate;

    /**
     * Returns null both when there are no arguments and when no preselection was given.
     */
    private Long getParamPreselectVehicle() {
        if (getArguments() != null) {
            return (Long) getArguments().getSerializable(PARAM_PRESELECT_VEHICLE);
        } else {
            return null;
        }
    }

    private String getParamTitle() {
        if (getArguments() != null) {
            return getArguments().getString(PARAM_TITLE, "");
        } else {
            return "";
        }
    }

    /**
     * Falls back to the R.string.ok text when the arguments or the key are missing or hold null;
     * needs an attached context for getContext.
     */
    private String getParamButtonText() {
        if (getArguments() != null) {
            return getArguments().getString(PARAM_BUTTON_TEXT, getContext().getString(R.string.ok));
        } else {
            return getContext().getString(R.string.ok);
        }
    }

    public void setSelectVehicleDelegate(SelectVehicleDelegate selectVehicleDelegate) {
        this.selectVehicleDelegate = selectVehicleDelegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = (ViewGroup) inflater.inflate(R.layout.dialog_fragment_select_vehicle, container, true);
        ButterKnife.bind(this, rootView);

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

    /**
     * Reapplies on each layout pass: fully expanded, skipCollapsed and a peek height of 0, so a
     * downward drag hides the sheet.
     */
    private void fixHeigth(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
                behavior.setPeekHeight(0);
            }
        });
    }

    /**
     * Requires a BaseActivity host; the module receives the preselected id, which may be null.
     */
    private void initDi() {
        List<Object> modules = new LinkedList<>();
        modules.add(new SelectVehicleDialogFragmentModule(getParamPreselectVehicle()));
        ((BaseActivity) getContext()).plus(modules).inject(this);
    }

    private void initView() {
        txtTitle.setText(getParamTitle());
        btnSelectVehicle.setText(getParamButtonText());

        initRecyclerView();
    }

    private void initRecyclerView() {
        initAdapter();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(selectVehicleDialogAdapter);

        // Rows here are spaced by the 8dp dimension in pixels.
        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_8dp);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(spacing));
    }

    private void initAdapter() {
        selectVehicleDialogAdapter = new SelectVehicleDialogAdapter();
        // Unlike the car-mode list, rows report a vehicle id rather than a position.
        selectVehicleDialogAdapter.setVehicleSelectedListener(vehicleId -> {
            presenter.vehicleSelected(vehicleId);
        });
        selectVehicleDialogAdapter.setAddVehicleClickedListener(() -> {
            presenter.clickdAddVehicleCell();
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        clearBackground();

        presenter.onStart();
    }

    private void clearBackground() {
        if (getDialog().getWindow().findViewById(R.id.design_bottom_sheet) != null)
            getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    @OnClick(R.id.dialog_fragment_select_vehicle_btnClose)
    public void onClickBtnClose() {
        getDialog().dismiss();
    }

    /**
     * Whether this can be pressed is controlled by showNextButton.
     */
    @OnClick(R.id.dialog_fragment_select_vehicle_btnSelectVehicle)
    public void onClickBtnSelectVehicle() {
        presenter.clickedSelectVehicle();
    }

    @Override
    public void clearVehicleList() {
        selectVehicleDialogAdapter.clear();
    }

    @Override
    public void fillVehicleList(List<VehicleInfoViewModel> vehicleViewModelList) {
        recyclerView.setVisibility(View.VISIBLE);

        selectVehicleDialogAdapter.addAll(vehicleViewModelList);
    }

    /**
     * Only a confirmed pick reaches the delegate; with no onDismiss override, closing by button or
     * swipe tells the delegate nothing.
     */
    @Override
    public void notifyVehicleSelected(Long vehicleId) {
        if (selectVehicleDelegate != null) {
            selectVehicleDelegate.dissmiss(vehicleId);
        }

        getDialog().dismiss();
    }

    /**
     * Marks the row and scrolls to it so a preselected vehicle is in view; position is unboxed, so
     * it must be a non-null index within the adapter.
     */
    @Override
    public void showVehicleHasSelected(Integer position) {
        selectVehicleDialogAdapter.setPositionSelected(position);

        recyclerView.scrollToPosition(position);
    }

    /**
     * Toggles only the enabled state; the button stays visible either way.
     */
    @Override
    public void showNextButton(boolean visible) {
        btnSelectVehicle.setEnabled(visible);
    }

    @Override
    public void showWaitView() {
        waitView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWaitView() {
        waitView.setVisibility(View.GONE);
    }

    /**
     * dissmiss is called once per confirmed pick, just before the sheet closes.
     */
    public interface SelectVehicleDelegate {
        void dissmiss(long vehicleId);
    }
}
