package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import javax.inject.Inject;

/**
 * Layout help shared by the auto-open notification panels.
 */
public class AutoOpenNoticationViewsHelper {

    @Inject
    public AutoOpenNoticationViewsHelper() {
    }

    /**
     * Keeps the footer (which sits at the end of the scroll content) at the bottom of the visible
     * scroll area when the content is shorter than it: after the next layout the footer gets a top
     * margin that fills the gap. When the content is taller, the margin is 0 and the footer simply
     * follows the content. Can be called again after the content changes.
     */
    public void adjustFooterMarginToPinOnToBottomOfScroll(final ScrollView scrollView, final ViewGroup footer) {
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pinFooter(scrollView, footer);
            }
        });
        scrollView.requestLayout();
    }

    private void pinFooter(ScrollView scrollView, ViewGroup footer) {
        if (scrollView.getChildCount() == 0
                || !(footer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        View content = scrollView.getChildAt(0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) footer.getLayoutParams();

        int visibleHeight = scrollView.getHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom();
        // The height the content would have without the margin added earlier.
        int contentHeight = content.getHeight() - params.topMargin;
        int topMargin = Math.max(0, visibleHeight - contentHeight);

        if (params.topMargin != topMargin) {
            params.topMargin = topMargin;
            footer.setLayoutParams(params);
        }
    }
}
