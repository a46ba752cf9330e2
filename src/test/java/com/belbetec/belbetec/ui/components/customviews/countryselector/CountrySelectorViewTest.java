/*
 * Registers a new account through the welcome, email, user-info and password steps against a local
 * BackendServer. The country is picked in the sheet that the country field opens. The test checks
 * the first row of the sheet's list, the field's text after the tap, and the country code the
 * backend stores for the new account. userInfoStep drives the first two steps, and tapRow sends a
 * touch to a list row.
 */
package com.belbetec.belbetec.ui.components.customviews.countryselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.auth.RegistrationProcessPasswordActivity;
import com.belbetec.belbetec.ui.modules.auth.RegistrationProcessUserInfoActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The country picker of registration: the sheet's list, the picked row, the country field. */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectorViewTest {

  /**
   * A fresh backend for each test, started inside the test and shut by stopBackend after it.
   */
  private final BackendServer backend = new BackendServer();

  @After
  public void stopBackend() {
    backend.stop();
  }

  /**
   * Goes from the launcher's welcome screen to the registration email step, submits the email and
   * waits for the next screen; it fails unless that screen is RegistrationProcessUserInfoActivity.
   */
  private Activity userInfoStep(String email) throws Exception {
    Activity welcome = Host.followNextStarted(Host.startLauncher());
    Host.click(welcome, R.id.btnRegister);
    Activity emailStep = Host.followNextStarted(welcome);
    Host.type(emailStep, R.id.txtEmail, email);
    Host.click(emailStep, R.id.btnNext);
    Host.await(() -> shadowOf(emailStep).peekNextStartedActivity() != null);
    Activity info = Host.followNextStarted(emailStep);
    assertTrue(info instanceof RegistrationProcessUserInfoActivity);
    return info;
  }

  /** A finger down and up on the list's row. */
  private static void tapRow(RecyclerView list, int row) {
    // getChildAt counts laid-out children, so row is a position among the rows on screen, not an
    // adapter position.
    View child = list.getChildAt(row);
    float x = child.getLeft() + child.getWidth() / 2f;
    float y = child.getTop() + child.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    // A down and an up at the row's centre, 50 ms apart, go through the RecyclerView's own touch
    // handling, so the row reacts as it would to a finger.
    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    Host.settle();
  }

  @Test
  public void theCountryPickedInTheSheetShowsInTheFieldAndIsTheOneRegistered() throws Exception {
    backend.start();
    Activity info = userInfoStep("carla@example.com");
    Host.click(info, R.id.countryView);
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertTrue(sheet.isShowing());
    RecyclerView list = sheet.findViewById(R.id.customview_country_selector_recyclerView);
    // The country name is taken in the JVM's default locale, the one the row is expected to use;
    // with an English default it reads Spain.
    String spain = new Locale("", "ES").getDisplayCountry();
    // Spain must be the first row of the list.
    assertEquals(spain, ((TextView) list.getChildAt(0).findViewById(R.id.cell_country_lblName)).getText().toString());

    tapRow(list, 0);
    // After the tap, the field shows the picked country under the same name.
    assertEquals(spain, ((TextView) info.findViewById(R.id.customview_countryview_lblCountry)).getText().toString());

    Host.type(info, R.id.txtName, "Carla");
    Host.type(info, R.id.txtLastname, "Sanz");
    Host.click(info, R.id.btnNext);
    Host.await(() -> shadowOf(info).peekNextStartedActivity() != null);
    Activity password = Host.followNextStarted(info);
    assertTrue(password instanceof RegistrationProcessPasswordActivity);
    Host.type(password, R.id.txtPassword, "carla-secret");
    // The conditions checkbox is ticked with a click, which fails if the checkbox is hidden or
    // disabled.
    Host.click(password, R.id.chkConditions);
    Host.click(password, R.id.btnCreateAccount);
    // The account appears in the backend only once the create request has completed, hence the
    // wait before reading its country code.
    assertTrue(Host.await(() -> backend.account("carla@example.com") != null));
    assertEquals("ES", backend.account("carla@example.com").countryCode());
  }
}
