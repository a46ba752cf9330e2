/*
 * Shows a bottom sheet listing vehicles and lets the user pick one, with an injected presenter
 * driving it through the View callbacks this class implements. onCreateView inflates and binds the
 * layout, builds the dependency graph through the hosting BaseActivity and sets up the list, and
 * only then attaches itself to the presenter; onStart then hands control to the presenter. Row
 * taps go to the presenter by position, and the chosen id comes back through
 * notifyVehicleSelected. The add-vehicle row and every dismissal go straight to the caller's
 * SelectVehicleDelegate, so the caller should set it before the sheet is shown.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.SelectVehicleCarModeDialogFragmentModule;
import com.belbetec.belbetec.presentation.modules.selectvehicle.SelectVehicleCarModeDialogPresenter;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.vehicles.adapters.SelectVehicleCarModeDialogAdapter;
import com.belbetec.belbetec.util.recyclerview.VerticalSpaceItemDecoration;
import com.belbetec.belbetec.util.trackers.AnalyticsTracker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SelectVehicleCarModeDialogFragment extends BottomSheetDialogFragment implements SelectVehicleCarModeDialogPresenter.View {

    private static final String PARAM_TITLE = "PARAM_TITLE";

    /**
     * The title goes into the arguments bundle, which the framework restores when it recreates the
     * fragment; getParamTitle reads it back during initView.
     */
    public static SelectVehicleCarModeDialogFragment newInstance(String title, Long vehicle) {
        Bundle args = new Bundle();
        args.putString(PARAM_TITLE, title);

        SelectVehicleCarModeDialogFragment fragment = new SelectVehicleCarModeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until initDi runs inside onCreateView, so no presenter call may happen before the view
     * is created.
     */
    @Inject
    public SelectVehicleCarModeDialogPresenter presenter;

    @BindView(R.id.dialog_fragment_select_vehicle_car_mode_rootView)
    ViewGroup rootView;
    @BindView(R.id.dialog_fragment_select_vehicle_car_mode_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_fragment_select_vehicle_car_mode_recyclerView_wait)
    ProgressBar waitView;
    @BindView(R.id.dialog_fragment_select_vehicle_car_mode_title)
    TextView txtTitle;

    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Created in initRecyclerView; clearVehicleList and fillVehicleList use it, so the presenter
     * must not push data before attachView.
     */
    private SelectVehicleCarModeDialogAdapter selectVehicleCarModeDialogAdapter;
    private List<VehicleViewModel> vehicleViewModelList;
    private SelectVehicleDelegate selectVehicleDelegate;

    /**
     * Bundle.getString with a default returns the empty string both when the key is missing and
     * when it holds null, so setText never receives null here.
     */
    private String getParamTitle() {
        if (getArguments() != null) {
            return getArguments().getString(PARAM_TITLE, "");
        } else {
            return "";
        }
    }

    public void setSelectVehicleDelegate(SelectVehicleDelegate selectVehicleDelegate) {
        this.selectVehicleDelegate = selectVehicleDelegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = (ViewGroup) inflater.inflate(R.layout.dialog_fragment_select_vehicle_car_mode, container, true);
        // Binding has to come before initView, which writes to txtTitle and recyclerView through
        // the bound fields.
        ButterKnife.bind(this, rootView);

        // Order matters: initDi fills presenter, initView creates the adapter, and only then may
        // attachView let the presenter call back into the list.
        initDi();
        initView();
        presenter.attachView(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fixHeigth(view);

        analyticsTracker.sendScreenView(getActivity(), getContext().getString(R.string.analytics_name_select_vehicle_car_mode));
    }

    /**
     * On each layout pass the listener looks up the Material sheet container and forces it fully
     * expanded, with skipCollapsed and a peek height of 0 so a downward drag hides the sheet
     * instead of leaving it half open.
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
     * Requires the host context to be a BaseActivity; its plus call extends the graph with this
     * screen's module and injects both presenter and analyticsTracker.
     */
    private void initDi() {
        List<Object> modules = new LinkedList<>();
        modules.add(new SelectVehicleCarModeDialogFragmentModule());
        ((BaseActivity) getContext()).plus(modules).inject(this);
    }

    private void initView() {
        txtTitle.setText(getParamTitle());

        initRecyclerView();
    }

    private void initRecyclerView() {
        selectVehicleCarModeDialogAdapter = new SelectVehicleCarModeDialogAdapter();
        selectVehicleCarModeDialogAdapter.setAddVehicleDelegate(new SelectVehicleCarModeDialogAdapter.AddVehicleDelegate() {
            @Override
            public void onAddVehicleClicked() {
                selectVehicleDelegate.addVehicleClicked();
            }
        });
        selectVehicleCarModeDialogAdapter.setOnVehicleClickedDelegate(new SelectVehicleCarModeDialogAdapter.OnVehicleClickedDelegate() {
            @Override
            public void onVehicleClicked(int position) {
                // Only the row position is handed on; the selected id reaches this class only
                // through notifyVehicleSelected.
                presenter.clickedVehicleCell(position);
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(selectVehicleCarModeDialogAdapter);

        // Converts the 16dp dimension to pixels once and uses it as the gap between rows.
        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_16dp);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(spacing));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs in onStart because the dialog window exists by then; making the sheet container
        // transparent leaves only the inflated layout painting, and the null check covers a window
        // without that container.
        clearBackground();

        presenter.onStart();
    }

    private void clearBackground() {
        if (getDialog().getWindow().findViewById(R.id.design_bottom_sheet) != null)
            getDialog().getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    @OnClick(R.id.dialog_fragment_select_vehicle_car_mode_btnClose)
    public void onClickBtnClose() {
        getDialog().dismiss();
    }

    @Override
    public void clearVehicleList() {
        selectVehicleCarModeDialogAdapter.clear();
    }

    @Override
    public void fillVehicleList(List<VehicleViewModel> vehicleViewModelList) {
        // The list is revealed only once data arrives; addAll adds the given models to the
        // adapter.
        recyclerView.setVisibility(View.VISIBLE);

        this.vehicleViewModelList = vehicleViewModelList;

        selectVehicleCarModeDialogAdapter.addAll(vehicleViewModelList);
    }

    /**
     * The delegate hears the id first; the following dismiss also triggers onDismiss, so a
     * selection yields vehicleSelected and then dismiss.
     */
    @Override
    public void notifyVehicleSelected(Long vehicleId) {
        if (selectVehicleDelegate != null) {
            selectVehicleDelegate.vehicleSelected(vehicleId);
        }

        getDialog().dismiss();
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
     * Called on every dismissal path, including the close button, a selection and a swipe, so the
     * delegate's dismiss is its single end-of-dialog signal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (selectVehicleDelegate != null) {
            selectVehicleDelegate.dismiss();
        }

        super.onDismiss(dialog);
    }

    /**
     * Implemented by the caller: vehicleSelected comes only from a confirmed pick and is always
     * followed by dismiss; addVehicleClicked leaves the sheet open.
     */
    public interface SelectVehicleDelegate {
        void vehicleSelected(long vehicleId);
        void addVehicleClicked();
        void dismiss();
    }
}
