package com.belbetec.belbetec.ui.modules.payments.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletMovementViewModel;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletMovementCell;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletMovementsHeaderCell;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of wallet movements. Pages are appended with addAll; clear empties it for a reload.
 * It is also the sticky-headers adapter of the list's decoration.
 */
public class WalletMovementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Header id that tells the sticky-headers decoration a row has no header.
     */
    private static final long NO_HEADER = -1L;

    private final List<WalletMovementViewModel> movements = new ArrayList<>();

    public void addAll(List<WalletMovementViewModel> walletMovementViewModels) {
        int start = movements.size();
        movements.addAll(walletMovementViewModels);
        notifyItemRangeInserted(start, walletMovementViewModels.size());
    }

    public void clear() {
        movements.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WalletMovementCell cell = new WalletMovementCell(parent.getContext(), true);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).cell.fillData(movements.get(position));
    }

    @Override
    public int getItemCount() {
        return movements.size();
    }

    /**
     * WalletMovementViewModel carries no date or group key to head a section with, so no row gets
     * a header.
     */
    @Override
    public long getHeaderId(int position) {
        return NO_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(new WalletMovementsHeaderCell(parent.getContext()));
    }

    /**
     * Not reached while getHeaderId gives no row a header.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HeaderViewHolder) holder).cell.setTitle("");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final WalletMovementCell cell;

        ViewHolder(WalletMovementCell cell) {
            super(cell);
            this.cell = cell;
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final WalletMovementsHeaderCell cell;

        HeaderViewHolder(WalletMovementsHeaderCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
