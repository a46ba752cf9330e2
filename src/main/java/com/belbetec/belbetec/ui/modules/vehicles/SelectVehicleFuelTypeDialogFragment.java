/*
 * Shows a bottom sheet where the user picks a vehicle fuel type, optionally with one preselected,
 * and passes the confirmed choice back through a delegate. newInstance stores the preselected type
 * in the arguments. onCreateView inflates and binds the layout, builds the injection graph with
 * that type and attaches the presenter, which then drives the view through
 * fillVehicleFuelTypeSelectorView, enableConfirmButton and the wait view methods. Selector changes
 * and the confirm click go to the presenter, and finishView reports the result to the delegate
 * before dismissing. The caller sets the delegate directly, so it is not part of the arguments.
 */
package com.belbetec.belbetec.ui.modules.vehicles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.SelectVehicleFuelTypeDialogFragmentModule;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleFuelTypeCellViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.SelectVehicleFuelTypePresenter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.itv.customviews.VehicleFuelTypeSelectorView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SelectVehicleFuelTypeDialogFragment extends BottomSheetDialogFragment implements SelectVehicleFuelTypePresenter.View {

    /**
     * Argument key for the preselected fuel type, written by newInstance and read by
     * getParamPreselectVehicleFuelType.
     */
    private static final String PARAM_PRESELECT_FUEL_TYPE = "param_preselect_fuel_type";

    @BindView(R.id.dialog_fragment_select_vehicle_fuel_type_rootView)
    ViewGroup rootView;
    /**
     * Null until initDi runs inside onCreateView, so nothing may use it before then.
     */
    @Inject
    public SelectVehicleFuelTypePresenter presenter;
    @BindView(R.id.dialog_fragment_select_vehicle_fuel_type_vehicleFuelTypeSelectorView)
    VehicleFuelTypeSelectorView vehicleFuelTypeSelectorView;

    @BindView(R.id.dialog_fragment_select_vehicle_fuel_type_btnConfirm)
    Button btnConfirm;

    @BindView(R.id.dialog_fragment_select_vehicle_fuel_type_recyclerView_wait)
    ProgressBar waitView;

    /**
     * Optional receiver of the confirmed fuel type; when it is null, finishView still dismisses
     * but reports nothing.
     */
    private SelectVehicleFuelTypeDelegate selectVehicleFuelTypeDelegate;

    /**
     * The fuel type may be null; storing it as a Serializable argument keeps it with the fragment
     * when the fragment is recreated.
     */
    public static SelectVehicleFuelTypeDialogFragment newInstance(Vehicle.FuelType preselectFuelType) {
        Bundle args = new Bundle();
        args.putSerializable(PARAM_PRESELECT_FUEL_TYPE, preselectFuelType);
        SelectVehicleFuelTypeDialogFragment fragment = new SelectVehicleFuelTypeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when the fragment has no arguments or none was stored, for example when it was
     * built without newInstance.
     */
    private Vehicle.FuelType getParamPreselectVehicleFuelType() {
        if (getArguments() != null) {
            return (Vehicle.FuelType) getArguments().getSerializable(PARAM_PRESELECT_FUEL_TYPE);
        }
        return null;
    }

    public void setSelectVehicleFuelTypeDelegate(SelectVehicleFuelTypeDelegate selectVehicleFuelTypeDelegate) {
        this.selectVehicleFuelTypeDelegate = selectVehicleFuelTypeDelegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (ViewGroup) inflater.inflate(R.layout.dialog_fragment_select_vehicle_fuel_type, container, true);
        // Views are bound before initDi and attachView, so every bound view exists once the
        // presenter starts calling back.
        ButterKnife.bind(this, rootView);
        // Injection has to come before attachView because it is what assigns presenter.
        initDi();
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sheet settings have to wait for a layout pass, because only then does the dialog
        // hold the laid-out bottom sheet container.
        fixHeigth(view);
    }

    private void fixHeigth(View view) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        // This listener is never removed, so it applies the settings again on every later layout
        // pass of this view.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
                BottomSheetDialog d = (BottomSheetDialog) getDialog();
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Expanded state, skipped collapse and zero peek height make the sheet open at
                // full height and close straight from there, never resting half open.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
                behavior.setPeekHeight(0);
            }
        });
    }

    private void initDi() {
        // The context must be a BaseActivity. Its plus call receives the module list, and the
        // returned graph injects this fragment.
        BaseActivity activity = (BaseActivity) getContext();
        List<Object> modules = new LinkedList<>();
        modules.add(new SelectVehicleFuelTypeDialogFragmentModule(getParamPreselectVehicleFuelType()));
        activity.plus(modules).inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog window exists by then. The sheet container becomes
        // transparent, so only the layout's own background shows.
        clearBackground();
    }

    private void clearBackground() {
        // If the window has no bottom sheet container, the background is left as it is.
        if (getDialog().getWindow().findViewById(R.id.design_bottom_sheet) != null) {
            getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
    }

    @OnClick(R.id.dialog_fragment_select_vehicle_fuel_type_btnClose)
    public void onClickBtnClose() {
        // Closing skips the delegate, so the caller receives no fuel type.
        getDialog().dismiss();
    }

    @OnClick(R.id.dialog_fragment_select_vehicle_fuel_type_btnConfirm)
    public void onClickBtnSelectVehicle() {
        // The click is only reported. The presenter decides whether to call finishView.
        presenter.clickedConfirm();
    }

    @Override
    public void enableConfirmButton() {
        // Nothing in this class disables the button again.
        btnConfirm.setEnabled(true);
    }

    @Override
    public void fillVehicleFuelTypeSelectorView(List<VehicleFuelTypeCellViewModel> vehicleFuelTypeCellViewModels, Vehicle.FuelType preselectFuelType) {
        vehicleFuelTypeSelectorView.setVisibility(View.VISIBLE);
        vehicleFuelTypeSelectorView.fillData(vehicleFuelTypeCellViewModels);
        // The listener is attached only after setSelected, so the preselection is not reported
        // through this listener.
        vehicleFuelTypeSelectorView.setSelected(preselectFuelType);
        vehicleFuelTypeSelectorView.setOnChangeSelectedListener(new VehicleFuelTypeSelectorView.OnChangeSelectedListener() {
            @Override
            public void vehicleSelectionChange(Vehicle.FuelType selectedFuelType) {
                presenter.vehicleFuelTypeSelected(selectedFuelType);
            }
        });
    }

    @Override
    public void finishView(Vehicle.FuelType selectedFuelType) {
        // The delegate is called before dismiss, while the dialog is still showing.
        if (selectVehicleFuelTypeDelegate != null) {
            selectVehicleFuelTypeDelegate.dissmiss(selectedFuelType);
        }
        getDialog().dismiss();
    }

    //region view
    @Override
    public void showWaitView() {
        waitView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWaitView() {
        waitView.setVisibility(View.GONE);
    }
    //endregion

    public interface SelectVehicleFuelTypeDelegate {
        /**
         * Receives the fuel type that finishView was given, just before the dialog is dismissed.
         */
        void dissmiss(Vehicle.FuelType selectedFuelType);
    }

}
