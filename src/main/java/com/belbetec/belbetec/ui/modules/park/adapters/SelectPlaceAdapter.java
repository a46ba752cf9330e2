package com.belbetec.belbetec.ui.modules.park.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.presentation.modules.common.viewmodels.GenericPlaceResultViewModel;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.PlaceViewModel;
import com.belbetec.belbetec.ui.modules.park.customviews.SelectPlaceCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search results, with the searched text highlighted in each main line. The order is the
 * order given, since taps are resolved by position by the list's owner.
 */
public class SelectPlaceAdapter extends RecyclerView.Adapter<SelectPlaceAdapter.ViewHolder> {

    private final List<GenericPlaceResultViewModel> places = new ArrayList<>();
    private String highlightedText = "";

    public void setHighlightedText(String highlightedText) {
        this.highlightedText = highlightedText;
        notifyDataSetChanged();
    }

    public void addAll(List<GenericPlaceResultViewModel> placeResultViewModels) {
        places.addAll(placeResultViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        places.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectPlaceCell cell = new SelectPlaceCell(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.cell.fillData(asPlaceViewModel(places.get(position)), highlightedText, position == places.size() - 1);
    }

    /**
     * The cell shows a PlaceViewModel; any other result (a recent search, for example) is shown
     * through one with the same two texts.
     */
    private PlaceViewModel asPlaceViewModel(GenericPlaceResultViewModel place) {
        if (place instanceof PlaceViewModel) {
            return (PlaceViewModel) place;
        }
        String secondaryText = place.getPlaceSecondaryText() == null ? "" : place.getPlaceSecondaryText();
        return new PlaceViewModel(null, place.getPlacePrimaryText(), secondaryText);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final SelectPlaceCell cell;

        ViewHolder(SelectPlaceCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
