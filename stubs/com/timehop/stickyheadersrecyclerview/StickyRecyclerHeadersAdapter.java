// Stand-in for the sticky-headers RecyclerView library (com.timehop.stickyheadersrecyclerview),
// which no registry serves in an AndroidX form. Only what the app's adapters implement.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter side of the sticky headers: neighbouring rows with the same header id share one
 * header. A negative id means the row has no header.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
