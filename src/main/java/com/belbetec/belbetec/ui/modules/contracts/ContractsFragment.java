/*
 * Lists the user's contracts in a RecyclerView and relays each cell action (open details, open
 * door, extend, door state change) by position to ContractsPresenter, which drives the screen back
 * through the ContractsPresenter.View calls. When the presenter sends several doors, a
 * DesambiguateDoorFragment is placed as a child in contracts_doorsContainer under TAG_DOORS, and
 * the user's pick or close goes back to the presenter. hideDoors removes that child by the same
 * tag. A modal wait view covers rootView while the presenter works.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.fragments.ContractsFragmentModule;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.presentation.modules.contracts.ContractsPresenter;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ContractCellViewModel;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkingContractDoorState;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseFragment;
import com.belbetec.belbetec.ui.modules.contracts.adapters.ContractsAdapter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The contracts tab: loaded each time it starts or is shown again. The door to open is picked,
 * when there are several, on DesambiguateDoorFragment over the list.
 */
public class ContractsFragment extends BaseFragment implements ContractsPresenter.View {

    /**
     * Tag that lets hideDoors find the door chooser that showDoors added.
     */
    private static final String TAG_DOORS = "doors";

    @Inject
    ContractsPresenter presenter;

    @BindView(R.id.contracts_rootView)
    ViewGroup rootView;
    @BindView(R.id.contracts_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.contracts_lblEmpty)
    View lblEmpty;

    private ContractsAdapter adapter;
    private WaitView waitView;

    public static ContractsFragment newInstance() {
        return new ContractsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contracts;
    }

    @Override
    protected List<Object> getModules() {
        return Collections.singletonList(new ContractsFragmentModule());
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.tab_contracts);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        waitView = new ModalWaitViewImp(getActivity());
        // Each cell event carries only its adapter position, which refers to the list last passed
        // to showContracts.
        adapter = new ContractsAdapter(getActivity(), new ContractsAdapter.Listener() {
            @Override
            public void clickedContract(int position) {
                presenter.clickedContract(position);
            }

            @Override
            public void clickedOpen(int position) {
                presenter.clickedOpen(position);
            }

            @Override
            public void clickedExtend(int position) {
                presenter.clickedExtend(position);
            }

            @Override
            public void doorStateChanged(int position, ParkingContractDoorState state) {
                presenter.doorStateChanged(position, state);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The presenter is attached only after the adapter is set, so any list it sends finds the
        // adapter ready.
        presenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fragment that starts while hidden skips loading here; onHiddenChanged loads it once it
        // is shown.
        if (!isHidden()) {
            presenter.onStart();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide/show switch does not run onStart again, so showing an already-started tab must
        // ask for the load here.
        if (!hidden) {
            presenter.onStart();
        }
    }

    @Override
    public void showContracts(List<ContractCellViewModel> contracts) {
        // When isSafeUpdateView is false the update is dropped, and the list and the empty label
        // stay as they were.
        if (isSafeUpdateView()) {
            adapter.setContracts(contracts);
            lblEmpty.setVisibility(contracts.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showDoors(List<Door> doors) {
        DesambiguateDoorFragment doorsFragment = DesambiguateDoorFragment.newInstance(doors);
        doorsFragment.setListener(new DesambiguateDoorFragment.Listener() {
            @Override
            public void doorSelected(long doorId) {
                presenter.doorSelected(doorId);
            }

            @Override
            public void clickedClose() {
                presenter.clickedCloseDoors();
            }
        });
        // replace leaves at most one chooser in the container, so a second showDoors swaps out the
        // first. commitAllowingStateLoss lets this run even after the state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.contracts_doorsContainer, doorsFragment, TAG_DOORS)
                .commitAllowingStateLoss();
    }

    @Override
    public void hideDoors() {
        // Does nothing when no chooser is showing.
        androidx.fragment.app.Fragment doors = getChildFragmentManager().findFragmentByTag(TAG_DOORS);
        if (doors != null) {
            getChildFragmentManager().beginTransaction().remove(doors).commitAllowingStateLoss();
        }
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }
}
