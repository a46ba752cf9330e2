/*
 * Keeps a list of wallet view models and shows each one in a SelectWalletCell built in code.
 * addAll appends a page and announces only the inserted range; clear empties the list and
 * refreshes it all. Binding passes each model straight to its cell.
 */
package com.belbetec.belbetec.ui.modules.payments.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.payments.viewmodels.SelectWalletViewModel;
import com.belbetec.belbetec.ui.modules.payments.customviews.SelectWalletCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallets offered for a payment, one SelectWalletCell each. Taps are handled by the list's owner.
 */
public class SelectWalletAdapter extends RecyclerView.Adapter<SelectWalletAdapter.ViewHolder> {

    private final List<SelectWalletViewModel> wallets = new ArrayList<>();

    /**
     * With 4 wallets shown, adding 3 announces positions 4 to 6 as inserted, and earlier rows are
     * not rebound.
     */
    public void addAll(List<SelectWalletViewModel> selectWalletViewModels) {
        int start = wallets.size();
        wallets.addAll(selectWalletViewModels);
        notifyItemRangeInserted(start, selectWalletViewModels.size());
    }

    public void clear() {
        wallets.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectWalletCell cell = new SelectWalletCell(parent.getContext());
        // The cell is created in code, not inflated into the parent, so it needs RecyclerView
        // layout params: it fills the width, and its height follows its content.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All display logic lives in the cell; the adapter only matches a position to its model.
        holder.cell.fillData(wallets.get(position));
    }

    @Override
    public int getItemCount() {
        return wallets.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final SelectWalletCell cell;

        ViewHolder(SelectWalletCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
