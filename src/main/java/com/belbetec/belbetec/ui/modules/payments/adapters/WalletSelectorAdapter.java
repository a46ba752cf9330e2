/*
 * Keeps a list of wallet view models and shows each one in a WalletSelectorCell built in code.
 * addAll appends and announces only the inserted range; clear empties the list and refreshes every
 * row. Binding hands each model to its cell and nothing more.
 */
package com.belbetec.belbetec.ui.modules.payments.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletSelectorViewModel;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletSelectorCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallets to choose from, one WalletSelectorCell each. Taps are handled by the list's owner.
 */
public class WalletSelectorAdapter extends RecyclerView.Adapter<WalletSelectorAdapter.ViewHolder> {

    private final List<WalletSelectorViewModel> wallets = new ArrayList<>();

    /**
     * Appends to the end: with 2 wallets shown and 2 added, positions 2 and 3 are inserted and the
     * rows already shown stay as they are.
     */
    public void addAll(List<WalletSelectorViewModel> walletSelectorViewModels) {
        int start = wallets.size();
        wallets.addAll(walletSelectorViewModels);
        notifyItemRangeInserted(start, walletSelectorViewModels.size());
    }

    public void clear() {
        wallets.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WalletSelectorCell cell = new WalletSelectorCell(parent.getContext());
        // Built in code, the cell gets RecyclerView layout params directly: parent width, and a
        // height that wraps its content.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding only pairs a position with its model; the cell decides how it is shown.
        holder.cell.fillData(wallets.get(position));
    }

    @Override
    public int getItemCount() {
        return wallets.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final WalletSelectorCell cell;

        ViewHolder(WalletSelectorCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
