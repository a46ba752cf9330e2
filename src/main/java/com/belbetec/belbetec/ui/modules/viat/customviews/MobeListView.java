/*
 * Shows the toll tags the presenter hands over as a vertical list of MobeCell rows, and sends
 * every user action back to that presenter: a tap on a row goes as its adapter position, and each
 * of the two buttons has its own call. The constructor runs in a fixed order: create the wait
 * view, inject, inflate, bind, set up the list, then attach to the presenter. populateMobes swaps
 * the list the adapter reads, and finishView closes the hosting activity.
 */
package com.belbetec.belbetec.ui.modules.viat.customviews;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.views.MobeListViewModule;
import com.belbetec.belbetec.presentation.modules.account.ViatMenuPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.PagateliaMobeCellViewModel;
import com.belbetec.belbetec.presentation.modules.viat.MobeListPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.payments.customviews.MobeCell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's toll tags, one MobeCell each, with buttons to the car parks that take them and to the
 * shop. Driven by MobeListPresenter; the context must be a BaseActivity, whose graph plus
 * MobeListViewModule injects the presenter.
 */
public class MobeListView extends RelativeLayout implements MobeListPresenter.View {

    @BindView(R.id.customview_mobe_list_recyclerView)
    RecyclerView recyclerView;

    @Inject
    MobeListPresenter presenter;

    /**
     * Backing list of the adapter, owned by this view; it is changed only in populateMobes, which
     * tells the adapter right after.
     */
    private final List<PagateliaMobeCellViewModel> mobes = new ArrayList<>();
    private final WaitView waitView;

    public MobeListView(Context context, ViatMenuPresenter.SourceView sourceView) {
        super(context);
        waitView = new ModalWaitViewImp(context);
        ((BaseActivity) context).plus(Collections.singletonList(new MobeListViewModule(sourceView))).inject(this);
        // Inflating must come before ButterKnife.bind, which looks recyclerView up among the
        // inflated children; in the other order it finds nothing to bind.
        inflate(context, R.layout.customview_mobe_list, this);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new MobesAdapter());
        // Attached last, so if the presenter calls back at once, the list and its adapter are
        // already in place.
        presenter.attachView(this);
    }

    @Override
    public void populateMobes(List<PagateliaMobeCellViewModel> mobeCellViewModels) {
        // Clearing and then adding replaces the rows rather than appending to them; an empty list
        // leaves no rows.
        mobes.clear();
        mobes.addAll(mobeCellViewModels);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void finishView() {
        ((Activity) getContext()).finish();
    }

    @Override
    public void showWaitView() {
        waitView.show(this);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(this);
    }

    @OnClick(R.id.customview_mobe_list_btnParkingsWithViat)
    void clickedParkingsWithViat() {
        presenter.clickedBtnParkingsWithViat();
    }

    @OnClick(R.id.customview_mobe_list_btnGetYourViat)
    void clickedGetYourViat() {
        presenter.clickedBtnGetYourViat();
    }

    private class MobesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MobeCell cell = new MobeCell(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the cell.
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(cell) {
            };
            cell.setOnClickListener(v -> {
                // The position is read at tap time, not when the holder is made, because
                // RecyclerView reuses the holder for other rows. NO_POSITION means the row is
                // being removed or the data has just changed, and such a tap is dropped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    presenter.clickedMobe(position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((MobeCell) holder.itemView).fillData(mobes.get(position));
        }

        @Override
        public int getItemCount() {
            return mobes.size();
        }
    }
}
