/*
 * Adapter holding one list of invoice view models that feeds both the invoice rows and the sticky
 * date headers. Each row is an InvoiceCell and each header an InvoiceHeaderCell, both filled from
 * the model at the given position. The header decoration groups adjacent rows that return the same
 * header id under one header.
 */
package com.belbetec.belbetec.ui.modules.invoices.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.account.viewmodels.InvoiceViewModel;
import com.belbetec.belbetec.ui.modules.invoices.cells.InvoiceCell;
import com.belbetec.belbetec.ui.modules.invoices.cells.InvoiceHeaderCell;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyInvoicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter {

    /**
     * Rows and headers share this list, so positions passed to the header methods index the same
     * entries as row positions.
     */
    private ArrayList<InvoiceViewModel> invoiceViewModelList = new ArrayList<>();

    public void addAll(List<InvoiceViewModel> invoiceViewModelList) {
        // It notifies a full data change rather than an inserted range, so every visible row and
        // header is rebound.
        this.invoiceViewModelList.addAll(invoiceViewModelList);
        this.notifyDataSetChanged();
    }

    public void add(InvoiceViewModel invoiceViewModel, int position) {
        // The position must be in 0..size, or ArrayList.add throws IndexOutOfBoundsException; for
        // example, with 3 items position 3 appends and position 4 fails.
        this.invoiceViewModelList.add(position, invoiceViewModel);
        this.notifyItemInserted(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single row type, so viewType is not used.
        InvoiceCell invoiceCell = new InvoiceCell(parent.getContext());
        return new MyInvoicesAdapter.ViewHolder(invoiceCell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).configureCell(invoiceViewModelList.get(position));
    }

    @Override
    public long getHeaderId(int position) {
        // Adjacent rows with equal date keys share one header, so the list must be ordered by key
        // for each date to form one group.
        return invoiceViewModelList.get(position).getDateKey();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        InvoiceHeaderCell currentAccessCell = new InvoiceHeaderCell(parent.getContext());
        return new ViewHolderHeader(currentAccessCell);
    }

    /**
     * The header text is read from the model at the given position, so the rows of one group need
     * matching header text.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderHeader) holder).configureCell(invoiceViewModelList.get(position));
    }

    @Override
    public int getItemCount() {
        return invoiceViewModelList.size();
    }

    public void clear() {
        this.invoiceViewModelList.clear();
        this.notifyDataSetChanged();
    }


    private static class ViewHolderHeader extends RecyclerView.ViewHolder {

        private InvoiceHeaderCell invoiceHeaderCell;

        public ViewHolderHeader(InvoiceHeaderCell invoiceHeaderCell) {
            super(invoiceHeaderCell);
            this.invoiceHeaderCell = invoiceHeaderCell;
        }

        public void configureCell(InvoiceViewModel invoiceViewModel) {
            this.invoiceHeaderCell.fillData(invoiceViewModel);
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        private InvoiceCell invoiceCell;

        public ViewHolder(InvoiceCell invoiceCell) {
            super(invoiceCell);
            this.invoiceCell = invoiceCell;
        }

        public void configureCell(InvoiceViewModel invoiceViewModel) {
            this.invoiceCell.fillData(invoiceViewModel);
        }
    }
}
