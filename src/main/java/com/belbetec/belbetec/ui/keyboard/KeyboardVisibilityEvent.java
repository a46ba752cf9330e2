package com.belbetec.belbetec.ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's layout to tell when the soft keyboard opens or closes: the keyboard is
 * taken as open when it hides more than a quarter of the screen (and at least 100 dp).
 */
public class KeyboardVisibilityEvent {

    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.25f;
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    private KeyboardVisibilityEvent() {
    }

    /**
     * Starts watching; the listener is first told once the state changes. Hand the returned
     * listener to removeEventListener to stop.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener setEventListener(
            Activity activity, final KeyboardVisibilityEventListener listener) {
        final View rootView = activity.findViewById(android.R.id.content).getRootView();
        final int minKeyboardHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                KEYBOARD_MIN_HEIGHT_DP, activity.getResources().getDisplayMetrics()));

        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            private boolean wasOpen = false;

            @Override
            public void onGlobalLayout() {
                rootView.getWindowVisibleDisplayFrame(visibleFrame);
                int screenHeight = rootView.getHeight();
                int hiddenHeight = screenHeight - visibleFrame.height();
                boolean isOpen = hiddenHeight > Math.max(minKeyboardHeight, screenHeight * KEYBOARD_MIN_HEIGHT_RATIO);
                if (isOpen != wasOpen) {
                    wasOpen = isOpen;
                    listener.onVisibilityChanged(isOpen);
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    /**
     * Stops watching with a listener that setEventListener returned for this activity.
     */
    public static void removeEventListener(Activity activity, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        activity.findViewById(android.R.id.content).getRootView().getViewTreeObserver()
                .removeOnGlobalLayoutListener(layoutListener);
    }
}
