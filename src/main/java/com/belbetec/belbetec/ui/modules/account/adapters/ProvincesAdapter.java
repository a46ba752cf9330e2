/*
 * Holds province view models in a list and binds each one's name into an inflated cell_province
 * row. addAll appends and clear empties the list, and each tells the RecyclerView what changed.
 */
package com.belbetec.belbetec.ui.modules.account.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.ProvinceViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Provinces by name, one row each. Taps are handled by the list's owner.
 */
public class ProvincesAdapter extends RecyclerView.Adapter<ProvincesAdapter.ViewHolder> {

    private final List<ProvinceViewModel> provinces = new ArrayList<>();

    public void addAll(List<ProvinceViewModel> provinceViewModels) {
        // The inserted range starts at the old size. With 3 rows and 2 added, rows 3 and 4 are
        // reported as inserted.
        int start = provinces.size();
        provinces.addAll(provinceViewModels);
        notifyItemRangeInserted(start, provinceViewModels.size());
    }

    public void clear() {
        provinces.clear();
        // The whole data set is reported changed because every row went away.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_province, parent, false);
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.lblName.setText(provinces.get(position).getName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView lblName;

        ViewHolder(View cell) {
            super(cell);
            // Looked up once per holder, so binding only has to set the text.
            lblName = cell.findViewById(R.id.cell_province_text);
        }
    }
}
