/*
 * Shows a bottom sheet that lists vehicle use types so the user can pick one, acting as the view
 * that SelectVehicleUseTypePresenter drives. The preselected use type travels from newInstance
 * through the fragment arguments into the dependency module built in initDi, so the presenter
 * receives it through injection. onCreateView binds the views, injects and attaches the presenter;
 * onViewCreated then builds the list. The presenter updates the screen through
 * fillVehicleUseTypes, enableConfirmButton, the wait view and finishView. Adapter selection
 * changes and the confirm tap are forwarded to the presenter, and finishView passes the chosen
 * type to the optional delegate before the dialog is dismissed.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.SelectVehicleUseTypeDialogFragmentModule;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleUseTypePresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleUseTypeCellViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.vehicles.adapters.VehicleUseTypeAdapter;
import com.belbetec.belbetec.util.recyclerview.VerticalSpaceItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SelectVehicleUseTypeDialogFragment extends BottomSheetDialogFragment implements SelectVehicleUseTypePresenter.View {

    /**
     * Callback that receives the use type the presenter finishes with; it is set through
     * setSelectVehicleUseTypeDelegate and called from finishView just before the dialog closes.
     */
    public interface SelectVehicleUseTypeDelegate {
        public void dissmiss(Vehicle.UseType vehicleType);
    }

    /**
     * Bundle key under which newInstance stores the preselected use type and
     * getParamPreselectVehicleUseType reads it back.
     */
    private static final String PARAM_PRESELECT_USE_TYPE = "param_preselect_use_type";

    /**
     * Filled by the injection in initDi during onCreateView, so it is null before that call; every
     * later presenter call relies on it.
     */
    @Inject
    public SelectVehicleUseTypePresenter presenter;

    @BindView(R.id.dialog_fragment_select_vehicle_use_type_rootView)
    ViewGroup rootView;
    @BindView(R.id.dialog_fragment_select_vehicle_use_type_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_fragment_select_vehicle_use_type_btnConfirm)
    Button btnConfirm;
    @BindView(R.id.dialog_fragment_select_vehicle_use_type_recyclerView_wait)
    ProgressBar waitView;


    /**
     * Created in initRecyclerView during onViewCreated; fillVehicleUseTypes dereferences it, so
     * the presenter must not push data before the view is created.
     */
    private VehicleUseTypeAdapter vehicleUseTypeAdapter;

    /**
     * Optional; finishView checks it for null, so the dialog still dismisses when no delegate was
     * set.
     */
    private SelectVehicleUseTypeDelegate selectVehicleUseTypeDelegate;


    /**
     * The use type is stored as a Serializable argument, so it is kept when the system recreates
     * the fragment; null is accepted and is read back as null.
     */
    public static SelectVehicleUseTypeDialogFragment newInstance(Vehicle.UseType vehicleUseType) {
        Bundle args = new Bundle();
        args.putSerializable(SelectVehicleUseTypeDialogFragment.PARAM_PRESELECT_USE_TYPE, vehicleUseType);

        SelectVehicleUseTypeDialogFragment fragment = new SelectVehicleUseTypeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when the fragment has no arguments or nothing was stored under the key.
     */
    private Vehicle.UseType getParamPreselectVehicleUseType() {
        Vehicle.UseType vehicleUseType = null;
        if (getArguments() != null) {
            vehicleUseType = (Vehicle.UseType) getArguments().getSerializable(SelectVehicleUseTypeDialogFragment.PARAM_PRESELECT_USE_TYPE);
        }
        return vehicleUseType;
    }

    public void setSelectVehicleUseTypeDelegate(SelectVehicleUseTypeDelegate selectVehicleUseTypeDelegate) {
        this.selectVehicleUseTypeDelegate = selectVehicleUseTypeDelegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (ViewGroup) inflater.inflate(R.layout.dialog_fragment_select_vehicle_use_type, container, true);
        // rootView is the source for the @BindView lookups and @OnClick listeners, so binding must
        // follow inflation.
        ButterKnife.bind(this, rootView);

        // Injection runs before attachView below, because presenter stays null until initDi has
        // run.
        initDi();

        this.presenter.attachView(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is built after onCreateView has attached the presenter, so the adapter's
        // selection listener forwards to an injected presenter.
        initRecyclerView();
        fixHeigth(view);
    }

    private void initRecyclerView() {
        this.initAdapter(getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.vehicleUseTypeAdapter);
        // Top and side spacing both use the 16dp dimension and items are separated by 8dp; the int
        // cast truncates the pixel values.
        int topInPixels = (int) this.getResources().getDimension(R.dimen.margin_16dp);
        int sideInPixels = (int) this.getResources().getDimension(R.dimen.margin_16dp);
        int separationBetweenInPixels = (int) this.getResources().getDimension(R.dimen.margin_8dp);

        VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration(separationBetweenInPixels, topInPixels, sideInPixels);
        recyclerView.addItemDecoration(verticalSpaceItemDecoration);
    }

    private void initAdapter(Context context) {
        vehicleUseTypeAdapter = new VehicleUseTypeAdapter();

        // Each selection change from the adapter goes straight to the presenter; the fragment
        // keeps no selection of its own.
        this.vehicleUseTypeAdapter.setOnChangeSelectedListener(new VehicleUseTypeAdapter.OnChangeSelectedListener() {
            @Override
            public void vehicleUseTypeSelectionChange(Vehicle.UseType vehicleUseType) {
                presenter.vehicleUseTypeSelected(vehicleUseType);
            }
        });
    }

    // Opens the bottom sheet fully expanded once the layout is ready
    private void fixHeigth(View view) {
        // The sheet container is looked up by the Material id design_bottom_sheet. Skipping the
        // collapsed state and using a peek height of 0 mean a downward drag hides the sheet
        // instead of stopping at a partial height. The listener runs on each global layout pass,
        // so this state is applied again on every layout.
        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
                        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        bottomSheetBehavior.setSkipCollapsed(true);
                        bottomSheetBehavior.setPeekHeight(0);
                    }
                });
    }

    private void initDi() {
        // The hosting context must be a BaseActivity, whose plus method builds the component used
        // for injection; any other context makes this cast throw ClassCastException.
        BaseActivity activity = (BaseActivity) getContext();

        List<Object> modulesToAdd = new LinkedList<>();
        // The preselected use type from the arguments goes into the module, which is how the
        // presenter learns it.
        modulesToAdd.add(new SelectVehicleUseTypeDialogFragmentModule(this.getParamPreselectVehicleUseType()));
        activity.plus(modulesToAdd).inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window and its sheet container exist by then.
        this.clearBackground();
    }

    private void clearBackground() {
        // Making the container transparent lets the fragment layout's own background show; the
        // null check skips this when the id is not found in the window.
        if (getDialog().getWindow().findViewById(R.id.design_bottom_sheet) != null) {
            getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
    }

    @OnClick(R.id.dialog_fragment_select_vehicle_use_type_btnClose)
    public void onClickBtnClose() {
        // Closing this way bypasses finishView, so the delegate is not called.
        this.getDialog().dismiss();
    }

    @OnClick(R.id.dialog_fragment_select_vehicle_use_type_btnConfirm)
    public void onClickBtnSelectVehicle() {
        // The fragment does not read the selection itself; the presenter already holds it from
        // vehicleUseTypeSelected.
        this.presenter.clickedConfirm();
    }

    @Override
    public void enableConfirmButton() {
        // Only enables; nothing in this class disables the button again.
        btnConfirm.setEnabled(true);
    }

    @Override
    public void fillVehicleUseTypes(List<VehicleUseTypeCellViewModel> vehicleUseTypes, Vehicle.UseType preSelectedVehicleUseType){
        // The list is shown, then its contents are replaced. Clearing before addAll keeps repeated
        // calls from appending the same cells again, and the preselection is applied only after
        // the new items are in the adapter.
        this.recyclerView.setVisibility(View.VISIBLE);

        this.vehicleUseTypeAdapter.clear();
        this.vehicleUseTypeAdapter.addAll(vehicleUseTypes);

        this.vehicleUseTypeAdapter.setSelected(preSelectedVehicleUseType);
    }

    @Override
    public void finishView(Vehicle.UseType selectedVehicleUseType) {
        // The delegate is called before dismiss, so it receives the choice while the dialog is
        // still showing.
        if (this.selectVehicleUseTypeDelegate != null) {
            this.selectVehicleUseTypeDelegate.dissmiss(selectedVehicleUseType);
        }

        this.getDialog().dismiss();
    }

    @Override
    public void showWaitView() {
        // Wait view toggles between VISIBLE and GONE; GONE also removes its layout space.
        this.waitView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWaitView() {
        this.waitView.setVisibility(View.GONE);
    }
}
