/*
 * Builds two children in code in init: a frame holding the caller's view, then a full-width close
 * button, stacked vertically in that order. A click on the button reaches whichever Listener is
 * set at that moment.
 */
package com.belbetec.belbetec.ui.components.customviews.actionsheetview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Content for a bottom sheet: any view on top and a close button under it.
 */
public class ActionSheetView extends LinearLayout {

    private FrameLayout contentContainer;
    private Button btnClose;
    private Listener listener;

    public ActionSheetView(Context context) {
        super(context);
        init();
    }

    public ActionSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        contentContainer = new FrameLayout(getContext());
        addView(contentContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        btnClose = new Button(getContext());
        // The listener is read at click time, so it can be set or cleared at any point; with none
        // set, a click does nothing.
        btnClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickedClose();
            }
        });
        addView(btnClose, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Puts view in the sheet, replacing what was there; the view is taken from any parent it has.
     */
    public void setContentView(View view) {
        contentContainer.removeAllViews();
        // A view that already has a parent cannot be added, so it is detached first. If it was the
        // old content, removeAllViews above has already detached it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        contentContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The button shows no text until this is called.
     */
    public void setCloseButtonText(String text) {
        btnClose.setText(text);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void clickedClose();
    }
}
