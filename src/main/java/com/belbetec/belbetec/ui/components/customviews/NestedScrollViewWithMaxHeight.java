/*
 * Caps the height spec given to NestedScrollView's measuring at maxHeight, so the view wraps short
 * content and scrolls anything taller than the cap.
 */
package com.belbetec.belbetec.ui.components.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that never grows taller than a maximum height (in pixels); 0 or less means
 * no limit.
 */
public class NestedScrollViewWithMaxHeight extends NestedScrollView {

    private int maxHeight = 0;

    public NestedScrollViewWithMaxHeight(Context context) {
        super(context);
    }

    public NestedScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollViewWithMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(int maxHeight) {
        // Requests a new layout only when the limit actually changes.
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // Example with maxHeight 500: EXACTLY 800 becomes AT_MOST 500, UNSPECIFIED becomes
            // AT_MOST 500, and AT_MOST 300 stays AT_MOST 300. Because EXACTLY turns into AT_MOST,
            // the view may end up shorter than the parent offered.
            int limited = mode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(limited, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
