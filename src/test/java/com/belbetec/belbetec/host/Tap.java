package com.belbetec.belbetec.host;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

/** Taps by what a screen shows, as a finger would. */
public final class Tap {

  private Tap() {
  }

  /**
   * Taps the enabled view under root that shows the text: the nearest view around it that reacts
   * to taps, or its row when it lies in a list. The frames due first are drawn.
   */
  public static void text(View root, String text) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    View found = find(root, text);
    assertNotNull("nothing shows " + text, found);
    while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
      View parent = (View) found.getParent();
      if (parent instanceof RecyclerView) {
        float x = found.getLeft() + found.getWidth() / 2f;
        float y = found.getTop() + found.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.settle();
        return;
      }
      found = parent;
    }
    found.performClick();
    Host.settle();
  }

  private static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isEnabled()) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
