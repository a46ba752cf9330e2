package com.belbetec.belbetec.ui.modules.vehicles;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.presentation.modules.tab.viewmodels.MenuOptionViewModel;
import com.belbetec.belbetec.ui.modules.vehicles.customviews.VehicleInfoView;

/** How the tests of this area reach and use the vehicle screens, as a user would. */
final class VehicleScreens {

  private VehicleScreens() {
  }

  /** Signs Ana in and opens "My vehicles" from the side menu, once her first plate shows. */
  static Activity openMyVehicles(String firstPlate) throws Exception {
    Activity tabs = Host.signIn("ana@example.com", "ana-secret");
    assertTrue(Host.await(() -> tabs.findViewById(R.id.menu_fragment_list) != null));
    ListView options = tabs.findViewById(R.id.menu_fragment_list);
    for (int i = 0; i < options.getCount(); i++) {
      if (((MenuOptionViewModel) options.getItemAtPosition(i)).getTitleId() == R.string.menu_my_vehicles) {
        options.performItemClick(options.getChildAt(i), i, options.getItemIdAtPosition(i));
      }
    }
    Host.settle();
    Activity myVehicles = Host.followNextStarted(tabs);
    assertTrue(Host.await(() -> Host.describe(myVehicles).contains(firstPlate)));
    return myVehicles;
  }

  /** The row of My vehicles that shows this plate. */
  static View row(Activity myVehicles, String plate) {
    View view = find(myVehicles.getWindow().getDecorView(), plate);
    while (!(view instanceof VehicleInfoView)) {
      view = (View) view.getParent();
    }
    return view;
  }

  /** The texts that a view and its children show, one a line. */
  static String text(View view) {
    StringBuilder out = new StringBuilder();
    if (view.getVisibility() == View.VISIBLE) {
      if (view instanceof TextView) {
        out.append(((TextView) view).getText()).append('\n');
      }
      if (view instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
          out.append(text(((ViewGroup) view).getChildAt(i)));
        }
      }
    }
    return out.toString();
  }

  /** Taps the view that shows this text: its nearest clickable parent, or its row of a list. */
  static void tap(View root, String text) {
    View view = find(root, text);
    while (!view.isClickable() && !(view.getParent() instanceof AdapterView) && !(view.getParent() instanceof RecyclerView)) {
      view = (View) view.getParent();
    }
    if (view.getParent() instanceof AdapterView) {
      AdapterView<?> list = (AdapterView<?>) view.getParent();
      int position = list.getPositionForView(view);
      list.performItemClick(view, position, list.getItemIdAtPosition(position));
    } else if (view.isClickable()) {
      Host.click(view);
    } else {
      float x = view.getLeft() + view.getWidth() / 2f;
      float y = view.getTop() + view.getHeight() / 2f;
      long now = SystemClock.uptimeMillis();
      ((View) view.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
      ((View) view.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
    Host.settle();
  }

  static View find(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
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

  /** Taps a combo of a form, as a user taps its text. */
  static void clickCombo(Activity activity, int comboId) {
    Host.click(activity.findViewById(comboId).findViewById(R.id.customview_combo_displayer_txtContent));
    Host.settle();
  }

  /** Hands the result that a finished screen set back to the screen that started it. */
  static void returnResult(Activity from, Activity to) {
    assertTrue(from.isFinishing());
    shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    Host.settle();
  }
}
