// Stand-in for the sticky-headers RecyclerView library (com.timehop.stickyheadersrecyclerview),
// which no registry serves in an AndroidX form. Only what the app's screens call.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves room above the first row of each section (rows sharing a header id) and draws that
 * section's header view there. The header of the topmost visible section sticks to the top of the
 * list until the next section's header pushes it up.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;
    /**
     * Header views already built and laid out, keyed by header id.
     */
    private final LongSparseArray<View> headerViews = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
        if (adapter instanceof RecyclerView.Adapter) {
            // Header contents follow the data, so a change drops the built headers.
            ((RecyclerView.Adapter<?>) adapter).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headerViews.clear();
                }
            });
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !startsSection(position)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, getHeaderView(parent, position).getHeight(), 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int listTop = parent.getPaddingTop();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasHeader(position)) {
                continue;
            }
            boolean first = i == 0;
            if (!first && !startsSection(position)) {
                continue;
            }
            View header = getHeaderView(parent, position);
            int top = (int) (child.getTop() + child.getTranslationY()) - header.getHeight();
            if (first) {
                // Sticky: at least at the top of the list, but pushed up by the next section.
                top = Math.max(listTop, top);
                int nextSectionTop = getNextSectionHeaderTop(parent, i, adapter.getHeaderId(position));
                if (nextSectionTop != Integer.MAX_VALUE) {
                    top = Math.min(top, nextSectionTop - header.getHeight());
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Top of the header of the first section below child {@code fromIndex} with another id, or
     * Integer.MAX_VALUE when none is visible.
     */
    private int getNextSectionHeaderTop(RecyclerView parent, int fromIndex, long currentId) {
        for (int i = fromIndex + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasHeader(position)) {
                continue;
            }
            if (adapter.getHeaderId(position) != currentId) {
                View header = getHeaderView(parent, position);
                return (int) (child.getTop() + child.getTranslationY()) - header.getHeight();
            }
        }
        return Integer.MAX_VALUE;
    }

    private boolean hasHeader(int position) {
        return position < adapter.getItemCount() && adapter.getHeaderId(position) >= 0;
    }

    private boolean startsSection(int position) {
        if (!hasHeader(position)) {
            return false;
        }
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    @SuppressWarnings("unchecked")
    private View getHeaderView(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        View header = headerViews.get(headerId);
        if (header != null) {
            return header;
        }
        RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
        adapter.onBindHeaderViewHolder(holder, position);
        header = holder.itemView;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int parentWidth = parent.getWidth() > 0 ? parent.getWidth() : parent.getMeasuredWidth();
        int width = parentWidth - parent.getPaddingLeft() - parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, 0, header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, 0, header.getLayoutParams().height);
        header.measure(childWidth, childHeight);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        if (parentWidth > 0) {
            // Before the list has a size the header is measured again next time.
            headerViews.put(headerId, header);
        }
        return header;
    }
}
