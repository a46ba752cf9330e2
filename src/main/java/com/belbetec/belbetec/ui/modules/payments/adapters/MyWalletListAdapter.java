/*
 * Shows the wallets' names and formatted balances, one inflated row per wallet, in the order they
 * were added. Pages are appended with addAll and inserted as a range, while clear drops all rows
 * with a full refresh. Each row shows its separator unless it is the last wallet.
 */
package com.belbetec.belbetec.ui.modules.payments.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's wallets, each row with its name and formatted balance. Taps are handled by the
 * list's owner.
 */
public class MyWalletListAdapter extends RecyclerView.Adapter<MyWalletListAdapter.ViewHolder> {

    private final List<WalletViewModel> wallets = new ArrayList<>();

    /**
     * Appends to the end. Only the new range is announced, so rows already shown are not rebound.
     */
    public void addAll(List<WalletViewModel> walletViewModels) {
        int start = wallets.size();
        wallets.addAll(walletViewModels);
        // With 3 wallets shown and 2 added, start is 3 and rows 3 and 4 are inserted.
        notifyItemRangeInserted(start, walletViewModels.size());
    }

    /**
     * No single range describes the removal, so the whole list is refreshed.
     */
    public void clear() {
        wallets.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_my_wallet_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WalletViewModel wallet = wallets.get(position);
        holder.lblName.setText(wallet.getName());
        holder.lblAmount.setText(wallet.getAmountFormated());
        // The last row has no separator below it.
        holder.separator.setVisibility(position == wallets.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return wallets.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView lblName;
        private final TextView lblAmount;
        private final View separator;

        ViewHolder(View view) {
            super(view);
            // The views are looked up once per holder, so binding only sets text and visibility.
            lblName = view.findViewById(R.id.cell_my_wallet_list_lblName);
            lblAmount = view.findViewById(R.id.cell_my_wallet_list_lblAmount);
            separator = view.findViewById(R.id.cell_my_wallet_list_separator);
        }
    }
}
