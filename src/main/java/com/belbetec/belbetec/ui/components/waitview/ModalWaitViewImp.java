package com.belbetec.belbetec.ui.components.waitview;

import android.content.Context;
import android.graphics.Color;

/**
 * A spinner over a dimmed layer that covers the container and swallows every touch, so the user
 * cannot act on the screen while it waits.
 */
public class ModalWaitViewImp extends WaitViewImp {

    private static final int DIM_COLOR = Color.argb(0x66, 0, 0, 0);

    public ModalWaitViewImp(Context context) {
        super(context);
        overlay.setBackgroundColor(DIM_COLOR);
        overlay.setClickable(true);
        overlay.setFocusable(true);
        overlay.setOnTouchListener((view, event) -> true);
    }
}
