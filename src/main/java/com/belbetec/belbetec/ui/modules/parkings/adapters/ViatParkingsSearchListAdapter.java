/*
 * Keeps its own list of view models, appended by addAll and emptied by clear, with a full
 * notifyDataSetChanged after each change. Rows are inflated from their cell layout and bound by
 * position, first the name and address, then the image into a view reset to the placeholder.
 */
package com.belbetec.belbetec.ui.modules.parkings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ViatParkingViewModel;
import com.belbetec.belbetec.ui.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Parkings found by a search, each row with its image, name and address. Taps are handled by the
 * list's owner.
 */
public class ViatParkingsSearchListAdapter extends RecyclerView.Adapter<ViatParkingsSearchListAdapter.ViewHolder> {

    private final ImageLoader imageLoader;
    private final List<ViatParkingViewModel> parkings = new ArrayList<>();

    public ViatParkingsSearchListAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Appends rather than replaces; showing a new result takes clear first, or the old rows stay
     * above the new ones.
     */
    public void addAll(List<ViatParkingViewModel> viatParkingViewModels) {
        parkings.addAll(viatParkingViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        parkings.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return parkings.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_viat_parking_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViatParkingViewModel parking = parkings.get(position);
        holder.lblName.setText(parking.getName());
        holder.lblAddress.setText(parking.getAddress());
        // Reset before loading so a reused row does not keep the previous parking's image while
        // the new one loads.
        holder.imgParking.setImageResource(R.drawable.placeholder_image);
        imageLoader.loadImageNoPlaceHolder(parking.getImageUrl(), holder.imgParking, holder.itemView.getContext());
    }

    /**
     * Static and holding only the three views; no click listener is set on the row here.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imgParking;
        private final TextView lblName;
        private final TextView lblAddress;

        ViewHolder(View view) {
            super(view);
            imgParking = view.findViewById(R.id.cell_viat_parking_search_imgParking);
            lblName = view.findViewById(R.id.cell_viat_parking_search_lblName);
            lblAddress = view.findViewById(R.id.cell_viat_parking_search_lblAddress);
        }
    }
}
