/*
 * Draws parking cards from its own list of view models, filled by addAll and emptied by clear.
 * currentPosition marks the page shown. onBindViewHolder compares each position with it to choose
 * the selected state and alpha, and pageChanged re-binds the old and new cards when it moves.
 * getPositionForId maps a parking id to a position, and getItemId maps a position back to its
 * parking id, which is the value a tap passes to the click listener.
 */
package com.belbetec.belbetec.ui.modules.parkings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.ParkingViatViewModel;
import com.belbetec.belbetec.ui.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Parking cards of a horizontal pager: image, name and address. The card on the current page is
 * shown selected, the others dimmed. Item ids are the parking ids; a tap on a card reports its
 * parking id.
 */
public class ParkingsViatAdapter extends RecyclerView.Adapter<ParkingsViatAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClickListener(long idParking);
    }

    /**
     * Alpha of the card on the current page; the next constant is for every other card.
     */
    private static final float ALPHA_CURRENT_PAGE = 1f;
    private static final float ALPHA_OTHER_PAGE = 0.6f;

    private final ImageLoader imageLoader;
    private final List<ParkingViatViewModel> parkings = new ArrayList<>();
    /**
     * Position of the page shown; clear resets it to 0, addAll leaves it as it is.
     */
    private int currentPosition = 0;
    private OnItemClickListener clickListener;

    public ParkingsViatAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Appends to the cards already there; to replace them a caller clears first.
     */
    public void addAll(List<ParkingViatViewModel> parkingViatViewModels) {
        parkings.addAll(parkingViatViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        parkings.clear();
        currentPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Moves the selected look to the card now on the current page.
     */
    public void pageChanged(int newPosition) {
        // Only the two cards whose state changes are re-bound, e.g. moving from page 0 to 2
        // re-binds card 0 at alpha 0.6 and card 2 at alpha 1, leaving card 1 untouched.
        int oldPosition = currentPosition;
        currentPosition = newPosition;
        // A position outside the list, such as the old page after clear, is not notified.
        if (oldPosition >= 0 && oldPosition < parkings.size()) {
            notifyItemChanged(oldPosition);
        }
        if (newPosition >= 0 && newPosition < parkings.size()) {
            notifyItemChanged(newPosition);
        }
    }

    /**
     * Position of the parking with this id; 0 (the first card) when it is null or not in the list.
     */
    public int getPositionForId(Long idParking) {
        if (idParking != null) {
            // Linear scan; with duplicate ids the first match wins.
            for (int i = 0; i < parkings.size(); i++) {
                if (idParking.equals(parkings.get(i).getParkingId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * The parking id of the card, or RecyclerView.NO_ID when out of range or without id.
     */
    @Override
    public long getItemId(int position) {
        // NO_ID is -1, so a tap on a card without a parking id reports -1 to the click listener.
        if (position < 0 || position >= parkings.size() || parkings.get(position).getParkingId() == null) {
            return RecyclerView.NO_ID;
        }
        return parkings.get(position).getParkingId();
    }

    @Override
    public int getItemCount() {
        return parkings.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_parking_viat, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ParkingViatViewModel parking = parkings.get(position);
        holder.lblName.setText(parking.getName());
        holder.lblAddress.setText(parking.getAddress());
        // Set first because holders are reused; without it a recycled card would show the previous
        // parking's image until the new one loads.
        holder.imgParking.setImageResource(R.drawable.placeholder_image);
        imageLoader.loadImageNoPlaceHolder(parking.getImageUrl(), holder.imgParking, holder.itemView.getContext());
        // Selection is decided only at bind time, which is why pageChanged must notify the
        // affected positions.
        boolean current = position == currentPosition;
        holder.itemView.setSelected(current);
        holder.itemView.setAlpha(current ? ALPHA_CURRENT_PAGE : ALPHA_OTHER_PAGE);
    }

    /**
     * Not static, so the tap handler can reach the adapter's click listener and item ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imgParking;
        private final TextView lblName;
        private final TextView lblAddress;

        ViewHolder(View view) {
            super(view);
            imgParking = view.findViewById(R.id.cell_parking_viat_imgParking);
            lblName = view.findViewById(R.id.cell_parking_viat_lblName);
            lblAddress = view.findViewById(R.id.cell_parking_viat_lblAddress);
            view.setOnClickListener(v -> {
                // NO_POSITION is returned while the card is being removed or the data is changing,
                // and such a tap is dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && clickListener != null) {
                    clickListener.onItemClickListener(ParkingsViatAdapter.this.getItemId(position));
                }
            });
        }
    }
}
